package com.ralronix.app.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WebUtils {
    /**
     * Opens the page in the phone's browser.
     */
    public static void goToWebView(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
