// Stand-in for RxGalleryFinal's gallery screen. Instead of its own grid it asks the system picker
// for one image, copies it to the cache, sends it to the subscribed disposable, then crops the
// copy with uCrop and hands the cropped file to the radio listener. Cancelling anywhere closes it.
// From a Robolectric test: build this activity with the Intent the screen started, then answer
// its picker and crop Intents with shadowOf(activity).receiveResult(intent, code, data).
package cn.finalteam.rxgalleryfinal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private File cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            finish();
        } else if (requestCode == REQUEST_PICK && data.getData() != null) {
            long time = System.currentTimeMillis();
            File picked = new File(getCacheDir(), "rxgallery_" + time + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(picked)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | NullPointerException e) {
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            if (RxGalleryFinal.getDisposable() != null) {
                RxGalleryFinal.getDisposable().onNext(new ImageRadioResultEvent(picked));
            }
            cropped = new File(getCacheDir(), "rxgallery_crop_" + time + ".jpg");
            UCrop.of(Uri.fromFile(picked), Uri.fromFile(cropped)).start(this);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            IRadioImageCheckedListener listener = RxGalleryFinal.getRadioListener();
            if (listener == null) {
                finish();
                return;
            }
            listener.cropAfter(cropped);
            if (listener.isActivityFinish()) {
                finish();
            }
        }
    }
}
