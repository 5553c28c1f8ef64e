/*
 * Stand-in for android-zxingLibrary's com.uuzuche.lib_zxing.DisplayUtil: only the member the app
 * calls, turning density-independent pixels into pixels for the screen's density.
 */
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
