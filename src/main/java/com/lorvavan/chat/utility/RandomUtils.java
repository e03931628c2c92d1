package com.lorvavan.chat.utility;

import java.util.Random;

/** Random numbers for layouts and animations. */
public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A number from min (included) to max (left out); min when the range is empty. */
    public static int randomInt(int min, int max) {
        return max <= min ? min : min + RANDOM.nextInt(max - min);
    }

    public static boolean randomBoolean() {
        return RANDOM.nextBoolean();
    }
}
