package com.lorvavan.chat.utility;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

/**
 * The call timer and the call history show a call's length as minutes and seconds, with hours
 * only from one hour on, counted from zero whatever the device's time zone.
 */
public class TimeUtilsTest {

    @Test
    public void aCallsLengthIsCountedFromZeroWithHoursOnlyPastAnHour() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("00:00", TimeUtils.formatDuration(0));
            assertEquals("01:05", TimeUtils.formatDuration(65_000));
            assertEquals("59:59", TimeUtils.formatDuration(3_599_000));
            assertEquals("1:00:00", TimeUtils.formatDuration(3_600_000));
            assertEquals("1:01:01", TimeUtils.formatDuration(3_661_000, "H:mm:ss"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
