/*
 * Abstract receiver that subclasses implement to handle plain text messages and Command objects.
 */
package app.callback;

public abstract class Callback {
    public abstract void onMessage(String str);
    public abstract void onCommand(Command command);
}
