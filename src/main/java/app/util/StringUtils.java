package app.util;

/** String helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The message followed by the value, as a plain concatenation ("null" for a null value). */
    public static String format(String message, Object value) {
        return message + value;
    }
}
