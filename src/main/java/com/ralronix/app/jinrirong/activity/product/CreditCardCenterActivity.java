/*
 * Shows the credit card centre as its own screen, using the credit card tab's layout plus a back
 * view. initData asks for banks, recommended cards and quick-open cards, and each reply fills its
 * own part. A pull to refresh sends all three requests again. The bank list is kept so the bank
 * tiles and more links can pass it to HomePage5Fragment.openMore with an index.
 */
package com.ralronix.app.jinrirong.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.jinrirong.activity.product.presenter.CreditCardCenterPresenter;
import com.ralronix.app.jinrirong.activity.product.view.CreditCardCenterView;
import com.ralronix.app.jinrirong.adpter.CreditCardAdapter;
import com.ralronix.app.jinrirong.fragment.home.HomePage5Fragment;
import com.ralronix.app.jinrirong.model.CreditCard;
import com.ralronix.app.jinrirong.model.credit_card.Bank;

import java.util.ArrayList;
import java.util.List;

/**
 * The credit card centre as a screen of its own, opened from the home page's card categories:
 * the page of the credit card tab, with a way back.
 */
public class CreditCardCenterActivity extends BaseMvpActivity<CreditCardCenterView, CreditCardCenterPresenter> implements CreditCardCenterView {
    @BindView(R.id.rv_card)
    RecyclerView mRecyclerView1;
    @BindView(R.id.rv_card2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.iv_2)
    ImageView mIv2;
    @BindView(R.id.iv_pointer)
    ImageView mIvPointer;
    @BindView(R.id.iv_3)
    ImageView mIv3;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindViews({R.id.tv_title1, R.id.tv_title2, R.id.tv_title3})
    List<TextView> mTvTitleList;
    @BindViews({R.id.tv_sub1, R.id.tv_sub2, R.id.tv_sub3})
    List<TextView> mTvSubList;

    /**
     * Empty until the bank reply arrives. A tap on a tile or a more link before then passes an
     * empty list.
     */
    private List<Bank> mBanks = new ArrayList<>();

    @Override
    protected int setContentLayoutRes() {
        return R.layout.fragment_home_page5;
    }

    @Override
    protected CreditCardCenterPresenter createPresenter() {
        return new CreditCardCenterPresenter();
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen only; the tab's page has no screen of its own to close.
                finish();
            }
        });
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reruns all three requests. Only the recommend reply and a network failure stop
                // the spinner.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getBankList();
        mPresenter.getRecommendList();
        mPresenter.getQuickOpenList();
    }

    @Override
    public void OnGetCreditCardRecommendListSucceed(List<CreditCard> list) {
        mRefreshLayout.setRefreshing(false);
        // Each reply installs a new adapter over the list it got, replacing the earlier list
        // rather than merging with it.
        mRecyclerView1.setAdapter(new CreditCardAdapter(this, list));
    }

    @Override
    public void OnGetQuickOpenCardListSucceed(List<CreditCard> list) {
        mRecyclerView2.setAdapter(new CreditCardAdapter(this, list));
    }

    @Override
    public void onGetCreditCardBankListSucceed(List<Bank> list) {
        mBanks = list;
        HomePage5Fragment.showBanks(this, list, new ImageView[]{mIv1, mIv2, mIv3}, mTvTitleList, mTvSubList);
    }

    @OnClick({R.id.tv_more_1, R.id.tv_more_2})
    public void gotoMorePage() {
        // The more links pass -1; the three tiles pass 0, 1 and 2 in tile order.
        HomePage5Fragment.openMore(this, mBanks, -1);
    }

    @OnClick(R.id.ll_card1)
    public void card1() {
        HomePage5Fragment.openMore(this, mBanks, 0);
    }

    @OnClick(R.id.ll_card2)
    public void card2() {
        HomePage5Fragment.openMore(this, mBanks, 1);
    }

    @OnClick(R.id.ll_card3)
    public void card3() {
        HomePage5Fragment.openMore(this, mBanks, 2);
    }

    @OnClick(R.id.ll_toggle_list)
    public void toggleList() {
        // Folding acts on the quick-open list and its pointer image.
        HomePage5Fragment.toggle(mRecyclerView2, mIvPointer);
    }

    /**
     * Both loading views are empty; the swipe spinner is the only progress shown.
     */
    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        // Stops the spinner so a failed refresh does not leave it turning.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onTokenInvalidate() {
    }
}
