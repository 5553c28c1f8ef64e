/*
 * Fetches the store info once at start, keeps it in mStore and loads its poster image into the
 * view with Glide. All four click handlers act only once mStore is set, so taps before the reply
 * arrives do nothing. Saving uses the poster view directly. Sharing first writes the poster to a
 * PNG in the cache directory. The link is copied, or shared as text with the store name.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ShareUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.user.presenter.RongKeStorePresenter;
import com.ralronix.app.jinrirong.activity.user.view.RongKeStoreView;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.RongKeBean;

import java.io.File;

/**
 * The user's store: its poster, saved to the pictures folder or shared, and its link, copied or
 * shared.
 */
public class RongKeStoreActivity extends BaseMvpActivity<RongKeStoreView, RongKeStorePresenter> implements RongKeStoreView {
    @BindView(R.id.iv_poster)
    ImageView mIvPoster;

    /**
     * Null until onGetRongKeInfoSucceed runs; every action handler checks it first.
     */
    RongKeBean mStore;

    @Override
    protected RongKeStorePresenter createPresenter() {
        return new RongKeStorePresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_rong_ke_store;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
    }

    @Override
    protected void initData() {
        mPresenter.getRongKeInfo();
    }

    @Override
    public void onGetRongKeInfoSucceed(RongKeBean data) {
        mStore = data;
        // Glide ties this load to the activity's lifecycle.
        Glide.with(this).load(data.poster).into(mIvPoster);
    }

    @Override
    public void onGetRongKeInfoFailed(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @OnClick(R.id.ll_save_poster)
    public void savePoster() {
        if (mStore != null) {
            ShareUtils.savePoster(this, mIvPoster);
        }
    }

    @OnClick(R.id.ll_copy_link)
    public void copyLink() {
        if (mStore != null) {
            ShareUtils.copy(this, mStore.link);
            ToastUtils.showShort(this, "链接已复制");
        }
    }

    @OnClick(R.id.ll_share_poster)
    public void sharePoster() {
        // The file has a fixed name in the cache directory, so each share overwrites the previous
        // one. A null result, whether from no store yet or a failed write, skips the share.
        File poster = mStore == null ? null : ShareUtils.writePicture(mIvPoster, getCacheDir(), "store_poster.png");
        if (poster != null) {
            ShareUtils.shareImage(this, "分享海报", poster);
        }
    }

    @OnClick(R.id.ll_share_link)
    public void shareLink() {
        if (mStore != null) {
            // The shared text is the store name and the link, separated by one space.
            ShareUtils.shareText(this, "分享链接", mStore.name + " " + mStore.link);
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
    public void onTokenInvalidate() {
        // Unlike the other screens here, an expired token clears the login data and opens the
        // login screen. This activity is not finished, so it stays on the back stack.
        ToastUtils.showShort(this, "登录已失效，请重新登录");
        UserManager.getInstance().clearLoginData();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(this, "网络连接失败，请稍后重试");
    }
}
