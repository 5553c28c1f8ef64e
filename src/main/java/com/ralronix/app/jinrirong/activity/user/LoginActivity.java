/*
 * Drives the phone login screen. Text watchers decide whether the login button is enabled, clicks
 * call into LoginPresenter, and the presenter answers through the LoginView callbacks implemented
 * here. A successful login runs as a chain: onLoginComplete broadcasts a close action, stores the
 * session data and asks the presenter for an app variant. onGetAB then opens the matching main
 * activity and finishes with RESULT_OK. The SMS path is chained too: sendCode requests a captcha,
 * showCaptchaDialog immediately requests the SMS code, and onSendSmsComplete starts a 60-second
 * countdown on success.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.KeyBoardUtils;
import com.ralronix.app.common.utils.SPUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.common.widget.CountDownTextView;
import com.ralronix.app.jinrirong.activity.Main2Activity;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.activity.user.presenter.LoginPresenter;
import com.ralronix.app.jinrirong.activity.user.view.LoginView;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.CaptchaBean;
import com.ralronix.app.jinrirong.model.HtmlData;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoginData;
import com.ralronix.app.jinrirong.model.XYBean;

import java.util.List;

public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cdt_countdown)
    CountDownTextView sendCode;
    @BindView(R.id.loginTypeTx)
    TextView loginTypeTx;
    @BindView(R.id.codeLy)
    LinearLayout codeLy;
    @BindView(R.id.logindivider)
    ImageView mLoginDivider; // 分割线
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPsd;
    @BindView(R.id.tv_reg_protocol)
    TextView mRegProtocol;
    @BindView(R.id.tv_reg_protocol2)
    TextView mRegProtoco2;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    /**
     * Filled only by onGetXYComplete, together with xyBean2; while null, the matching protocol
     * click does nothing.
     */
    private XYBean xyBean;
    private XYBean xyBean2;
    /**
     * Chooses the credential pair: 1 means phone plus SMS code, 2 means phone plus password. Both
     * enableSubmit and login branch on it, and it starts at 2.
     */
    private int loginType=2;
    /**
     * Set from the launching intent's "tag" extra in initData, and stays -1 when the extra is
     * absent.
     */
    private int tag=-1;
    private Exit exit;

    @Override
    protected void initView() {
        // One watcher instance serves all three inputs, so an edit in any of them re-runs
        // enableSubmit. The listener field is a field initializer, so it is already set when
        // initView runs.
        etPhone.addTextChangedListener(listener);
        etPsw.addTextChangedListener(listener);
        et_code.addTextChangedListener(listener);
        String phone = UserManager.getInstance().getPhone();
        etPhone.setText(phone);
    }

    /**
     * Enables the login button only when both inputs of the current mode are non-empty. For
     * example, in mode 2 a filled phone with an empty password disables it. Any loginType other
     * than 1 or 2 leaves the button state untouched, and the agreement checkbox is not considered
     * here.
     */
    private void enableSubmit() {
        if(loginType==1){
            if (TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(et_code.getText())) {
                btnLogin.setEnabled(false);
            } else {
                btnLogin.setEnabled(true);
            }
        }
        if(loginType==2){
            if (TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(etPsw.getText())) {
                btnLogin.setEnabled(false);
            } else {
                btnLogin.setEnabled(true);
            }
        }
    }

    /**
     * Only afterTextChanged does anything; it runs once after each edit to a watched field.
     */
    class MyTextChangeListener implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            enableSubmit();
        }
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        requestTranslucentStatusBar(0, true);
        // Asks for the protocol list up front; the answer arrives later in onGetXYComplete.
        mPresenter.getxy();
        if (getIntent() != null) {
            tag  = getIntent().getIntExtra("tag", -1);
        }
    }

    @OnClick(R.id.tv_forget_pwd)
    public void gotoForgetPwd() {
        startActivity(new Intent(this, ForgetPwdActivity.class));
    }

    @OnClick(R.id.loginTypeTx)
    public void loginTypeTx() {
        // This does not switch the login mode; it opens registration exactly as regist() does.
        regist();
    }
    @OnClick(R.id.cdt_countdown)
    public void sendCode() {
        // An empty phone stops the flow before any request. Otherwise the captcha response is
        // handled in showCaptchaDialog, which sends the SMS request.
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShort(this, "手机号不能为空");
            return;
        }
        mPresenter.getCaptcha();
    }

    /**
     * 阅读注册协议
     */
    @OnClick(R.id.tv_reg_protocol)
    public void readRegProtocol() {
        // protocol list may not have loaded yet
        if (xyBean == null) {
            return;
        }
        startActivity(MyWebViewActivity.getIntent(this, xyBean.getTitle(), xyBean.getPage_url()));
    }
    @OnClick(R.id.tv_reg_protocol2)
    public void readRegProtocol2() {
        // Same guard as readRegProtocol, for the second protocol entry.
        if (xyBean2 == null) {
            return;
        }
        startActivity(MyWebViewActivity.getIntent(this, xyBean2.getTitle(), xyBean2.getPage_url()));
    }

    @OnClick(R.id.regist)
    public void regist() {
        startActivity(new Intent(this, RegisterActivity.class));
        // Finishing removes this screen from the back stack, so going back from registration does
        // not return here.
        finish();
    }



    @OnClick(R.id.delete_phone)
    public void clearPhone() {
        etPhone.setText("");
    }

    @OnClick(R.id.login_back)
    public void back() {
        onBackPressed();
    }

    /**
     * 登录
     */
    @OnClick(R.id.btn_login)
    public void  login() {
        // The two mode blocks are separate ifs, and only the matching one runs. Only mode 2 also
        // requires the agreement checkbox to be ticked before doLogin is called.
        if(loginType == 1){
            KeyBoardUtils.closeKeybord(etPhone,this);
            KeyBoardUtils.closeKeybord(et_code,this);
            if (TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(et_code.getText())){
                ToastUtils.showShort(this,"手机号和验证码不能为空");
            }else {
                // loginType is passed along so the presenter knows whether the second argument is
                // an SMS code or a password.
                mPresenter.doLogin(etPhone.getText().toString(), et_code.getText().toString(),loginType);
            }

        }
        if (loginType == 2) {
            KeyBoardUtils.closeKeybord(etPhone,this);
            KeyBoardUtils.closeKeybord(etPsw,this);
            if (TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(etPsw.getText())){
                ToastUtils.showShort(this,"手机号和密码不能为空");
            }else {
                if (checkBox.isChecked()){
                    mPresenter.doLogin(etPhone.getText().toString(), etPsw.getText().toString(),loginType);
                }else {
                    ToastUtils.showShort(this,"您需要同意协议内容");
                }
            }
        }
    }

    /**
     * 登录成功
     */
    @Override
    public void onLoginComplete(final HttpRespond<LoginData> respond) {
        Intent intent = new Intent();
        // Receivers registered for this action get the broadcast before the login data is saved.
        intent.setAction("com.login.close");//action与接收者中指定的action对应
        sendBroadcast(intent);
        // Saves the phone as typed in the field, not as returned by the server, together with the
        // returned token and id. The lines that follow also read respond.data, so it must be
        // non-null on this path.
        UserManager.getInstance().saveLoginData(etPhone.getText().toString(),
                respond.data.token, String.valueOf(respond.data.id));
        SPUtils.put(this, "safe_iv", respond.data.iv);
        SPUtils.put(this, "safe_key", respond.data.key);
        SPUtils.put(this, "sp_show_more", respond.data.showmore);
        // Navigation waits for this answer; onGetAB completes the login flow.
        mPresenter.getAppInfoAB();
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }


    /**
     * 登录失败
     */
    @Override
    public void onLoginFailed(HttpRespond<LoginData> respond) {
        Toast.makeText(LoginActivity.this, respond.message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 直接请求短信验证码，使用固定的图形验证码
     */
    @Override
    public void showCaptchaDialog(HttpRespond<CaptchaBean> respond) {
        // The captcha response argument is not read. Only the phone field and the fixed code go
        // into the SMS request.
        mPresenter.getSmsCode(etPhone.getText().toString(),"1234");
    }

    /**
     * 短信验证码发送结果
     */
    @Override
    public void onSendSmsComplete(HttpRespond respond) {
        ToastUtils.showShort(this, respond.message);
        // The server message is shown either way, but only result 1 starts the 60-second countdown
        // on the send button.
        if (respond.result == 1) {
            sendCode.startCountDown(60);
        }
    }

    /**
     * 注册协议
     */
    @Override
    public void onGetRegisterProtocolSucceed(HtmlData htmlData) {
    }


    /**
     * Finishes this activity whenever it receives a broadcast.
     */
    class Exit extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Exit","(:96)已经关闭登录activity");
            finish();
        }
    }
    private MyTextChangeListener listener=new MyTextChangeListener();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only if one was created, because unregistering a receiver
        // that was never registered throws.
        if(exit!=null)
            unregisterReceiver(exit);
    }

    @Override
    public void onLoginFailed(String msg) {

    }

    @Override
    public void onLoginSucceed(String msg) {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void onGetXYComplete(List<XYBean> xyList) {
        // A list whose size is not exactly two is ignored, which leaves both protocol links
        // inactive and their labels unchanged. Otherwise each title is wrapped in book-title
        // marks, so a title T shows as 《T》.
        if(xyList!=null && xyList.size()==2){
            xyBean=xyList.get(0);
            xyBean2=xyList.get(1);
            mRegProtocol.setText(String.format("《%s》",xyBean.getTitle()));
            mRegProtoco2.setText(String.format("《%s》",xyBean2.getTitle()));
        }
    }
    @Override
    public void onGetAB(int ab) {
        ToastUtils.showShort(this, "恭喜您，登录成功");
        Intent intent = null;
        if(ab==1){
            intent = new Intent(this, Main2Activity.class);
        }else if(ab==2){
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // The result is set before finish so that a caller which started this screen for a result
        // receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
