/*
 * Builds the settings screen from the login state at creation. Two rows appear only when logged
 * in, along with the combined size of the internal and external cache directories and the app
 * version. Logging out goes through a confirm dialog and then the presenter's signOut. onSignOut
 * clears the local login, closes every activity and opens registration. The class implements
 * MineView to reuse MinePresenter, so the mine-page callbacks it does not need are empty.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.AppUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.common.widget.CustomDialog;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.view.MinePresenter;
import com.ralronix.app.jinrirong.fragment.home.view.MineView;
import com.ralronix.app.jinrirong.model.CenterInfo;
import com.ralronix.app.jinrirong.model.HtmlData;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ModuleBean;
import com.ralronix.app.jinrirong.model.NewMessageBean;

import java.io.File;
import java.util.List;

/**
 * Settings: the cache size and the version; signed in, also change password and log out (signed
 * out on the server like the mine page does).
 */
public class SettingActivity extends BaseMvpActivity<MineView, MinePresenter> implements MineView {
    @BindView(R.id.ll_need_login)
    LinearLayout mLlNeedLogin;
    @BindView(R.id.ll_need_login2)
    LinearLayout mLlNeedLogin2;
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        // Visibility is set once in initView, so logging in elsewhere shows the rows only after
        // this screen is created again.
        int visibility = UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE;
        mLlNeedLogin.setVisibility(visibility);
        mLlNeedLogin2.setVisibility(visibility);
        // The first row opens the password change screen; the second opens the logout dialog.
        mLlNeedLogin.setOnClickListener(v -> startActivity(new Intent(this, UpdatePwdActivity.class)));
        mLlNeedLogin2.setOnClickListener(v -> logOut());
        // getExternalCacheDir can return null, and size counts null as 0, so the sum still works.
        // For example, a 2,000-byte internal cache plus a null external cache formats 2,000 bytes.
        mTvCacheSize.setText(Formatter.formatFileSize(this, size(getCacheDir()) + size(getExternalCacheDir())));
        mTvVersion.setText("V" + AppUtils.getVersionName(this));
    }

    /**
     * Totals the bytes of a file or directory tree recursively. A null or missing path counts 0, a
     * file counts its length, and a directory counts the sum of its children.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error. Treating that as an empty array keeps the walk
        // going instead of throwing.
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            size += size(child);
        }
        return size;
    }

    private void logOut() {
        new CustomDialog.Builder(this).setTitle("退出登录").setContent("确认退出当前账号？")
                .setListener(new CustomDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The dialog is dismissed right after the request starts. Local data is
                        // cleared only when onSignOut is called.
                        mPresenter.signOut(UserManager.getInstance().getToken());
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    @Override
    public void onSignOut(HttpRespond data) {
        // Login data is cleared without looking at the reply's result field, so any reply logs the
        // user out locally.
        UserManager.getInstance().clearLoginData();
        // The whole stack is closed first, so pressing back from registration cannot return to a
        // screen built while logged in.
        closeAllActivities();
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void onGetRegisterProtocolSucceed(HtmlData data) {
    }

    @Override
    public void onGetUnPages(CenterInfo data) {
    }

    @Override
    public void showModule(HttpRespond<List<ModuleBean>> data) {
    }

    @Override
    public void showMineData(HttpRespond<String> data) {
    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> data) {
    }

    @Override
    public void onTokenInvalidate() {
    }

    /**
     * Both loading callbacks do nothing, so no dialog appears during sign-out.
     */
    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(this, "网络连接失败，请稍后重试");
    }
}
