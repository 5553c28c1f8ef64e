// Stand-in for RxGalleryFinal's ImageRadioResultEvent: the one image picked in the gallery.
package cn.finalteam.rxgalleryfinal.rxbus.event;

import java.io.File;

public class ImageRadioResultEvent {
    private final File result;

    public ImageRadioResultEvent(File result) {
        this.result = result;
    }

    public File getResult() {
        return result;
    }
}
