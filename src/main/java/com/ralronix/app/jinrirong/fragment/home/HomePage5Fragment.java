/*
 * Shows credit-card offers: three bank tiles and two card lists, one recommended and one
 * quick-open. lazyLoadData fires three presenter requests, and each success callback fills its own
 * part. The bank list is kept in mBanks so that the tile clicks can look up a bank id. The static
 * helpers showBanks, openMore and toggle take the views and data as parameters and hold no state.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.product.CreditCardCenterMoreActivity;
import com.ralronix.app.jinrirong.activity.product.presenter.CreditCardCenterPresenter;
import com.ralronix.app.jinrirong.activity.product.view.CreditCardCenterView;
import com.ralronix.app.jinrirong.adpter.CreditCardAdapter;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.model.CreditCard;
import com.ralronix.app.jinrirong.model.credit_card.Bank;

import java.util.ArrayList;
import java.util.List;

/**
 * Credit card tab of the second main screen: three bank tiles, the recommended cards and the
 * quick-open cards (shown or hidden by the toggle). A tile opens all cards of its bank; more opens
 * all cards. CreditCardCenterActivity shows the same page through the statics here.
 */
public class HomePage5Fragment extends BaseMvpFragment<CreditCardCenterView, CreditCardCenterPresenter> implements CreditCardCenterView {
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
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_3)
    ImageView mIv3;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindViews({R.id.tv_title1, R.id.tv_title2, R.id.tv_title3})
    List<TextView> mTvTitleList;
    @BindViews({R.id.tv_sub1, R.id.tv_sub2, R.id.tv_sub3})
    List<TextView> mTvSubList;

    /**
     * Starts empty, so a tile tapped before the bank list arrives opens the list with no bank
     * extra.
     */
    private List<Bank> mBanks = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_page5, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initView() {
        // A tab has nowhere to go back to.
        back.setVisibility(View.GONE);
        // Only layout managers are set here; a new adapter is created for each result.
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                lazyLoadData();
            }
        });
    }

    @Override
    protected CreditCardCenterPresenter createPresenter() {
        return new CreditCardCenterPresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        // These are three independent requests, and only the recommend callback stops the
        // pull-down spinner.
        getPresenter().getBankList();
        getPresenter().getRecommendList();
        getPresenter().getQuickOpenList();
    }

    @Override
    public void OnGetCreditCardRecommendListSucceed(List<CreditCard> list) {
        mRefreshLayout.setRefreshing(false);
        // A new adapter replaces the old list on each result instead of updating it.
        mRecyclerView1.setAdapter(new CreditCardAdapter(getActivity(), list));
    }

    @Override
    public void OnGetQuickOpenCardListSucceed(List<CreditCard> list) {
        mRecyclerView2.setAdapter(new CreditCardAdapter(getActivity(), list));
    }

    @Override
    public void onGetCreditCardBankListSucceed(List<Bank> list) {
        mBanks = list;
        showBanks(getActivity(), list, new ImageView[]{mIv1, mIv2, mIv3}, mTvTitleList, mTvSubList);
    }

    /**
     * The first three banks on the tiles: logo, name and line.
     */
    public static void showBanks(Context context, List<Bank> banks, ImageView[] logos, List<TextView> titles, List<TextView> subs) {
        // The loop stops at the shorter of the tile count and the list: with two banks, the third
        // tile keeps its earlier texts and image.
        for (int i = 0; i < logos.length && i < banks.size(); i++) {
            titles.get(i).setText(banks.get(i).getName());
            subs.get(i).setText(banks.get(i).getDesc());
            // The bank_card image shows while the logo loads; no error image is set.
            Glide.with(context).load(banks.get(i).getImg()).apply(new RequestOptions().placeholder(R.mipmap.bank_card)).into(logos[i]);
        }
    }

    /**
     * All cards, of the index-th bank when that tile has one (-1: of every bank).
     */
    public static void openMore(Context context, List<Bank> banks, int index) {
        Intent intent = new Intent(context, CreditCardCenterMoreActivity.class);
        // An index outside the list, such as -1 or a tile with no bank behind it, leaves the
        // intent without a bank extra.
        if (index >= 0 && index < banks.size()) {
            intent.putExtra("bank", banks.get(index).getId());
        }
        context.startActivity(intent);
    }

    /**
     * Shows the quick-open list when hidden and hides it when shown; the pointer turns with it.
     */
    public static void toggle(RecyclerView list, ImageView pointer) {
        // INVISIBLE counts as hidden, so a tap from any non-visible state shows the list.
        boolean show = list.getVisibility() != View.VISIBLE;
        list.setVisibility(show ? View.VISIBLE : View.GONE);
        // The pointer is turned 180 degrees while the list is shown and 0 while it is hidden.
        pointer.setRotation(show ? 180 : 0);
    }

    @OnClick(R.id.ll_card1)
    public void card1() {
        // The tiles pass positions 0 to 2, the same order in which showBanks filled them.
        openMore(getActivity(), mBanks, 0);
    }

    @OnClick(R.id.ll_card2)
    public void card2() {
        openMore(getActivity(), mBanks, 1);
    }

    @OnClick(R.id.ll_card3)
    public void card3() {
        openMore(getActivity(), mBanks, 2);
    }

    @OnClick(R.id.ll_toggle_list)
    public void toggleList() {
        toggle(mRecyclerView2, mIvPointer);
    }

    @OnClick({R.id.tv_more_1, R.id.tv_more_2})
    public void gotoMorePage() {
        // Both more links share this handler.
        openMore(getActivity(), mBanks, -1);
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        // Only the spinner stops; the lists and tiles keep what they showed.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onTokenInvalidate() {
    }
}
