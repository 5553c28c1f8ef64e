package com.ralronix.app.car.util;

/**
 * Checks on text the car forms take in.
 */
public class StringUtil {

    /**
     * A mainland mobile number: exactly length digits, the first of them 1.
     */
    public static boolean isMobileNO(String mobile, int length) {
        return mobile != null && mobile.length() == length && mobile.matches("1\\d+");
    }
}
