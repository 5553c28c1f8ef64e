package com.ralronix.app.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapHelper {
    private static final int MAX_KB = 200;

    /**
     * Lowers the JPEG quality step by step until the picture fits in MAX_KB, and returns it decoded
     * again at that quality.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > MAX_KB && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        Bitmap compressed = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
        return compressed != null ? compressed : image;
    }
}
