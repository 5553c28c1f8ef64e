/*
 * Shows one credit card. initData asks the presenter for the card whose id comes in the "id"
 * intent extra, or 0 when the extra is absent. The presenter answers through
 * onGetCreditCardDetailSucceed, which fills the text views, loads both images with Glide and lists
 * the rights. That callback also stores the detail in mDetail, where the submit button finds the
 * card's name and apply URL, so a press before the answer arrives does nothing. The loading
 * callbacks show and hide the base class dialog, and network and token failures change nothing on
 * screen.
 */
package com.ralronix.app.jinrirong.activity.product;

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
import com.ralronix.app.jinrirong.activity.product.presenter.CreditCardDetailPresenter;
import com.ralronix.app.jinrirong.activity.product.view.CreditCardDetailView;
import com.ralronix.app.jinrirong.adpter.TextListAdapter;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
import com.ralronix.app.jinrirong.model.CreditCardDetail;

/**
 * One credit card (the "id" extra): cover, annual fee, points, interest-free days, level, issuer
 * and rights; submit opens the card's apply page.
 */
public class CreditCardDetailActivity extends BaseMvpActivity<CreditCardDetailView, CreditCardDetailPresenter> implements CreditCardDetailView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_year_fee)
    TextView mTvYearFee;
    @BindView(R.id.tv_year_fee_desc)
    TextView mTvYearFeeDesc;
    @BindView(R.id.tv_jifen)
    TextView mTvJiFen;
    @BindView(R.id.tv_jifen_desc)
    TextView mTvJiFenDesc;
    @BindView(R.id.tv_mianxi)
    TextView mTvMianXi;
    @BindView(R.id.tv_mianxi_desc)
    TextView mTvMianXiDesc;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.iv_organization)
    ImageView mIvOrganization;
    @BindView(R.id.rv_rights)
    RecyclerView mRvRights;

    /**
     * Null until the presenter delivers the detail; it is submit's only source for the apply URL.
     */
    private CreditCardDetail mDetail;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_credit_card_detail;
    }

    @Override
    protected CreditCardDetailPresenter createPresenter() {
        return new CreditCardDetailPresenter();
    }

    @Override
    protected void initView() {
        // The layout manager has to be in place before the rights adapter arrives, or the
        // RecyclerView shows nothing.
        mRvRights.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        mPresenter.getCreditCardDetail(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void onGetCreditCardDetailSucceed(CreditCardDetail creditCardDetail) {
        mDetail = creditCardDetail;
        mTvTitle.setText(creditCardDetail.getName());
        mTvYearFee.setText(creditCardDetail.getYearFee());
        mTvYearFeeDesc.setText(creditCardDetail.getYearFeeDesc());
        mTvJiFen.setText(creditCardDetail.getJifen());
        mTvJiFenDesc.setText(creditCardDetail.getJifenDesc());
        mTvMianXi.setText(creditCardDetail.getMianxi());
        mTvMianXiDesc.setText(creditCardDetail.getMianxiDesc());
        mTvLevel.setText(creditCardDetail.getLevel());
        // Each image keeps its placeholder from the mipmaps until Glide has loaded the URL from
        // the detail.
        Glide.with(this).load(creditCardDetail.getImg()).apply(new RequestOptions().placeholder(R.mipmap.bank_card)).into(mIvCover);
        Glide.with(this).load(creditCardDetail.getOrganizationImg()).apply(new RequestOptions().placeholder(R.mipmap.bg_avatar)).into(mIvOrganization);
        // A fresh adapter replaces the old one on every success, so a repeated load shows only the
        // latest rights and does not add to the earlier rows.
        mRvRights.setAdapter(new TextListAdapter(creditCardDetail.getRights(), null));
    }

    /**
     * Does nothing until the detail, with its apply page, has arrived.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        if (mDetail != null) {
            startActivity(MyWebViewActivity.getIntent(this, mDetail.getName(), mDetail.getApplyUrl()));
        }
    }

    @Override
    public void showLoadingView() {
        // Both loading callbacks hand off to the base class dialog helpers, so the dialog stays up
        // while the presenter's request runs.
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    /**
     * Left empty: if the first load fails, mDetail stays null and the submit button keeps doing
     * nothing.
     */
    @Override
    public void onNetworkConnectFailed() {
    }

    @Override
    public void onTokenInvalidate() {
    }
}
