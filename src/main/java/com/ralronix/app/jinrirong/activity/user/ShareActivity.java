/*
 * Requests share content with the login token at start, keeps it in mShare and loads its
 * background and QR code images into the poster. initView wires all five share rows to the same
 * kind of handler, which sends title, content and link as text; the rows differ only in the
 * chooser title. Saving captures the whole poster layout. Every action does nothing until mShare
 * is set.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ShareUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.user.presenter.SharePresenter;
import com.ralronix.app.jinrirong.activity.user.view.ShareView;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ShareBean;

/**
 * Invites others: the poster (background and QR code of the invite link), saved to the pictures
 * folder, the link copied, and the share rows, each through the system share sheet.
 */
public class ShareActivity extends BaseMvpActivity<ShareView, SharePresenter> implements ShareView {
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_poster_bg)
    ImageView ivPosterBg;
    @BindView(R.id.rl_share_wx)
    RelativeLayout rlShareWx;
    @BindView(R.id.rl_share_qq)
    RelativeLayout rlShareQQ;
    @BindView(R.id.rl_share_pyq)
    RelativeLayout rlSharePyq;
    @BindView(R.id.rl_share_qz)
    RelativeLayout rlShareQz;
    @BindView(R.id.rl_share_wb)
    RelativeLayout rlShareWb;
    @BindView(R.id.rl_poster)
    RelativeLayout mRlPoster;

    /**
     * Null until a successful showShareContent. A failed reply leaves it null, so every action
     * stays inert.
     */
    ShareBean mShare;

    @Override
    protected SharePresenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        // rows and targets are paired by index, so both arrays must keep the same length and
        // order.
        final RelativeLayout[] rows = {rlShareWx, rlShareQQ, rlSharePyq, rlShareQz, rlShareWb};
        final String[] targets = {"微信好友", "QQ好友", "朋友圈", "QQ空间", "微博"};
        for (int i = 0; i < rows.length; i++) {
            // Copied into a per-iteration final local so each listener captures its own label; the
            // third row, for example, uses "分享到朋友圈".
            final String target = targets[i];
            rows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mShare != null) {
                        // The text is title, content and link on three lines. The target label
                        // changes only the chooser title, not the content or which app receives
                        // it.
                        ShareUtils.shareText(ShareActivity.this, "分享到" + target,
                                mShare.title + "\n" + mShare.content + "\n" + mShare.link);
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        mPresenter.requestShareContent(UserManager.getInstance().getToken());
    }

    @Override
    public void showShareContent(HttpRespond<ShareBean> data) {
        // A result of 1 marks success; any other value shows the server message and leaves mShare
        // unchanged.
        if (data.result == 1) {
            mShare = data.data;
            Glide.with(this).load(mShare.bg).into(ivPosterBg);
            Glide.with(this).load(mShare.qrcode).into(ivQrCode);
        } else {
            ToastUtils.showShort(this, data.message);
        }
    }

    @OnClick(R.id.ll_save_poster)
    public void savePoster() {
        if (mShare != null) {
            // Passes the layout rather than a single image, so the saved picture contains the
            // background and the QR code together.
            ShareUtils.savePoster(this, mRlPoster);
        }
    }

    @OnClick(R.id.ll_copy_link)
    public void copyLink() {
        if (mShare != null) {
            ShareUtils.copy(this, mShare.link);
            ToastUtils.showShort(this, "链接已复制");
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
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(this, "网络连接失败，请稍后重试");
    }
}
