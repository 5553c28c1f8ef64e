/*
 * Takes a new password twice and submits it with the phone passed in under the "phone" extra. The
 * presenter's reply is shown as a toast and closes the screen on success. The only local checks
 * are that the first field is not empty and that both fields match.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.user.presenter.ResetPwdPresenter;
import com.ralronix.app.jinrirong.activity.user.view.ResetPwdView;
import com.ralronix.app.jinrirong.model.HttpRespond;

/**
 * Second step of a forgotten password: the new password, twice, for the phone of the first step.
 * Done goes back to the login screen.
 */
public class ResetPwdActivity extends BaseMvpActivity<ResetPwdView, ResetPwdPresenter> implements ResetPwdView {
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_pwd_new_confirm)
    EditText etPwdNewConfirm;
    @BindView(R.id.btn_done)
    Button btnDone;

    @Override
    protected ResetPwdPresenter createPresenter() {
        return new ResetPwdPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
    }

    @OnClick(R.id.btn_done)
    public void onDoneClick() {
        String pwd = etPwdNew.getText().toString();
        // Emptiness is checked on the raw text, so a password made only of spaces passes, and the
        // comparison below counts spaces as well.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(this, "请输入新密码");
        } else if (!pwd.equals(etPwdNewConfirm.getText().toString())) {
            ToastUtils.showShort(this, "两次输入的密码不一致");
        } else {
            // The phone comes from the starting intent. If the extra is absent, getStringExtra
            // returns null and that null is passed on.
            mPresenter.submitNewPwd(getIntent().getStringExtra("phone"), pwd);
        }
    }

    @Override
    public void onResetPwdDone(HttpRespond respond) {
        ToastUtils.showShort(this, respond.message);
        // Only a result of 1 closes the screen. Otherwise the user stays to retry, with the server
        // message shown.
        if (respond.result == 1) {
            finish();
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
