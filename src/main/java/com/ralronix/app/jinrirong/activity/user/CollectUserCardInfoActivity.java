/*
 * Captures a bank card with the Baidu OCR camera, recognizes it, shows the bank name, number and
 * card kind, and submits them through the presenter. Tapping the card image opens the camera only
 * while today's recognition count is under ten. The photo goes to a fixed file, which
 * onActivityResult displays and sends for recognition, and every recognition result, successful or
 * not, raises the stored daily count. A text watcher keeps submit enabled only while all three
 * fields are filled, and the presenter callbacks then either finish the screen with an event or
 * reset the form. The OCR access token is requested in initView, before any capture.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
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

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class CollectUserCardInfoActivity extends BaseMvpActivity<CollectUserInfoView, CollectUserInfoPresenter> implements CollectUserInfoView {

    /**
     * Ties the camera launch in faceOnClick to the branch in onActivityResult that handles its
     * photo.
     */
    private static final int REQUEST_CODE_BANKCARD = 103;

    @BindView(R.id.card_bank_tv)
    TextView mCardBankTv;
    @BindView(R.id.card_num_tv)
    TextView mCardNumTv;
    @BindView(R.id.card_group_tv)
    TextView mCardGroupTv;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    @BindView(R.id.card_iv)
    ImageView imageView;
    @BindView(R.id.mark_iv)
    ImageView markView;
    @BindView(R.id.error_notice)
    TextView mErrorNotice;
    /**
     * Starts the screen with no extras; all card data comes from recognition.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, CollectUserCardInfoActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.card_iv)
    void faceOnClick(View v){

        // Stops before opening the camera once the daily limit is reached; canOcr shows the toast
        // itself.
        if(!canOcr()) return;
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera writes to the same file that onActivityResult later reads, so both sides use
        // FileUtil.getSaveFile.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_BANK_CARD);
        startActivityForResult(intent, REQUEST_CODE_BANKCARD);
    }

    // Recognition count is stored as "day@@count"; at most 10 per day
    public boolean canOcr(){
        // An empty entry means no recognition has been recorded yet, so capture is allowed.
        // Example: a stored count of 9 for today passes and a count of 10 is refused. A value from
        // any earlier day passes, because addOCr restarts the count.
        String ocr = (String) SPUtils.get(this,SP_KEY_OCR_CARD_ID,"");
        if(TextUtils.isEmpty(ocr)) return true;
        String ocrinfo[]  = ocr.split("@@");
        if(ocrinfo[0].equals(DataUtils.getCurrentDay())){
            if(Integer.parseInt(ocrinfo[1])<10){
                return true;
            }else{

                ToastUtils.showShort(this,"当日识别次数已达上限,请第二天再申请");

                return false;
            }
        }

        return true;

    }

    private void addOCr(){
        String ocr = (String) SPUtils.get(this,SP_KEY_OCR_CARD_ID,"");

        if(TextUtils.isEmpty(ocr)){
            SPUtils.put(this,SP_KEY_OCR_CARD_ID,DataUtils.getCurrentDay()+"@@"+1);
        }else{
            String orcinfos[] = ocr.split("@@");
            if( orcinfos[0].equals(DataUtils.getCurrentDay())){
                SPUtils.put(this,SP_KEY_OCR_CARD_ID,DataUtils.getCurrentDay()+"@@"+(Integer.parseInt(orcinfos[1])+1));
            }else{
                SPUtils.put(this,SP_KEY_OCR_CARD_ID,DataUtils.getCurrentDay()+"@@"+1);
            }
        }

    }


    /**
     * Preferences key for the daily recognition entry, shared by canOcr and addOCr.
     */
    private static final String SP_KEY_OCR_CARD_ID="sp_key_ocr_card_id";

    /**
     * Card kind code sent on submit: "1" for debit, "2" for credit and "0" for unknown. Only a
     * successful recognition sets it, and it is null before the first one.
     */
    String idCardType;
    @OnClick(R.id.submit_btn)
    void submit(View v){
        // The loading dialog opened here is closed by whichever presenter callback answers,
        // success or failure.
        showLoadingView();
        mPresenter.submitUserCardInfo(mCardBankTv.getText().toString(),mCardNumTv.getText().toString(),idCardType);
    }

    @Override
    public void onSubmitUserInfoFailed(String msg) {
        // Failure resets the image for a retake and empties all fields; the text watcher then
        // disables submit until a new recognition fills them.
        ocrError();
        clearInfo();
        ToastUtils.showShort(this,msg);
        hideLoadingView();
    }

    @Override
    public void submitUserCardInfoSucess(String msg) {
        ToastUtils.showShort(this,msg);
        hideLoadingView();
        // The event tells subscribers that the card step finished, and then this screen closes.
        EventBus.getDefault().post(new EventBeanFinishVerify());
        finish();
    }

    /**
     * This screen submits only card data, so the general user-info and apply-info callbacks are
     * empty here.
     */
    @Override
    public void submitUserInfoSucess(String msg) {

    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0,false);

        // Requests the OCR access token during setup, so it is in flight before the first
        // recognition in onActivityResult.
        initAccessTokenWithAkSk();

        // One watcher is shared by all three fields, so a change in any of them re-checks all
        // three.
        MyTextWatcher watcher = new MyTextWatcher();

        mCardBankTv.addTextChangedListener(watcher);
        mCardNumTv.addTextChangedListener(watcher);
        mCardGroupTv.addTextChangedListener(watcher);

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
    protected CollectUserInfoPresenter createPresenter() {
        return new CollectUserInfoPresenter();
    }


    @Override
    public void onGetInfosucess(ApplyInfo applyInfo) {

    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // Submit is enabled only when bank, number and card kind are all non-empty; clearing
            // any one of them disables it.
            if(TextUtils.isEmpty(mCardBankTv.getText()) ||
                    TextUtils.isEmpty(mCardNumTv.getText()) ||
                    TextUtils.isEmpty(mCardGroupTv.getText())){
                mSubmitBtn.setEnabled(false);
            }else {
                mSubmitBtn.setEnabled(true);
            }
        }
    }

    /**
     * Closes the screen and posts a close event, unlike the finish event posted after a successful
     * submit.
     */
    @OnClick(R.id.close_iv)
    public void closeVierfy(){
        finish();
        EventBus.getDefault().post(new EventBeanCloseVierfy());
    }



    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_collect_user_card_info;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled captures are ignored; only an OK result from the
        // bank-card camera is recognized.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            BankCardParams param = new BankCardParams();
            // Disk and memory caching are off because every photo is saved to the same path. A
            // cached copy would show an older capture.
            Glide.with(this)
                    .load(FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                    ).into(imageView);

            // Recognition reads the same saved file that was just displayed.
            param.setImageFile(new File(FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath()));
            OCR.getInstance(this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
                @Override
                public void onResult(BankCardResult result) {
                    // The attempt is counted before the result is checked, so even an unreadable
                    // card uses one of the day's ten tries; onError does not count.
                    addOCr();
                    // Success needs a bank name, a card number and a card kind; if any one is
                    // missing, the result is handled as a failed recognition.
                    if(!TextUtils.isEmpty(result.getBankName()) && !TextUtils.isEmpty(result.getBankCardNumber()) && null != result.getBankCardType()){
                        // Locks the image so the recognized card cannot be retaken until a failure
                        // re-enables it.
                        onSucess();
                        mCardBankTv.setText(result.getBankName());
                        mCardNumTv.setText(result.getBankCardNumber());

                        // Unknown or unlisted card kinds keep this default label and code "0", so
                        // the kind field is never left empty.
                        String name = "未知";

                        switch (result.getBankCardType()){
                            case Debit:
                                idCardType="1";
                                name ="借记卡";
                                break;
                            case Credit:
                                idCardType="2";
                                name ="信用卡";
                                break;
                            case Unknown:
                                idCardType="0";
                                break;
                            default:
                                idCardType="0";
                                break;
                        }
                        // Set last: with bank and number already filled, this change lets the
                        // watcher enable submit.
                        mCardGroupTv.setText(name);
                    }else{
                        ocrError();
                    }

                }
                @Override
                public void onError(OCRError error) {
                    ocrError();
                }
            });
        }
    }

    /**
     * Success view: the card image is locked against new taps, the success marker is shown, and
     * the error notice is hidden while still keeping its space.
     */
    private void onSucess(){
        imageView.setEnabled(false);
        imageView.setImageResource(R.mipmap.bank_card);
        markView.setImageResource(R.mipmap.icon_take_photo_sucess);
        mErrorNotice.setVisibility(View.INVISIBLE);
    }

    /**
     * Empties the three fields, and through the watcher this also disables submit.
     */
    private void clearInfo(){
        mCardBankTv.setText("");
        mCardNumTv.setText("");
        mCardGroupTv.setText("");
    }

    /**
     * Failure view: the image is re-enabled so the user can retake the photo, the capture marker
     * is restored, and the toast and error notice are shown.
     */
    private void ocrError(){
        imageView.setEnabled(true);
        imageView.setImageResource(R.mipmap.bank_card);
        markView.setImageResource(R.mipmap.icon_take_photo);
        ToastUtils.showShort(this,"识别失败,请重试");
        mErrorNotice.setVisibility(View.VISIBLE);
    }


    /**
     * Both callbacks discard the result, so nothing on screen shows whether the token was
     * obtained.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
            }

            @Override
            public void onError(OCRError error) {
            }
        }, getApplicationContext(),  "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    /**
     * Token and network failures get no handling on this screen.
     */
    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }
}
