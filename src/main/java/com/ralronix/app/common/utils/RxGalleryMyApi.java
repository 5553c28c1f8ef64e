package com.ralronix.app.common.utils;

import android.app.Activity;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

/**
 * Picks one image from the gallery and crops it, on RxGalleryFinal.
 */
public class RxGalleryMyApi {
    private final Activity activity;

    private RxGalleryMyApi(Activity activity) {
        this.activity = activity;
    }

    public static RxGalleryMyApi getInstance(Activity activity) {
        return new RxGalleryMyApi(activity);
    }

    /**
     * Opens the gallery for one image; the disposable hears of the picked image.
     */
    public RxGalleryMyApi openGalleryRadioImgDefault(RxBusResultDisposable<ImageRadioResultEvent> rxBusResultDisposable) {
        RxGalleryFinal.with(activity).subscribe(rxBusResultDisposable).openGallery();
        return this;
    }

    /**
     * The listener gets the cropped image file.
     */
    public RxGalleryMyApi onCropImageResult(IRadioImageCheckedListener listener) {
        RxGalleryFinal.setRadioImageCheckedListener(listener);
        return this;
    }
}
