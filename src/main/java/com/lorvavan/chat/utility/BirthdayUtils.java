package com.lorvavan.chat.utility;

import com.lorvavan.chat.model.UserProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Ages from birthdays, counted at a given time (the server's, where the app has it), and the
 * date texts the chat shows.
 */
public final class BirthdayUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    private BirthdayUtils() {
    }

    /** Full years from the birthday to the time, or 0 without a birthday. */
    public static int getAge(long timeMillis, UserProfile.Birthday birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(timeMillis);
        int age = now.get(Calendar.YEAR) - birthday.year;
        int month = now.get(Calendar.MONTH) + 1;
        if (month < birthday.month || (month == birthday.month && now.get(Calendar.DAY_OF_MONTH) < birthday.day)) {
            age--;
        }
        return Math.max(age, 0);
    }

    public static int calculateAge(long timeMillis, UserProfile.Birthday birthday) {
        return getAge(timeMillis, birthday);
    }

    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
