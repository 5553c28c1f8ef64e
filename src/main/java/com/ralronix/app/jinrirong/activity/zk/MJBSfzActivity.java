/*
 * Collects two pictures, slot 0 and slot 1, through the camera or the album, with cropping. Each
 * picture is previewed in its ImageView, re-encoded as head.jpg and uploaded on a worker thread.
 * The server's filepath is stored in url or url1. The type field is shared state: the click
 * handlers set it, and the crop callbacks and the upload thread read it to pick the slot. xyb
 * continues to MJBWorkInfoActivity only when both urls are filled, and the activity finishes when
 * a "com.close" broadcast arrives.
 */
package com.ralronix.app.jinrirong.activity.zk;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralronix.app.R;
import com.ralronix.app.common.utils.BitmapHelper;
import com.ralronix.app.common.utils.LogUtil;
import com.ralronix.app.common.utils.RxGalleryMyApi;
import com.ralronix.app.common.utils.SimpleRxGalleryFinal;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.common.utils.UploadUtils;
import com.ralronix.app.jinrirong.activity.Main2Activity;
import com.ralronix.app.jinrirong.common.base.BaseActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.dialog.ChooseDialog;
import com.yalantis.ucrop.util.FileUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MJBSfzActivity extends BaseActivity {

    /**
     * Registered in initData and unregistered in onDestroy; the null check there skips
     * unregistering if initData never created it.
     */
    private CloseBroad closeBroad;

    @BindView(R.id.fl_change_avatar)
    ImageView fl_change_avatar;
    @BindView(R.id.fl_change_avatar1)
    ImageView fl_change_avatar1;

    /**
     * Selected slot: 0 means fl_change_avatar and url, and any other value means fl_change_avatar1
     * and url1.
     */
    private int type = 0;
    /**
     * Empty until an upload for that slot parses successfully; xyb tests both with length() > 0.
     */
    private String url = "";
    private String url1 = "";

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, false);
    }

    @Override
    protected void initData() {
        closeBroad = new CloseBroad();
        IntentFilter intentFilter = new IntentFilter();
        // MJBWorkInfoActivity listens for the same action, so one "com.close" broadcast finishes
        // both screens.
        intentFilter.addAction("com.close");
        registerReceiver(closeBroad, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (closeBroad != null) {
            unregisterReceiver(closeBroad);
        }
    }

    private class CloseBroad extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }

    @OnClick(R.id.xyb)
    public void xyb() {
        // Both uploads must have succeeded. For example, if only slot 0 uploaded, url1 is still ""
        // and the toast is shown instead.
        if (url.length() > 0
                && url1.length() > 0) {
            Log.e("TAG", url);
            Log.e("TAG", url1);
            // The values are copied into the static Main2Activity.PeopleInFo before the next step
            // starts.
            Main2Activity.PeopleInFo.url = url;
            Main2Activity.PeopleInFo.url1 = url1;
            startActivity(new Intent(MJBSfzActivity.this, MJBWorkInfoActivity.class));
        } else {
            showToast();
        }
    }

    private void showToast() {
        Toast.makeText(this, "请补充信息", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.fl_change_avatar)
    public void changeAvatar() {
        // type has to be set before dia(), because every callback for this pick reads it later.
        type = 0;
        dia();
    }

    @OnClick(R.id.fl_change_avatar1)
    public void changeAvatar1() {
        type = 1;
        dia();
    }

    private void dia() {
        // The first choice requests camera and storage permission and opens the camera only when
        // granted. The second choice goes straight to the album with no permission request.
        ChooseDialog.newInstance("选择图片", "程序相机拍照", "相册", new ChooseDialog.OnChoiceClickListener() {
            @Override
            public void onChooseFirst() {
                AndPermission.with(MJBSfzActivity.this).permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        takePhoto();
                    }
                }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort(MJBSfzActivity.this, "权限拒绝");
                    }
                }).start();

            }

            @Override
            public void onChooseSecond() {
                chooseFromAlbum();
            }
        }).show(getSupportFragmentManager(), "choose_dia");
    }

    /**
     * 拍照（包含图片压缩与图片剪切）
     */
    private void takePhoto() {
        // The camera and crop result arrives through onActivityResult below, which forwards every
        // result to SimpleRxGalleryFinal.get().
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @NonNull
            @Override
            public Activity getSimpleActivity() {
                return MJBSfzActivity.this;
            }

            @Override
            public void onCropCancel() {
                ToastUtils.showShort(getSimpleActivity(), "操作被取消");
            }

            /**
             * @param originalPath      裁剪或在拍照/选择图片之后的图片真实路径
             */
            @Override
            public void onCropSuccess(@Nullable Uri originalPath) {
                if (originalPath != null) {
                    // getPath turns the Uri into the path string used by both the upload and
                    // Glide; here the upload starts before the preview is drawn.
                    String path = FileUtils.getPath(getSimpleActivity(), originalPath);
                    compressAndUploadHeadImg(path);
                    RequestOptions options = new RequestOptions();
                    options.centerCrop();
                    // type 0 previews in the first ImageView and any other value previews in the
                    // second; centerCrop fills the view and trims the overflow.
                    if (type == 0) {
                        Glide.with(MJBSfzActivity.this).load(path).apply(options).into(fl_change_avatar);
                    }else{
                        Glide.with(MJBSfzActivity.this).load(path).apply(options).into(fl_change_avatar1);
                    }
                } else {
                    ToastUtils.showShort(getSimpleActivity(), "图片不存在");
                }
            }

            @Override
            public void onCropError(@NonNull String errorMsg) {
                ToastUtils.showShort(getSimpleActivity(), errorMsg);
            }
        }).openCamera();
    }

    /**
     * 从相册选择
     */
    private void chooseFromAlbum() {
        // The RxBus handler only logs; the cropped file is delivered to cropAfter below.
        RxGalleryMyApi.getInstance(this).openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                Logger.i("只要选择图片就会触发");

            }
        })
                .onCropImageResult(new IRadioImageCheckedListener() {
                    @Override
                    public void cropAfter(Object t) {
                        // The crop result arrives as a File; here the preview is drawn before the
                        // compress-and-upload step, the reverse of the camera path.
                        File file = (File) t;
                        RequestOptions options = new RequestOptions();
                        options.centerCrop();
                        if (type == 0) {
                            Glide.with(MJBSfzActivity.this).load(file).apply(options).into(fl_change_avatar);
                        }else{
                            Glide.with(MJBSfzActivity.this).load(file).apply(options).into(fl_change_avatar1);
                        }
                        compressAndUploadHeadImg(file.getAbsolutePath());
                        Logger.i("裁剪完成");
                    }

                    @Override
                    public boolean isActivityFinish() {
                        Logger.i("返回false不关闭，返回true则为关闭");
                        // Returning true closes the gallery screen after cropping, as the log text
                        // states.
                        return true;
                    }
                });
    }

    /**
     * 压缩图片并上传到服务器
     */
    private void compressAndUploadHeadImg(final String path) {
        // The compressed JPEG is saved as head.jpg in the source image's folder, so each pick
        // replaces the previous file. A failed write is told to the user, and nothing is uploaded.
        File imgSrc = new File(path);
        // The full image is decoded, and the bitmap returned by BitmapHelper.compressImage is the
        // one written out.
        Bitmap bitmap = BitmapFactory.decodeFile(imgSrc.getAbsolutePath());
        bitmap = BitmapHelper.compressImage(bitmap);
        // 压缩后的图片另存为同目录下的 head.jpg
        LogUtil.e(imgSrc.getParent());
        File file2 = new File(imgSrc.getParent());
        File imgHead = new File(file2, "head.jpg");

        // Any earlier head.jpg is removed, so the stream below writes a new file.
        if (imgHead.exists()) {
            imgHead.delete();
        }
        try {
            imgHead.createNewFile();
            FileOutputStream out;
            out = new FileOutputStream(imgHead);
            // 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort(this, "图片保存失败");
            return;
        }
        LogUtil.e(imgHead.getAbsolutePath());
        // Each upload is sent with the current token from UserManager.
        uploadImage(imgHead.getAbsolutePath(), UserManager.getInstance().getToken());
    }

    /**
     * Shows a non-cancellable spinner, then posts the file on a new thread to the base URL plus
     * the upload path, with token, client, package and ver as form fields. A JSON reply that
     * contains both path and filepath sets url or url1 to the filepath, choosing the slot by type
     * as read when the reply arrives.
     */
    public void uploadImage(String filesrc, String token) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("请稍等");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                String picPathStr = filesrc;
                Map<String, String> params = new HashMap<String, String>();
                params.put("token", token);
                params.put("client", "android");
                params.put("package", "com.qcdypgdd.app");
                params.put("ver", "1.0.7");
                File file = new File(picPathStr);
                file.length();
                // The result is the response as a String, or null, which is handled below.
                String result = UploadUtils.uploadFile(file, com.ralronix.app.jinrirong.config.RetrofitHelper.getBaseUrl() + "api.php/Upload/Upload/index", params);
                Log.e("upload", "uploadImage: " + result);
                // The spinner is dismissed for every outcome, before the reply is parsed.
                progressDialog.dismiss();
                // A null result leaves url or url1 unchanged, so xyb keeps refusing to continue;
                // the user is told the upload failed.
                if (result != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        // getString throws JSONException when a key is missing. For example, the
                        // reply {"path":"x"} fails at filepath, the url stays unchanged, and the
                        // retry toast appears.
                        String path = jsonObject.getString("path");
                        String filepath = jsonObject.getString("filepath");
                        Log.e("upload", "uploadImage: " + path);
                        Log.e("upload", "uploadImage: " + filepath);
                        if (type == 0) {
                            url = filepath;
                        } else {
                            url1 = filepath;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Toasts must be shown on the main thread, so the worker posts them
                        // through runOnUiThread.
                        runOnUiThread(() -> ToastUtils.showShort(MJBSfzActivity.this, "上传失败，请重试"));
                    }
                } else {
                    Log.e("upload", "uploadImage: 头像上传失败");
                    runOnUiThread(() -> ToastUtils.showShort(MJBSfzActivity.this, "上传失败，请重试"));
                }

            }
        }).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the camera and crop flow started by takePhoto can finish.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_mjbsfz;
    }
}
