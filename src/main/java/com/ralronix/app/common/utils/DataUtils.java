/*
 * Gives the current date as text, building a new SimpleDateFormat in the China locale on each
 * call.
 */
package com.ralronix.app.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtils {
    /** Today as yyyy-MM-dd. */
    public static String getCurrentDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
