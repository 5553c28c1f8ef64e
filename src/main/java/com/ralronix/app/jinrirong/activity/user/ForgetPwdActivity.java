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
import com.ralronix.app.jinrirong.activity.user.presenter.ForgetPwdPresenter;
import com.ralronix.app.jinrirong.activity.user.view.ForgetPwdView;
import com.ralronix.app.jinrirong.model.CaptchaBean;
import com.ralronix.app.jinrirong.model.HttpRespond;

/**
 * First step of a forgotten password: the phone gets an SMS code, then the new password is set on
 * the next screen.
 */
public class ForgetPwdActivity extends BaseMvpActivity<ForgetPwdView, ForgetPwdPresenter> implements ForgetPwdView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.cdt_countdown)
    CountDownTextView mCountDownTextView;

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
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
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShort(this, "手机号不能为空");
            return;
        }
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
        finish();
    }

    @Override
    public void showCaptchaDialog(HttpRespond<CaptchaBean> respond) {
        mPresenter.getSmsCode(etPhone.getText().toString(), "1234");
    }

    @Override
    public void onSendSmsComplete(HttpRespond respond) {
        ToastUtils.showShort(this, respond.message);
        if (respond.result == 1) {
            mCountDownTextView.startCountDown(60);
        }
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
