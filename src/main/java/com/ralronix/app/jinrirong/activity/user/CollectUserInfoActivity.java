/*
 * Collects a user's ID card name, number, issuing office, sex and expiry date. The data comes
 * either from saved apply info fetched at start or from photos of both card sides read by Baidu
 * OCR. A tap on a card image checks a daily OCR quota kept in shared preferences, asks for camera
 * and storage permission, and opens the OCR camera; onActivityResult previews the photo and sends
 * it to recIDCard, whose callback fills the fields. A shared text watcher enables submit only when
 * the three text fields hold text, and a successful submit moves on to
 * CollectUserCommonInfoActivity. EventBus finish events close the screen.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.DataUtils;
import com.ralronix.app.common.utils.FileUtil;
import com.ralronix.app.common.utils.SPUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.user.presenter.CollectUserInfoPresenter;
import com.ralronix.app.jinrirong.activity.user.view.CollectUserInfoView;
import com.ralronix.app.jinrirong.model.ApplyInfo;
import com.ralronix.app.jinrirong.model.EventBeanCloseVierfy;
import com.ralronix.app.jinrirong.model.EventBeanFinishVerify;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectUserInfoActivity extends BaseMvpActivity<CollectUserInfoView, CollectUserInfoPresenter>
        implements CollectUserInfoView {

    /**
     * The three text views are watched by MyTextWatcher, and their current text is what submit
     * sends to the presenter.
     */
    @BindView(R.id.card_name_tv)TextView mCardNameTv;
    @BindView(R.id.card_num_tv)TextView mCardNumTv;
    @BindView(R.id.card_group_tv)TextView mCardGroupTv;
    @BindView(R.id.submit_btn)Button mSubmitBtn;
    @BindView(R.id.error_notice)TextView mErrorNotice;

    /**
     * The front image is disabled after a successful recognition so it cannot be tapped again, and
     * re-enabled on any front failure; mFaceMark shows the matching state icon.
     */
    @BindView(R.id.face_id_iv)ImageView mFountIv;
    @BindView(R.id.face_mark_iv)ImageView mFaceMark;

    /**
     * This pair works like the front pair and is toggled by onBackSucess and onBackError.
     */
    @BindView(R.id.face_id_back_iv)ImageView mBackIv;
    @BindView(R.id.back_mark_iv)ImageView mBackMark;
    /**
     * 身份证拍照请求码
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final String SP_KEY_OCR_ID = "SP_KEY_OCR_ID";
    /**
     * sex and idCardDate are never shown in a view. They are set from OCR or loaded apply info and
     * passed to submitUserInfo, and stay null until one of those sources sets them.
     */
    private String sex;//性别
    private String idCardDate;    //有效期截止时间

    public static void launchActivity(Context context){
        context.startActivity(new Intent(context,CollectUserInfoActivity.class));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_collect_userinfo;
    }

    @Override
    protected CollectUserInfoPresenter createPresenter() {
        return new CollectUserInfoPresenter();
    }

    /**
     * Both card taps share one order: the quota check runs first, so a blocked day never prompts
     * for permissions, and the camera opens only if camera and storage are both granted.
     */
    @OnClick(R.id.face_id_iv)
    void faceOnClick(View view){
        if (!canOcr()) {
            return;
        }
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        takePhotoFrount();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort(CollectUserInfoActivity.this, "权限拒绝");
                    }
                })
                .start();
    }

    @OnClick(R.id.face_id_back_iv)
    void backOnClick(View view){
        if (!canOcr()) {
            return;
        }
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        takePhotoBack();
                    }
        })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort(CollectUserInfoActivity.this, "权限拒绝");
                    }
                })
                .start();
    }

    /***
     * 启动相机拍照,OCR识别 正面身份证
     */
    private void takePhotoFrount() {
        // Front and back shots write to the same file, so each new shot overwrites the last.
        // Because both sides use one request code, onActivityResult tells them apart by the
        // returned content type.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /***
     * 启动相机拍照,OCR识别 反面身份证
     */
    private void takePhotoBack() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the finish subscribers below only run
        // while the activity exists.
        EventBus.getDefault().register(this);
        requestTranslucentStatusBar(0, false);
        // The OCR token request starts here, before any recognition; its callbacks ignore both
        // outcomes.
        initAccessTokenWithAkSk();
        // One watcher serves all three fields because it rechecks all three on every change.
        MyTextWatcher mtw = new MyTextWatcher();
        mCardNameTv.addTextChangedListener(mtw);
        mCardNumTv.addTextChangedListener(mtw);
        mCardGroupTv.addTextChangedListener(mtw);
    }

    @OnClick(R.id.submit_btn)
    void submit(View view){
        // Sends the current field text together with sex and idCardDate; submitUserInfoSucess and
        // onSubmitUserInfoFailed below handle the outcome.
        mPresenter.submitUserInfo(mCardNameTv.getText().toString(),mCardNumTv.getText().toString(),mCardGroupTv.getText().toString(),sex,idCardDate);

    }

    /**
     * Either finish event closes this screen, so later steps of the flow can dismiss it.
     */
    @Subscribe
    public void toHome2(EventBeanFinishVerify event) {
        finish();
    }


    @Subscribe
    public void toHome2(EventBeanCloseVierfy event) {
        finish();
    }

    /**
     * This only starts the next screen; this one stays open until a finish event or the close
     * icon.
     */
    private void launchCardInfo(){
        //go userCommonInfoActivity
        CollectUserCommonInfoActivity.launchActivity(CollectUserInfoActivity.this);
    }

    @Override
    public void submitUserInfoSucess(String msg) {
        launchCardInfo();
    }


    private void clearInfo(){
        mCardNameTv.setText("");
        mCardNumTv.setText("");
        mCardGroupTv.setText("");
    }

    /**
     * A failed submit puts both card sides back into retake state, each with its own failure
     * toast. It also clears the fields, which through MyTextWatcher disables submit, and then
     * shows the server message.
     */
    @Override
    public void onSubmitUserInfoFailed(String msg) {
        onBackError();
        onFontError();
        clearInfo();
        ToastUtils.showShort(CollectUserInfoActivity.this,msg);
    }

    /**
     * Restores apply info fetched in initData. A null info or person info leaves the screen
     * untouched. If name, number and office are all present, both sides are marked done and the
     * flow jumps straight to CollectUserCommonInfoActivity without a new submit. If any of the
     * three is empty, whatever was present stays filled in and both sides are marked failed.
     */
    @Override
    public void onGetInfosucess(ApplyInfo applyInfo) {
        if (applyInfo == null) {
            return;
        }
        if (applyInfo.getPersion_info() == null) {
            return;
        }
        mCardNameTv.setText(applyInfo.getPersion_info().getIdcard_name());
        mCardNumTv.setText(applyInfo.getPersion_info().getIdcard_number());
        mCardGroupTv.setText(applyInfo.getPersion_info().getIdcard_office());
        sex = applyInfo.getPersion_info().getSex();
        idCardDate = applyInfo.getPersion_info().getIdcard_date();
        if (TextUtils.isEmpty(applyInfo.getPersion_info().getIdcard_name()) || TextUtils.isEmpty(applyInfo.getPersion_info().getIdcard_number()) || TextUtils.isEmpty(applyInfo.getPersion_info().getIdcard_office())) {
            onFontError();
            onBackError();
            return;
        }
        onBackSucess();
        onFontSucess();
        launchCardInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetching saved info here lets onGetInfosucess prefill this step or skip past it.
        mPresenter.getApplyInfo();
    }

    /**
     * Left empty; on this screen only submitUserInfoSucess reacts to a successful submit.
     */
    @Override
    public void submitUserCardInfoSucess(String msg) {

    }


    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, and a content type that is
        // neither front nor back does nothing.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The path is rebuilt rather than read from data, relying on FileUtil.getSaveFile
                // naming the same file the camera wrote.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        // Every shot reuses the same path, so Glide's disk and memory caches are
                        // skipped to avoid showing an earlier photo under that path.
                        Glide.with(this).load(filePath).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(mFountIv);
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        Glide.with(this).load(filePath).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(mBackIv);
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }

            }
        }
    }

    /**
     * Closing only finishes this screen; nothing entered here is saved.
     */
    @OnClick(R.id.close_iv)
    public void closeVierfy(){
        finish();
    }

    /**
     * Builds a request from the saved photo with direction detection turned on. Every onResult
     * call counts toward the daily quota through addOCr, even a null or incomplete result; errors
     * do not count. A front result needs name, number and gender, and a back result needs issuing
     * authority and expiry date. Otherwise that side is marked failed and the fields keep their
     * earlier values.
     */
    private void recIDCard(final String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);        // 设置身份证正反面
        param.setDetectDirection(true);        // 设置方向检测
        param.setImageQuality(20); // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                addOCr();
                if (result != null) {
                    Log.e("tag","result>>>"+result.getIdCardSide());
                    // The side comes from the result itself, not from the requested side; anything
                    // other than "front" is handled as the back.
                    if (result.getIdCardSide().equals("front")) {//身份证正面
                        if (isResultEmpty(result.getName()) || isResultEmpty(result.getIdNumber()) || isResultEmpty(result.getGender())) {
                            onFontError();
                        } else {
                            onFontSucess();
                            mCardNameTv.setText(result.getName().toString());
                            mCardNumTv.setText(result.getIdNumber().toString());
                            sex = result.getGender().toString();
                        }
                    } else {

                        //身份证反面: 签发机关、失效日期
                        if (isResultEmpty(result.getIssueAuthority()) || isResultEmpty(result.getExpiryDate())) {
                            onBackError();
                        } else {
                            onBackSucess();
                            mCardGroupTv.setText(result.getIssueAuthority().toString());
                            idCardDate = result.getExpiryDate().toString();
                        }
                    }
                }

            }

            @Override
            public void onError(OCRError error) {
                // Only the exact string "back" flags the back side; any other side string flags
                // the front.
                if ("back".equals(idCardSide)) {
                    onBackError();
                } else {
                    onFontError();
                }
            }
        });
    }

    /**
     * Success hides the shared error notice and locks the image. The photo preview is replaced by
     * the default card artwork, with the mark icon showing success.
     */
    private void onFontSucess() {
        mErrorNotice.setVisibility(View.INVISIBLE);
        mFountIv.setImageResource(R.mipmap.card_id_front);
        mFountIv.setEnabled(false);
        mFaceMark.setImageResource(R.mipmap.icon_take_photo_sucess);
    }

    private void onBackSucess() {
        mErrorNotice.setVisibility(View.INVISIBLE);
        mBackIv.setImageResource(R.mipmap.card_id_back);
        mBackIv.setEnabled(false);
        mBackMark.setImageResource(R.mipmap.icon_take_photo_sucess);
    }

    /**
     * Each error call shows its own toast, so paths that call both error methods show it twice.
     */
    private void onFontError() {
        ToastUtils.showShort(CollectUserInfoActivity.this,"识别失败,请重试");
        mErrorNotice.setVisibility(View.VISIBLE);
        mFountIv.setImageResource(R.mipmap.card_id_front);
        mFountIv.setEnabled(true);
        mFaceMark.setImageResource(R.mipmap.icon_take_photo);
    }

    private void onBackError() {
        ToastUtils.showShort(CollectUserInfoActivity.this,"识别失败,请重试");
        mErrorNotice.setVisibility(View.VISIBLE);
        mBackIv.setImageResource(R.mipmap.card_id_back);
        mBackIv.setEnabled(true);
        mBackMark.setImageResource(R.mipmap.icon_take_photo);
    }

    /**
     * A missing word and a word with empty text are both treated as no result.
     */
    private boolean isResultEmpty(Word word) {
        return word == null || TextUtils.isEmpty(word.toString());
    }

    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Submit stays enabled only while name, number and office are all non-empty; sex and
     * idCardDate are not checked.
     */
    private class MyTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(mCardNameTv.getText()) &&
                    !TextUtils.isEmpty(mCardNumTv.getText()) &&
                    !TextUtils.isEmpty(mCardGroupTv.getText())) {
                mSubmitBtn.setEnabled(true);
            } else {
                mSubmitBtn.setEnabled(false);
            }
        }
    }

    public boolean canOcr(){
        String strTimes = (String) SPUtils.get(this, SP_KEY_OCR_ID, "");
        if (TextUtils.isEmpty(strTimes)) {
            return true;
        }
        String[] strTimesStr = strTimes.split("@@");//格式: 日期@@次数
        String saveDay = strTimesStr[0];
        String saveNum = strTimesStr[1];
        if (saveDay.equals(DataUtils.getCurrentDay()) && Integer.parseInt(saveNum) >= 10) {
            ToastUtils.showShort(this, "当日识别次数已达上限,请第二天再申请");
            return false;
        }
        return true;
    }

    /**
     * 记录当日识别次数
     */
    private void addOCr(){
        // Starts a count of 1 when nothing is stored or the stored day differs from today,
        // otherwise adds one. The first recognition of a new day therefore resets the counter.
        String strTimes = (String) SPUtils.get(this, SP_KEY_OCR_ID, "");
        if (TextUtils.isEmpty(strTimes)) {
            SPUtils.put(this,SP_KEY_OCR_ID,String.format("%s@@%s", DataUtils.getCurrentDay(),1));
            return;
        }
        String[] strTimesStr = strTimes.split("@@");//格式: 日期@@次数
        String saveDay = strTimesStr[0];
        String saveNum = strTimesStr[1];
        if (saveDay.equals(DataUtils.getCurrentDay())) {
            int times = Integer.parseInt(saveNum)+1;
            SPUtils.put(this,SP_KEY_OCR_ID,String.format("%s@@%s", DataUtils.getCurrentDay(),times));
        }else {
            SPUtils.put(this,SP_KEY_OCR_ID,String.format("%s@@%s", DataUtils.getCurrentDay(),1));
        }
    }
}
