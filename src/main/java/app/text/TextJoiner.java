/*
 * Builds a label by placing the page number between prefix and suffix.
 */
package app.text;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(int page, String prefix, String suffix) {
        return prefix + page + suffix;
    }
}
