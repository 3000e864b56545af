package app.text;

/** String helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null or a zero-length sequence. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
