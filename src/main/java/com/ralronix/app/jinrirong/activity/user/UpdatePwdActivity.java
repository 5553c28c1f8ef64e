/*
 * Checks the three password fields locally, packs the old and new passwords into a JSON string and
 * sends it with the login token through the presenter. Success shows the message and closes the
 * screen. Failure only shows the message, so the user can retry.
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
import com.ralronix.app.jinrirong.activity.user.presenter.UpdatePwdPresenter;
import com.ralronix.app.jinrirong.activity.user.view.UpdatePwdView;
import com.ralronix.app.jinrirong.config.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the signed-in user's password: the old one, then the new one twice.
 */
public class UpdatePwdActivity extends BaseMvpActivity<UpdatePwdView, UpdatePwdPresenter> implements UpdatePwdView {
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.et_pwd_old)
    EditText mEtPwdOld;
    @BindView(R.id.et_pwd_new)
    EditText mEtPwdNew;
    @BindView(R.id.et_pwd_new_confirm)
    EditText mEtPwdNewConfirm;

    @Override
    protected UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
    }

    /**
     * dynamic carries the passwords as JSON: {"oldpwd", "newpwd"}.
     */
    @OnClick(R.id.btn_save)
    public void updatePwd() {
        String oldPwd = mEtPwdOld.getText().toString();
        String newPwd = mEtPwdNew.getText().toString();
        // Only the old and new fields are checked for emptiness. An empty confirmation instead
        // fails the equality check below.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
            ToastUtils.showShort(this, "密码不能为空");
        } else if (!newPwd.equals(mEtPwdNewConfirm.getText().toString())) {
            ToastUtils.showShort(this, "两次输入的密码不一致");
        } else {
            JSONObject dynamic = new JSONObject();
            // JSONObject.put would throw only for a null key or a non-finite number, neither
            // possible here, so the catch just logs.
            try {
                dynamic.put("oldpwd", oldPwd);
                dynamic.put("newpwd", newPwd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The token is read at click time, so it reflects the current login.
            mPresenter.changePwd(UserManager.getInstance().getToken(), dynamic.toString());
        }
    }

    @Override
    public void onChangePwdSucceed(String msg) {
        ToastUtils.showShort(this, msg);
        // Finishing returns to the screen that opened this one, which is the settings page when
        // the user came from its row.
        finish();
    }

    @Override
    public void onChangePwdFailed(String msg) {
        ToastUtils.showShort(this, msg);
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
