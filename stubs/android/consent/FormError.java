package consent;

/** Stand-in for the consent platform's form error: a message and a code. */
public final class FormError {
    public final String message;
    public final int code;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
