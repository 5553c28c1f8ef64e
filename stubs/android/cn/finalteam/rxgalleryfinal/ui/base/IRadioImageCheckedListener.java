// Stand-in for RxGalleryFinal's IRadioImageCheckedListener: told the cropped file of a radio pick;
// isActivityFinish says whether the gallery screen closes after it.
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {
    void cropAfter(Object t);

    boolean isActivityFinish();
}
