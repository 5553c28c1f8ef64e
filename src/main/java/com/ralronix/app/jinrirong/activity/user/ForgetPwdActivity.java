/*
 * First step of resetting a forgotten password: the user enters a phone number and requests an SMS
 * code, and once both fields are filled the screen moves on to the reset screen with that phone
 * number. Requesting a code first fetches a captcha. Its callback then sends the SMS, and a
 * successful send starts a 60-second countdown on the code button. Because the screen reuses the
 * registration presenter and view contract, the registration callbacks it does not use are empty.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.common.widget.CountDownTextView;
import com.ralronix.app.jinrirong.activity.user.presenter.RegisterPresenter;
import com.ralronix.app.jinrirong.activity.user.view.RegisterView;
import com.ralronix.app.jinrirong.model.CaptchaBean;
import com.ralronix.app.jinrirong.model.HtmlData;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoginData;
import com.ralronix.app.jinrirong.model.XYBean;

import java.util.List;

/**
 * First step of a forgotten password: the phone gets an SMS code, then the new password is set on
 * the next screen. The SMS code comes through registration's presenter, with the same calls.
 */
public class ForgetPwdActivity extends BaseMvpActivity<RegisterView, RegisterPresenter> implements RegisterView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.cdt_countdown)
    CountDownTextView mCountDownTextView;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
    }

    @OnClick(R.id.cdt_countdown)
    public void getSmsCode() {
        // The phone number is only checked for being empty before the captcha is requested.
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShort(this, "手机号不能为空");
            return;
        }
        // The SMS is not sent here; it goes out from showCaptchaDialog once the captcha response
        // arrives.
        mPresenter.getCaptcha();
    }

    @OnClick(R.id.btn_next)
    public void nextStepToResetPwd() {
        if (TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(etSmsCode.getText())) {
            ToastUtils.showShort(this, "手机号和验证码不能为空");
            return;
        }
        Intent intent = new Intent(this, ResetPwdActivity.class);
        intent.putExtra("phone", etPhone.getText().toString());
        startActivity(intent);
        // finish removes this step, so pressing back on the reset screen does not return here.
        finish();
    }

    @Override
    public void showCaptchaDialog(HttpRespond<CaptchaBean> respond) {
        // Runs for every captcha response, whatever its result, and requests the SMS for the phone
        // number as it reads at that moment.
        mPresenter.getSmsCode(etPhone.getText().toString(), "1234");
    }

    @Override
    public void onSendSmsComplete(HttpRespond respond) {
        // The server's message is shown in both cases; only result 1 starts the 60-second
        // countdown.
        ToastUtils.showShort(this, respond.message);
        if (respond.result == 1) {
            mCountDownTextView.startCountDown(60);
        }
    }

    /**
     * This and the following registration callbacks have nothing to do on this screen.
     */
    @Override
    public void onGetXYComplete(HttpRespond<List<XYBean>> respond) {
    }

    @Override
    public void onGetAB(int ab) {
    }

    @Override
    public void onRegisterComplete(HttpRespond respond) {
    }

    @Override
    public void onGetRegisterProtocolSucceed(HtmlData htmlData) {
    }

    @Override
    public void onLoginComplete(HttpRespond<LoginData> respond) {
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
        ToastUtils.showShort(this, "网络连接失败，请稍后重试");
    }

    @Override
    public void onTokenInvalidate() {
    }
}
