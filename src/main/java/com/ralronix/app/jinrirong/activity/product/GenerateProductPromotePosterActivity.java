/*
 * Lets an agent pick a promotion poster for a product, then save it or share it. initData sends
 * the user token and the "id" extra to the presenter, which replies through showPromotePoster. On
 * success the PosterBean is kept in mPoster, a horizontal strip of thumbnails is built from its
 * posters list, and the first poster is loaded into the large preview. Tapping a thumbnail reloads
 * the preview. Saving and sharing the picture hand over the preview ImageView rather than a URL,
 * while the link methods read mPoster.link and do nothing until a reply has arrived.
 */
package com.ralronix.app.jinrirong.activity.product;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ShareUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.product.presenter.PromotePosterPresenter;
import com.ralronix.app.jinrirong.activity.product.view.PromotePosterView;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PosterBean;

import java.io.File;

/**
 * 推广海报: the posters of a product to choose from; the chosen one is saved to the pictures or
 * shared through the system share sheet; the promotion link is copied or shared.
 */
public class GenerateProductPromotePosterActivity extends BaseMvpActivity<PromotePosterView, PromotePosterPresenter> implements PromotePosterView {
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.rv_poster)
    RecyclerView mRvPoster;
    /**
     * Set only by a successful reply; the adapter, choosePoster and the link methods all read it.
     */
    private PosterBean mPoster;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_generate_product_promote_poster;
    }

    @Override
    protected PromotePosterPresenter createPresenter() {
        return new PromotePosterPresenter();
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        mRvPoster.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initData() {
        mPresenter.requestPromotePoster(UserManager.getInstance().getToken(), getIntent().getIntExtra("id", 0));
    }

    @Override
    public void showPromotePoster(HttpRespond<PosterBean> poster) {
        // Any result other than 1 toasts the server's message and leaves the posters already
        // shown, if any, in place.
        if (poster.result != 1) {
            ToastUtils.showShort(this, poster.message);
            return;
        }
        mPoster = poster.data;
        mRvPoster.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Converts 64dp to pixels: at density 3.0 a thumbnail is 192 px wide and 192 * 3 /
                // 2 = 288 px tall, a 2:3 portrait frame.
                int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
                image.setLayoutParams(new RecyclerView.LayoutParams(size, size * 3 / 2));
                image.setPadding(4, 4, 4, 4);
                // FIT_XY stretches each poster to fill that frame, whatever its own aspect ratio.
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // ImageView.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                Glide.with(holder.itemView).load(mPoster.posters.get(position)).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not captured at bind time,
                        // so the index matches the holder's current place after rebinding.
                        choosePoster(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mPoster.posters.size();
            }
        });
        // Starting the preview on the first poster gives save and share an image straight after a
        // successful load.
        choosePoster(0);
    }

    /**
     * Only the large preview changes; the thumbnail strip keeps no record of which poster is
     * selected.
     */
    private void choosePoster(int position) {
        Glide.with(this).load(mPoster.posters.get(position)).into(ivPoster);
    }

    void savePosterToLocal() {
        // ShareUtils receives the preview view itself, not a URL, so the saved image is the one
        // currently displayed.
        ShareUtils.savePoster(this, ivPoster);
    }

    void sharePoster() {
        // The preview is written to product_poster.png in the cache directory. The file is null
        // when no poster has arrived, and a null file skips the share sheet.
        File poster = mPoster == null ? null : ShareUtils.writePicture(ivPoster, getCacheDir(), "product_poster.png");
        if (poster != null) {
            ShareUtils.shareImage(this, "分享海报", poster);
        }
    }

    void shareLink() {
        if (mPoster != null) {
            ShareUtils.shareText(this, "分享链接", mPoster.link);
        }
    }

    void copyLink() {
        if (mPoster != null) {
            ShareUtils.copy(this, mPoster.link);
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

    /**
     * Left empty: if the first request fails, mPoster stays null and the link and share actions
     * stay inert.
     */
    @Override
    public void onNetworkConnectFailed() {
    }

    @Override
    public void onTokenInvalidate() {
    }
}
