// Stand-in for RxGalleryFinal's entry: opens the gallery screen (ui.activity.MediaActivity), which
// picks one image through the system picker, sends it to the subscribed disposable, crops it with
// uCrop and hands the cropped file to the radio listener.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

public class RxGalleryFinal {
    private static RxBusResultDisposable<ImageRadioResultEvent> sDisposable;
    private static IRadioImageCheckedListener sRadioListener;
    private final Context context;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageRadioResultEvent> disposable) {
        sDisposable = disposable;
        return this;
    }

    public void openGallery() {
        context.startActivity(new Intent(context, MediaActivity.class));
    }

    public static void setRadioImageCheckedListener(IRadioImageCheckedListener listener) {
        sRadioListener = listener;
    }

    public static RxBusResultDisposable<ImageRadioResultEvent> getDisposable() {
        return sDisposable;
    }

    public static IRadioImageCheckedListener getRadioListener() {
        return sRadioListener;
    }
}
