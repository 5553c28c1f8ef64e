package com.ralronix.app.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the camera writes a card photo: always the same file, so the screen that asked for the
 * photo finds it again.
 */
public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
