/*
 * Helpers behind sharing. writePicture renders a view into a PNG. savePoster asks for storage
 * permission through AndPermission, writes that PNG into the public pictures folder and asks the
 * media scanner to index it. copy puts text on the clipboard, and shareText and shareImage open
 * the system chooser. shareImage serves its file through a FileProvider under AUTHORITY.
 */
package com.ralronix.app.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Saving a poster as a picture, copying a link and handing either to the system share sheet.
 */
public class ShareUtils {
    /**
     * getUriForFile throws IllegalArgumentException when no FileProvider with this authority
     * covers the file.
     */
    private static final String AUTHORITY = "com.ralronix.app.fileprovider";

    /**
     * Draws the view as it shows into dir/name (PNG); null while the view has no size or when the
     * file cannot be written.
     */
    public static File writePicture(View view, File dir, String name) {
        // A view not yet laid out has zero size, and createBitmap rejects zero dimensions.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Renders the view as it currently looks into the bitmap.
        view.draw(new Canvas(bitmap));
        File file = new File(dir, name);
        // Creates missing folders before the stream opens; its result is unchecked, so a failure
        // surfaces as the IOException below.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * Saves the view as a picture in the pictures folder, where the gallery finds it, once storage
     * may be written.
     */
    public static void savePoster(final Activity activity, final View poster) {
        AndPermission.with(activity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        File file = writePicture(poster, Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES), "poster_" + System.currentTimeMillis() + ".png");
                        if (file == null) {
                            ToastUtils.showShort(activity, "海报保存失败");
                        } else {
                            // Scanning the new file lets the gallery list it without waiting for a
                            // media rescan.
                            MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
                            ToastUtils.showShort(activity, "海报已保存到相册");
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort(activity, "权限拒绝");
                    }
                }).start();
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
    }

    public static void shareText(Context context, String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, title));
    }

    public static void shareImage(Context context, String title, File file) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, title));
    }
}
