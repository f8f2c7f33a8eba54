package app.callback;

/** A command that a Callback receives. */
public class Command {
}
