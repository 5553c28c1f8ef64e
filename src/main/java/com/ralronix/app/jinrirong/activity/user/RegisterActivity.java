/*
 * Drives registration as a chain of presenter calls and callbacks. Tapping the countdown view asks
 * for a captcha, and its reply at once triggers the SMS code request; a successful send starts a
 * 60-second countdown. A successful registration logs in with the same phone and password. The
 * login reply stores the token, user id and extra values, then asks for an A/B flag, and onGetAB
 * opens one of two main screens and finishes with RESULT_OK.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.SPUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.common.widget.CountDownTextView;
import com.ralronix.app.jinrirong.activity.Main2Activity;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.activity.user.presenter.RegisterPresenter;
import com.ralronix.app.jinrirong.activity.user.view.RegisterView;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.CaptchaBean;
import com.ralronix.app.jinrirong.model.HtmlData;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoginData;
import com.ralronix.app.jinrirong.model.XYBean;

import java.util.List;

/**
 * Registration with phone, SMS code, invite code and password. A registered user is logged in and
 * sent to the home screen the server's side picks, as after login.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterView, RegisterPresenter> implements RegisterView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.cdt_countdown)
    CountDownTextView mCountDownTextView;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.tv_reg_protocol)
    TextView reg_protocol;
    @BindView(R.id.tv_reg_protocol2)
    TextView reg_protocol2;
    @BindView(R.id.tv_reg_protocol3)
    TextView reg_protocol3;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
    }

    @OnClick(R.id.cdt_countdown)
    public void getSmsCode() {
        // Only emptiness is checked here. The phone field is read again in showCaptchaDialog, so
        // the code goes to whatever number the field holds at that moment.
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShort(this, "手机号不能为空");
            return;
        }
        mPresenter.getCaptcha();
    }

    @OnClick(R.id.btn_register)
    public void register() {
        // The invite code is not part of this check, so registration proceeds with it blank.
        if (TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(etSmsCode.getText())
                || TextUtils.isEmpty(etPsw.getText())) {
            ToastUtils.showShort(this, "手机号、验证码和密码不能为空");
        } else if (!checkBox.isChecked()) {
            ToastUtils.showShort(this, "您需要同意协议内容");
        } else {
            // Argument order is phone, SMS code, password, invite code.
            mPresenter.register(etPhone.getText().toString(), etSmsCode.getText().toString(),
                    etPsw.getText().toString(), etInviteCode.getText().toString());
        }
    }

    @OnClick(R.id.tv_reg_protocol)
    public void readRegProtocol() {
        mPresenter.getRegisterProtocol();
    }

    @OnClick(R.id.tv_reg_protocol2)
    public void readRegProtocol2() {
        mPresenter.getRegisterProtocol2();
    }

    @OnClick(R.id.tv_reg_protocol3)
    public void readRegProtocol3() {
        mPresenter.getRegisterProtocol3();
    }

    @OnClick(R.id.tv_login_now)
    public void loginNow() {
        // Finishing here keeps the register screen off the back stack behind the login screen.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onGetXYComplete(HttpRespond<List<XYBean>> respond) {
    }

    /**
     * Asks for the SMS code straight away with the fixed captcha, as the login screen does.
     */
    @Override
    public void showCaptchaDialog(HttpRespond<CaptchaBean> respond) {
        mPresenter.getSmsCode(etPhone.getText().toString(), "1234");
    }

    @Override
    public void onSendSmsComplete(HttpRespond respond) {
        ToastUtils.showShort(this, respond.message);
        if (respond.result == 1) {
            // Only a successful send starts the 60-second countdown; a failed one just shows the
            // message.
            mCountDownTextView.startCountDown(60);
        }
    }

    @Override
    public void onRegisterComplete(HttpRespond respond) {
        ToastUtils.showShort(this, respond.message);
        if (respond.result == 1) {
            // Reuses the phone and password still in the form, so the user does not have to enter
            // them again after registering.
            mPresenter.doLogin(etPhone.getText().toString(), etPsw.getText().toString(), 2);
        }
    }

    @Override
    public void onLoginComplete(HttpRespond<LoginData> respond) {
        // The phone comes from the form rather than the reply, and the numeric id is stored as a
        // string.
        UserManager.getInstance().saveLoginData(etPhone.getText().toString(),
                respond.data.token, String.valueOf(respond.data.id));
        // The iv, key and showmore values from the login reply are kept in shared preferences
        // under these keys for later screens.
        SPUtils.put(this, "safe_iv", respond.data.iv);
        SPUtils.put(this, "safe_key", respond.data.key);
        SPUtils.put(this, "sp_show_more", respond.data.showmore);
        // The main screen is chosen only after the A/B flag arrives in onGetAB.
        mPresenter.getAppInfoAB();
    }

    @Override
    public void onGetAB(int ab) {
        // An ab value of 1 opens Main2Activity; any other value opens MainActivity.
        startActivity(new Intent(this, ab == 1 ? Main2Activity.class : MainActivity.class));
        // RESULT_OK tells a caller that started this screen for a result that login data has been
        // saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetRegisterProtocolSucceed(HtmlData htmlData) {
        startActivity(MyWebViewActivity.getIntent(this, htmlData.getTitle(), htmlData.getContents()));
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
