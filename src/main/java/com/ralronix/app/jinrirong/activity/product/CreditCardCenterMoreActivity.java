/*
 * Lists credit cards six per page. A pull to refresh restarts at page 1, and load-more asks for
 * the next page. Every request carries four filters: bank, card type, currency and annual fee.
 * Picking one sets its field and restarts at page 1. A page 1 reply replaces the list and later
 * pages append, while a failure steps page back. The bank names for the chooser and its label come
 * from a separate bank request made at start.
 */
package com.ralronix.app.jinrirong.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.jinrirong.activity.product.presenter.CreditCardListPresenter;
import com.ralronix.app.jinrirong.activity.product.view.CreditCardListView;
import com.ralronix.app.jinrirong.adpter.CreditCardAdapter;
import com.ralronix.app.jinrirong.fragment.home.HomePage2Fragment;
import com.ralronix.app.jinrirong.model.CreditCard;
import com.ralronix.app.jinrirong.model.credit_card.Bank;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All credit cards page by page (from 1), narrowed by bank (the "bank" extra chooses one at the
 * start), card type, currency and annual fee. Choosing a filter reloads from the first page.
 */
public class CreditCardCenterMoreActivity extends BaseMvpActivity<CreditCardListView, CreditCardListPresenter> implements CreditCardListView, OnLoadmoreListener {
    @BindView(R.id.rv_credit_card)
    RecyclerView mRvCreditCard;
    /**
     * Used only for load-more, since its own refresh is turned off in initView. The
     * SwipeRefreshLayout handles pull to refresh.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_choose_bank)
    FrameLayout mFlChooseBank;
    @BindView(R.id.fl_choose_card_type)
    FrameLayout mFlChooseCard;
    @BindView(R.id.fl_choose_coin_type)
    FrameLayout mFlChooseMoney;
    @BindView(R.id.fl_choose_year_fee)
    FrameLayout mFlChooseYearFee;

    /**
     * Shared with mAdapter, which reads it after each notifyDataSetChanged.
     */
    private final List<CreditCard> mCards = new ArrayList<>();
    private CreditCardAdapter mAdapter;
    private List<Bank> mBanks = new ArrayList<>();
    /**
     * Last page requested. onLoadmore raises it before sending, and researchData sets it back to
     * 1.
     */
    private int page = 1;
    private final int rows = 6;
    /**
     * For the bank, 0 means all banks and any other value is a bank id. The other three filters
     * hold the chosen index in their string array.
     */
    private int mBank;
    private int mCardType;
    private int mCoinType;
    private int mYearFee;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_credit_card_center_more;
    }

    @Override
    protected CreditCardListPresenter createPresenter() {
        return new CreditCardListPresenter();
    }

    @Override
    protected void initView() {
        // A missing extra leaves the bank filter at 0, all banks.
        mBank = getIntent().getIntExtra("bank", 0);
        mAdapter = new CreditCardAdapter(this, mCards);
        mRvCreditCard.setLayoutManager(new LinearLayoutManager(this));
        mRvCreditCard.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                researchData();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getBankList();
        researchData();
    }

    private void researchData() {
        // Resetting page before sending makes the reply clear the list. After pages 1 to 3 were
        // loaded, a new filter sends page 1 and the reply replaces those eighteen cards.
        page = 1;
        mPresenter.getCreditCardList(page, rows, mBank, mCardType, mCoinType, mYearFee);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Pre-increment sends the next page: with page at 1 this asks for page 2, and page stays 2
        // unless that request fails.
        mPresenter.getCreditCardList(++page, rows, mBank, mCardType, mCoinType, mYearFee);
    }

    @OnClick(R.id.fl_choose_bank)
    public void chooseBank() {
        // Entry 0 is all banks, so chooser index i maps to mBanks.get(i - 1). Index 3, for
        // example, gives the third bank's id.
        List<String> names = new ArrayList<>();
        names.add("全部银行");
        for (Bank bank : mBanks) {
            names.add(bank.getName());
        }
        HomePage2Fragment.choose(this, mFlChooseBank, names, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mBank = options1 == 0 ? 0 : mBanks.get(options1 - 1).getId();
                researchData();
            }
        });
    }

    @OnClick(R.id.fl_choose_card_type)
    public void chooseCardType() {
        // The chooser index is sent as the card type, so the value depends on the order of the
        // card_types array.
        HomePage2Fragment.choose(this, mFlChooseCard, Arrays.asList(getResources().getStringArray(R.array.card_types)), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mCardType = options1;
                researchData();
            }
        });
    }

    @OnClick(R.id.fl_choose_coin_type)
    public void chooseCoinType() {
        HomePage2Fragment.choose(this, mFlChooseMoney, Arrays.asList(getResources().getStringArray(R.array.coin_types)), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mCoinType = options1;
                researchData();
            }
        });
    }

    @OnClick(R.id.fl_choose_year_fee)
    public void chooseYearFee() {
        HomePage2Fragment.choose(this, mFlChooseYearFee, Arrays.asList(getResources().getStringArray(R.array.year_fees)), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mYearFee = options1;
                researchData();
            }
        });
    }

    @Override
    public void onGetCreditCardBankListSucceed(List<Bank> list) {
        // Once banks arrive, the bank chooser's label shows the name of the bank given by the
        // extra. With 0 or an unknown id it keeps its layout text. The frame's first child must be
        // a TextView.
        mBanks = list;
        for (Bank bank : list) {
            if (bank.getId() == mBank) {
                ((TextView) mFlChooseBank.getChildAt(0)).setText(bank.getName());
            }
        }
    }

    @Override
    public void onGetCreditCardListSucceed(List<CreditCard> list) {
        mRefreshLayout.setRefreshing(false);
        refreshLayout.finishLoadmore();
        // Page 1 replaces the list and later pages are appended; an empty page adds nothing.
        if (page == 1) {
            mCards.clear();
        }
        mCards.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A later page that fails (past the last one) is asked again by the next load-more.
     */
    @Override
    public void onGetCreditCardListFailed(String msg) {
        mRefreshLayout.setRefreshing(false);
        refreshLayout.finishLoadmore();
        // If page 3 fails, page drops to 2 and the next onLoadmore sends 3 again. Page 1 is never
        // lowered to 0.
        if (page > 1) {
            page--;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        // Stops both spinners so neither keeps turning after a failed request; page is left
        // unchanged.
        mRefreshLayout.setRefreshing(false);
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onTokenInvalidate() {
    }
}
