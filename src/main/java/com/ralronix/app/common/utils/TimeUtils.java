package com.ralronix.app.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" time, or 0 when it cannot be read.
     */
    public static long getTimeStamp_(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" date, or 0 when it cannot be read.
     */
    public static long getTimeStamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The date written in the given pattern.
     */
    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Whole days in a span of milliseconds.
     */
    public static long getDaysFromStamp(long stamp) {
        return stamp / DAY;
    }

    /**
     * Hours left over after the whole days.
     */
    public static long getHoursFromStamp(long stamp) {
        return stamp % DAY / HOUR;
    }

    /**
     * Minutes left over after the whole hours.
     */
    public static long getMinutesFromStamp(long stamp) {
        return stamp % HOUR / MINUTE;
    }
}
