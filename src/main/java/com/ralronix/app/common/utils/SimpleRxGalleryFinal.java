/*
 * Single shared instance that drives a camera capture and then a crop. init stores the listener,
 * and openCamera creates two cache file names sharing one timestamp and starts the camera writing
 * into the first through a FileProvider URI. onActivityResult, fed by the listener's activity,
 * starts uCrop from the photo into the second file and then reports the cropped URI, a cancel or
 * an error. init must come before openCamera.
 */
package com.ralronix.app.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Takes a photo with the camera and crops it with uCrop; the listener's activity must hand its
 * results to onActivityResult.
 */
public class SimpleRxGalleryFinal {
    /**
     * Request code for the camera; the crop step returns under UCrop.REQUEST_CROP instead.
     */
    private static final int REQUEST_CAMERA = 1001;
    /**
     * Eager singleton; its listener and files persist across screens until init or openCamera
     * replace them.
     */
    private static final SimpleRxGalleryFinal sInstance = new SimpleRxGalleryFinal();

    private RxGalleryFinalCropListener listener;
    private File photo;
    private File cropped;

    public static SimpleRxGalleryFinal get() {
        return sInstance;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    public void openCamera() {
        Activity activity = listener.getSimpleActivity();
        long time = System.currentTimeMillis();
        photo = new File(activity.getCacheDir(), "camera_" + time + ".jpg");
        cropped = new File(activity.getCacheDir(), "camera_crop_" + time + ".jpg");
        // The authority is the package name plus ".fileprovider"; the camera app writes the photo
        // through this content URI.
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of other requests, and any result before init, are ignored.
        if (listener == null || (requestCode != REQUEST_CAMERA && requestCode != UCrop.REQUEST_CROP)) {
            return;
        }
        // Errors are checked first: uCrop returns RESULT_ERROR with a Throwable in the data.
        if (resultCode == UCrop.RESULT_ERROR) {
            Throwable error = UCrop.getError(data);
            listener.onCropError(error == null ? "裁剪失败" : String.valueOf(error.getMessage()));
        } else if (resultCode != Activity.RESULT_OK) {
            listener.onCropCancel();
        } else if (requestCode == REQUEST_CAMERA) {
            // The camera succeeded, so crop from photo into cropped; that result comes back here
            // under UCrop.REQUEST_CROP.
            UCrop.of(Uri.fromFile(photo), Uri.fromFile(cropped)).start(listener.getSimpleActivity());
        } else {
            listener.onCropSuccess(UCrop.getOutput(data));
        }
    }

    public interface RxGalleryFinalCropListener {
        @NonNull
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(@Nullable Uri uri);

        void onCropError(@NonNull String errorMsg);
    }
}
