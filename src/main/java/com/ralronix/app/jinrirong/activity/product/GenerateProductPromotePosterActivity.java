package com.ralronix.app.jinrirong.activity.product;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.product.presenter.PromotePosterPresenter;
import com.ralronix.app.jinrirong.activity.product.view.PromotePosterView;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PosterBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 推广海报: the posters of a product to choose from; the chosen one is saved to the pictures or
 * shared through the system share sheet; the promotion link is copied or shared.
 */
public class GenerateProductPromotePosterActivity extends BaseMvpActivity<PromotePosterView, PromotePosterPresenter> implements PromotePosterView {
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.rv_poster)
    RecyclerView mRvPoster;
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
                int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
                image.setLayoutParams(new RecyclerView.LayoutParams(size, size * 3 / 2));
                image.setPadding(4, 4, 4, 4);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                Glide.with(holder.itemView).load(mPoster.posters.get(position)).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choosePoster(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mPoster.posters.size();
            }
        });
        choosePoster(0);
    }

    private void choosePoster(int position) {
        Glide.with(this).load(mPoster.posters.get(position)).into(ivPoster);
    }

    /** The shown poster saved as a picture of the app's pictures folder, or null while none is shown. */
    private Uri savePoster() {
        Drawable drawable = ivPoster.getDrawable();
        if (drawable == null) {
            ToastUtils.showShort(this, "海报加载中，请稍后");
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "poster_" + getIntent().getIntExtra("id", 0) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.showShort(this, "海报保存失败");
            return null;
        }
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }

    void savePosterToLocal() {
        if (savePoster() != null) {
            ToastUtils.showShort(this, "海报已保存到相册");
        }
    }

    void sharePoster() {
        Uri uri = savePoster();
        if (uri != null) {
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), "分享海报"));
        }
    }

    void shareLink() {
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, mPoster.link), "分享链接"));
    }

    void copyLink() {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", mPoster.link));
        ToastUtils.showShort(this, "链接已复制");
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
    }

    @Override
    public void onTokenInvalidate() {
    }
}
