package com.lorvavan.chat.utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Dates and durations as the call history and the call timer show them. */
public final class TimeUtils {
    /** A call's start in the history list. */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    private TimeUtils() {
    }

    /** The moment in the device's time zone and language. */
    public static String formatTime(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** A duration as "mm:ss", or "H:mm:ss" from one hour on: 65 s is "01:05", 3661 s "1:01:01". */
    public static String formatDuration(long durationMillis) {
        return formatDuration(durationMillis, durationMillis >= TimeUnit.HOURS.toMillis(1) ? "H:mm:ss" : "mm:ss");
    }

    /** A duration (not a moment) in the pattern: counted from zero, with no time zone. */
    public static String formatDuration(long durationMillis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(durationMillis));
    }
}
