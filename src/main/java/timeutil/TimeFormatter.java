package timeutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats a length of time (the call timer's elapsed milliseconds) with a date pattern such as
 * "mm:ss" or "H:mm:ss". The pattern is applied in UTC, so the result does not move with the
 * device's time zone: 3,723,000 ms gives "1:02:03".
 */
public final class TimeFormatter {

    public static String format(long durationMillis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(durationMillis));
    }
}
