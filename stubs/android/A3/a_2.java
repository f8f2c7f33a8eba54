package A3;

/** Stand-in for the consent platform's form error: a message and a code. */
public final class a_2 {
    public final String a;
    public final int b;

    public a_2(int code, String message) {
        this.b = code;
        this.a = message;
    }
}
