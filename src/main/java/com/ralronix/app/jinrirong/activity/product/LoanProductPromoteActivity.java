/*
 * Shows how to earn by promoting one loan product, which launchActivity passes in as the
 * serializable "product" extra. initView reads that product, sets up four vertical lists and
 * installs a pull-to-refresh listener that calls initData again. initData asks the presenter for
 * the promotion info and for a top banner. showPromoteInfo turns the reply into text rows for the
 * ranking and the three note lists and fills up to three commission tier rows, and showTopImg
 * loads the first banner. generateQrCode passes the product id on to the poster screen.
 */
package com.ralronix.app.jinrirong.activity.product;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralronix.app.R;
import com.ralronix.app.common.adapter.TextListAdapter;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.product.presenter.LoanProductPromotePresenter;
import com.ralronix.app.jinrirong.activity.product.view.LoanProductPromoteView;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ProductBean;
import com.ralronix.app.jinrirong.model.RankListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品推广: a product's month ranking, settlement, how to take part, salary notes and commission
 * tiers; pull to refresh; generate opens its posters.
 */
public class LoanProductPromoteActivity extends BaseMvpActivity<LoanProductPromoteView, LoanProductPromotePresenter> implements LoanProductPromoteView {
    @BindView(R.id.iv_top_img)
    ImageView ivTopImg;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_rank)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_jiesuan)
    RecyclerView mRvJieSuan;
    @BindView(R.id.rv_canyufangshi)
    RecyclerView mRvCanYuFangShi;
    @BindView(R.id.rv_gongzijieshao)
    RecyclerView mRvGongZiJieShao;
    @BindView(R.id.tv_one_label)
    TextView mTvOneLabel;
    @BindView(R.id.tv_one_base)
    TextView mTvOneBase;
    @BindView(R.id.tv_one_total)
    TextView mTvOneTotal;
    @BindView(R.id.tv_two_label)
    TextView mTvTwoLabel;
    @BindView(R.id.tv_two_base)
    TextView mTvTwoBase;
    @BindView(R.id.tv_two_extra)
    TextView mTvTwoExtra;
    @BindView(R.id.tv_two_total)
    TextView mTvTwoTotal;
    @BindView(R.id.tv_three_label)
    TextView mTvThreeLabel;
    @BindView(R.id.tv_three_base)
    TextView mTvThreeBase;
    @BindView(R.id.tv_three_extra)
    TextView mTvThreeExtra;
    @BindView(R.id.tv_three_total)
    TextView mTvThreeTotal;
    @BindView(R.id.tv_base_salary)
    TextView mTvBaseSalary;
    @BindView(R.id.tv_up_salary)
    TextView mTvUpSalary;
    /**
     * Read from the intent in initView; initData and generateQrCode both dereference it, so
     * initView has to run before them.
     */
    private ProductBean mProduct;

    public static void launchActivity(Context context, ProductBean product) {
        // The product travels as a Serializable extra, the form in which initView reads it back.
        context.startActivity(new Intent(context, LoanProductPromoteActivity.class).putExtra("product", product));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_loan_product_promote;
    }

    @Override
    protected LoanProductPromotePresenter createPresenter() {
        return new LoanProductPromotePresenter();
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        mProduct = (ProductBean) getIntent().getSerializableExtra("product");
        tvProduct.setText(mProduct.name);
        Glide.with(this).load(mProduct.logo).into(ivProduct);
        // Each of the four lists gets its own vertical layout manager, because one LayoutManager
        // cannot be attached to more than one RecyclerView.
        for (RecyclerView list : new RecyclerView[]{mRecyclerView, mRvJieSuan, mRvCanYuFangShi, mRvGongZiJieShao}) {
            list.setLayoutManager(new LinearLayoutManager(this));
        }
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh re-runs both requests. showPromoteInfo and onNetworkConnectFailed stop
                // the spinner, and the banner reply does not.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.requestPromoteInfo(UserManager.getInstance().getToken(), mProduct.id);
        mPresenter.getTopImg();
    }

    @Override
    public void showPromoteInfo(HttpRespond<RankListBean> listBeanList) {
        // The spinner stops before the result check, so a refused reply also ends the refresh.
        mRefreshLayout.setRefreshing(false);
        if (listBeanList.result != 1) {
            ToastUtils.showShort(this, listBeanList.message);
            return;
        }
        RankListBean info = listBeanList.data;
        tvDate.setText(info.date + " 推广排行");
        List<String[]> ranks = new ArrayList<>();
        // Rank rows are numbered from 1: with ranks A earning 50 and B earning 30, the rows read
        // "1  A" with "50元" and "2  B" with "30元".
        for (int i = 0; i < info.rank.size(); i++) {
            ranks.add(new String[]{(i + 1) + "  " + info.rank.get(i).name, info.rank.get(i).money + "元"});
        }
        mRecyclerView.setAdapter(adapter(ranks));
        mRvJieSuan.setAdapter(adapter(lines(info.jiesuan)));
        mRvCanYuFangShi.setAdapter(adapter(lines(info.canyu)));
        mRvGongZiJieShao.setAdapter(adapter(lines(info.gongzi)));
        // Each row of the matrix holds label, base, extra and total in columns 0 to 3. Tier one
        // has no extra view, which is why its third slot is null.
        TextView[][] tiers = {{mTvOneLabel, mTvOneBase, null, mTvOneTotal},
                {mTvTwoLabel, mTvTwoBase, mTvTwoExtra, mTvTwoTotal},
                {mTvThreeLabel, mTvThreeBase, mTvThreeExtra, mTvThreeTotal}};
        // The loop is bounded by both sizes. With two tiers from the server only rows one and two
        // are filled and row three keeps its earlier text; with four tiers, the fourth is ignored.
        for (int i = 0; i < tiers.length && i < info.tiers.size(); i++) {
            RankListBean.Tier tier = info.tiers.get(i);
            tiers[i][0].setText(tier.label);
            tiers[i][1].setText(tier.base);
            if (tiers[i][2] != null) {
                // The extra amount gets a leading plus sign, so extra "20" reads "+20".
                tiers[i][2].setText("+" + tier.extra);
            }
            tiers[i][3].setText(tier.total);
        }
        mTvBaseSalary.setText(info.baseSalary);
        mTvUpSalary.setText(info.upSalary);
    }

    /**
     * Turns one-column notes into two-cell rows with an empty right cell, the same shape the rank
     * rows use.
     */
    private static List<String[]> lines(List<String> texts) {
        List<String[]> rows = new ArrayList<>();
        for (String text : texts) {
            rows.add(new String[]{text, ""});
        }
        return rows;
    }

    private static TextListAdapter adapter(List<String[]> rows) {
        TextListAdapter adapter = new TextListAdapter();
        adapter.addRows(rows, true, Integer.MAX_VALUE);
        return adapter;
    }

    @Override
    public void showTopImg(HttpRespond<List<HomeBanner>> homeBanners) {
        // Only the first banner is used. A failed or empty reply changes nothing, so the previous
        // top image stays.
        if (homeBanners.result == 1 && !homeBanners.data.isEmpty()) {
            Glide.with(this).load(homeBanners.data.get(0).getImg()).into(ivTopImg);
        }
    }

    void generateQrCode() {
        // The poster screen reads this "id" extra to request the product's posters.
        startActivity(new Intent(this, GenerateProductPromotePosterActivity.class).putExtra("id", mProduct.id));
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        // Only the refresh spinner needs stopping here, since the loading callbacks are empty and
        // this screen shows no dialog.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onTokenInvalidate() {
    }
}
