package app.callback;

import j2.e_2;

/**
 * Receives either a plain text message or a command object; subclasses must handle both.
 */
public abstract class Callback {
    public abstract void onMessage(String str);
    public abstract void onCommand(e_2 command);
}
