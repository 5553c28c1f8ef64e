/*
 * Shows one loan product, fetched by the id that launchActivity puts in the "id" extra. initData
 * asks the presenter for the detail, and the pull-to-refresh listener calls it again.
 * onGetProductDetailSucceed fills the header views and three text lists and keeps the product in
 * mProduct. applyNow reads mProduct to choose between login, the recommend screen and the
 * product's own link. hideLoadingView and a network failure stop the refresh spinner, and
 * showLoadingView does nothing.
 */
package com.ralronix.app.jinrirong.activity.product;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.WebUtils;
import com.ralronix.app.jinrirong.activity.product.presenter.ProductDetailPresenter;
import com.ralronix.app.jinrirong.activity.product.view.ProductDetailView;
import com.ralronix.app.jinrirong.activity.user.LoginActivity;
import com.ralronix.app.jinrirong.adpter.LoanAdapter;
import com.ralronix.app.jinrirong.adpter.TextListAdapter;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.LoanProduct;

/**
 * One loan product (the "id" extra): amount, term, fee, applicants, pass rate, description, and
 * its conditions, steps and needed papers. Apply opens the product as a tap on its row in
 * LoanAdapter does.
 */
public class ProductDetailActivity extends BaseMvpActivity<ProductDetailView, ProductDetailPresenter> implements ProductDetailView {
    @BindView(R.id.rv_condition)
    RecyclerView mRvCondition;
    @BindView(R.id.rv_strategy)
    RecyclerView mRvStrategy;
    @BindView(R.id.rv_require)
    RecyclerView mRvRequire;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_apply_num)
    TextView mTvApplyNum;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.iv_img)
    ImageView mIvIcon;
    @BindView(R.id.tv_pass_rate)
    TextView mTvPassRate;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Null until the first successful reply; applyNow returns early while it is null.
     */
    private LoanProduct mProduct;

    public static void launchActivity(Context context, int id) {
        context.startActivity(new Intent(context, ProductDetailActivity.class).putExtra("id", id));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter();
    }

    @Override
    protected void initView() {
        // Each of the three lists needs its own layout manager before its adapter is set.
        mRvCondition.setLayoutManager(new LinearLayoutManager(this));
        mRvStrategy.setLayoutManager(new LinearLayoutManager(this));
        mRvRequire.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getProductDetail(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void onGetProductDetailSucceed(LoanProduct loanProduct) {
        mProduct = loanProduct;
        mTvTitle.setText(loanProduct.getName());
        mTvMoney.setText(loanProduct.getMoneytypemax());
        // The 月 suffix marks the term in months, so 12 becomes "12月"; the fee rate gets "%" the
        // same way on the next line.
        mTvDays.setText(loanProduct.getJktimesmax() + "月");
        mTvFee.setText(loanProduct.getMouthfeeRate() + "%");
        // The applicant count goes in front of the fixed text, so 3000 gives "3000人已拿到钱".
        mTvApplyNum.setText(String.format("%s人已拿到钱", loanProduct.getAppNumbs()));
        mTvPassRate.setText(loanProduct.getPassRate());
        mTvDesc.setText(loanProduct.getDesc());
        Glide.with(this).load(loanProduct.getLogurl()).apply(new RequestOptions().placeholder(R.mipmap.bg_avatar)).into(mIvIcon);
        // Each list gets a fresh adapter on every success, so a refresh replaces the rows rather
        // than adding to them.
        mRvCondition.setAdapter(new TextListAdapter(loanProduct.getConditions(), null));
        mRvStrategy.setAdapter(new TextListAdapter(loanProduct.getStrategy(), null));
        mRvRequire.setAdapter(new TextListAdapter(loanProduct.getNeedIDs(), null));
    }

    /**
     * Logged out: login. Else the detail page for products that show one; other products are
     * counted and their link opened, in the app's web page for link type 1.
     */
    @OnClick(R.id.btn_apply)
    public void applyNow() {
        if (mProduct == null) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if ("1".equals(mProduct.getShowDetailAndroid())) {
            ProductRecommandActivity.launchActivity(this, mProduct);
        } else {
            // The tap is counted before the link opens, whichever way it opens.
            LoanAdapter.productStatistics(mProduct.getID());
            if (mProduct.getLinkType() == 1) {
                startActivity(MyWebViewActivity.getIntent(this, mProduct.getName(), mProduct.getOpenurl()));
            } else {
                WebUtils.goToWebView(this, mProduct.getOpenurl());
            }
        }
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
        // Clearing the swipe spinner when loading ends covers both the first load and a pull to
        // refresh.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onNetworkConnectFailed() {
        // A failed connection also clears the spinner, so the refresh indicator does not stay
        // spinning.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onTokenInvalidate() {
    }
}
