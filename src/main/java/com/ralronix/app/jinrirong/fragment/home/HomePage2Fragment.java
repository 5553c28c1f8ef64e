/*
 * Shows loan products one page of six at a time, narrowed by three filters. lazyLoadData fetches
 * the three filter option lists and the first page. Each filter click builds a picker whose first
 * entry means no limit, stores the chosen value and restarts from page 0. Load-more asks for the
 * next page. The success and failure callbacks read the shared page counter to decide whether to
 * replace or extend the list, or to step the counter back.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.adpter.LoanAdapter;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.fragment.home.presenter.DiscoverLoanPresenter;
import com.ralronix.app.jinrirong.fragment.home.view.DiscoverLoanView;
import com.ralronix.app.jinrirong.model.IHaveInfo;
import com.ralronix.app.jinrirong.model.LoanProduct;
import com.ralronix.app.jinrirong.model.MoneyInfo;
import com.ralronix.app.jinrirong.model.NeedInfo;
import com.ralronix.app.jinrirong.model.StudyProduct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loan market tab of the second main screen: loans page by page (from 0), narrowed by term, amount
 * and loan type, whose choices come from the server. Choosing one reloads from the first page.
 * CreditCardCenterMoreActivity offers its filters through the static choose here.
 */
public class HomePage2Fragment extends BaseMvpFragment<DiscoverLoanView, DiscoverLoanPresenter> implements DiscoverLoanView, OnLoadmoreListener {
    @BindView(R.id.rv_product)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_choose_sort)
    FrameLayout mFlChooseTerm;
    @BindView(R.id.fl_choose_money)
    FrameLayout mFlChooseMoney;
    @BindView(R.id.fl_choose_type)
    FrameLayout mFlChooseType;

    /**
     * Backs the adapter built in initView; it is cleared and refilled in place and never replaced,
     * so that adapter keeps seeing the current rows.
     */
    private final List<LoanProduct> mLoanProductList = new ArrayList<>();
    private LoanAdapter mLoanAdapter;
    /**
     * Option lists start empty and are filled by the presenter callbacks, so a picker opened
     * before they arrive holds only its no-limit entry.
     */
    private List<MoneyInfo> termList = new ArrayList<>();
    private List<MoneyInfo> mMoneyInfoList = new ArrayList<>();
    private List<IHaveInfo> mIHaveInfoList = new ArrayList<>();
    /**
     * Index of the last page requested: researchData resets it to 0, onLoadmore pre-increments it,
     * and a failed later page steps it back.
     */
    private int page = 0;
    private final int rows = 6;
    /**
     * These three values are sent with every list request; 0 means no limit and is set when the
     * picker's first entry is chosen.
     */
    private int mTimelimit;
    private int mMaxAmount;
    private int mType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_page2, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initView() {
        mLoanAdapter = new LoanAdapter(getActivity(), mLoanProductList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mLoanAdapter);
        // Pull-down belongs to the SwipeRefreshLayout; the SmartRefreshLayout is used only for
        // loading more at the bottom.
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
    protected DiscoverLoanPresenter createPresenter() {
        return new DiscoverLoanPresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        // The option lists are fetched alongside the first page, and each picker fills in once its
        // callback has stored the list.
        getPresenter().getTermList();
        getPresenter().getMoneyTypeList();
        getPresenter().getIHaveTypeList();
        researchData();
    }

    /**
     * The first page under the chosen filters.
     */
    private void researchData() {
        // Resetting page before the request makes onGetLoanListSucceed clear the old rows when
        // this page arrives.
        page = 0;
        getPresenter().getLoanListByType(page, rows, mTimelimit, mMaxAmount, mType);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Pre-increment: after page 0 this asks for page 1, and onGetLoanListFailed undoes the
        // step.
        getPresenter().getLoanListByType(++page, rows, mTimelimit, mMaxAmount, mType);
    }

    @OnClick(R.id.fl_choose_sort)
    public void chooseSort() {
        List<String> names = new ArrayList<>();
        // Entry 0 is the no-limit choice, so each server entry sits one place later in names than
        // in termList.
        names.add("期限不限");
        for (MoneyInfo info : termList) {
            names.add(info.getName());
        }
        choose(getActivity(), mFlChooseTerm, names, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: picking names index 2 takes termList.get(1).getValue(), while index 0
                // resets the limit to 0.
                mTimelimit = options1 == 0 ? 0 : termList.get(options1 - 1).getValue();
                researchData();
            }
        });
    }

    @OnClick(R.id.fl_choose_money)
    public void chooseMoney() {
        List<String> names = new ArrayList<>();
        names.add("金额不限");
        for (MoneyInfo info : mMoneyInfoList) {
            names.add(info.getName());
        }
        choose(getActivity(), mFlChooseMoney, names, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Same offset as the term filter: index 0 clears the amount limit, and index n
                // uses entry n-1's value.
                mMaxAmount = options1 == 0 ? 0 : mMoneyInfoList.get(options1 - 1).getValue();
                researchData();
            }
        });
    }

    @OnClick(R.id.fl_choose_type)
    public void chooseType() {
        List<String> names = new ArrayList<>();
        names.add("类型不限");
        for (IHaveInfo info : mIHaveInfoList) {
            names.add(info.getName());
        }
        choose(getActivity(), mFlChooseType, names, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The type filter sends the entry's id rather than a value; 0 still means any
                // type.
                mType = options1 == 0 ? 0 : mIHaveInfoList.get(options1 - 1).getId();
                researchData();
            }
        });
    }

    /**
     * Offers the names; the chosen one is shown on the filter, then told to the listener.
     */
    public static void choose(Context context, final FrameLayout filter, final List<String> names, final OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ((TextView) filter.getChildAt(0)).setText(names.get(options1));
                listener.onOptionsSelect(options1, option2, options3, v);
            }
        }).build();
        // Single-column picker, so the second and third option indexes passed on are not used by
        // this class's three filters.
        picker.setPicker(names);
        picker.show();
    }

    @Override
    public void onGetTermListSucceed(List<MoneyInfo> moneyInfoList) {
        // The list reference is swapped, so the next picker opened reads the new entries.
        termList = moneyInfoList;
    }

    @Override
    public void onGetMoneyTypeListSucceed(List<MoneyInfo> moneyInfoList) {
        mMoneyInfoList = moneyInfoList;
    }

    @Override
    public void onGetIHaveTypeListSucceed(List<IHaveInfo> iHaveInfoList) {
        mIHaveInfoList = iHaveInfoList;
    }

    @Override
    public void onGetNeedListSucceed(List<NeedInfo> needInfoList) {
    }

    @Override
    public void onGetLoanListSucceed(List<LoanProduct> loans) {
        // Both indicators stop, whichever of pull-down or load-more started the request.
        mRefreshLayout.setRefreshing(false);
        refreshLayout.finishLoadmore();
        // Page 0 is a fresh search, so the old rows are dropped; later pages are appended.
        if (page == 0) {
            mLoanProductList.clear();
        }
        mLoanProductList.addAll(loans);
        mLoanAdapter.notifyDataSetChanged();
    }

    /**
     * A later page that fails (past the last one) is asked again by the next load-more.
     */
    @Override
    public void onGetLoanListFailed(String msg) {
        mRefreshLayout.setRefreshing(false);
        refreshLayout.finishLoadmore();
        // Example: a failure on page 3 leaves page at 2, so the next load-more requests page 3
        // again.
        if (page > 0) {
            page--;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetStudyListSucess(List<StudyProduct> studyProducts) {
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        // Only the indicators stop; unlike the failure callback, page is not stepped back.
        mRefreshLayout.setRefreshing(false);
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onTokenInvalidate() {
    }
}
