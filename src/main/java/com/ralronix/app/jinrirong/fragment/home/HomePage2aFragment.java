/*
 * Shows a paged list of loan products in a single column and keeps that list in step with the
 * presenter's answers. The first lazy load and a swipe-down on the SwipeRefreshLayout both set
 * page to 0 and call researchData. Reaching the bottom of the SmartRefreshLayout calls onLoadmore,
 * which advances page before asking for the next six items. Results come back through the
 * DiscoverLoanView callbacks: onGetLoanListSucceed replaces the items for page 0 and appends them
 * otherwise, and onGetLoanListFailed undoes the page step. Views are bound in onCreateView and the
 * adapter is built in onActivityCreated, and these callbacks use both.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * Serves as the presenter's view for loan listings and as the load-more listener of the
 * SmartRefreshLayout.
 */
public class HomePage2aFragment extends BaseMvpFragment<DiscoverLoanView, DiscoverLoanPresenter> implements DiscoverLoanView, OnLoadmoreListener {
    @BindView(R.id.rv_product)
    RecyclerView mRecyclerView;
    LoanAdapter mLoanAdapter;
    /**
     * This is set by the first instance whose view is created. Later instances leave it unchanged
     * until that one is destroyed.
     */
    private static volatile HomePage2aFragment instance = null;//定义成单例模式
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page index sent to getLoanListNew; 0 is the only value for which a successful
     * answer replaces the list instead of appending to it.
     */
    int page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_home_page2a, container, false);
        // Fills the @BindView fields from the new layout; onActivityCreated and the callbacks
        // below use them, so binding has to happen before those run.
        ButterKnife.bind(this, itemView);
        if (instance == null) {
            instance = this;
        }
        return itemView;
    }

    /**
     * The same list object is handed to the adapter in onActivityCreated, so it is only ever
     * cleared and appended to here, each time followed by notifyDataSetChanged.
     */
    private List<LoanProduct> mLoanProductList = new ArrayList<>();

    @Override
    protected void initData() {


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLoanAdapter = new LoanAdapter(getActivity(), mLoanProductList, true);
        mRecyclerView.setAdapter(mLoanAdapter);
        // A span count of 1 gives one item per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Pull-down refresh belongs to the SwipeRefreshLayout; this layout only supplies
        // load-more, which is delivered to onLoadmore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromServer();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static HomePage2aFragment getInstance() {
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Page 0 makes the next successful answer replace the whole list rather than extend it.
     */
    private void getDataFromServer() {
        page=0;
        researchData();
    }


    @Override
    public void onNetworkConnectFailed() {
        mRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onTokenInvalidate() {

    }

    public void researchData() {
        // Asks for the current page with rows (6) items; onLoadmore passes the same three trailing
        // values, so both paths query the same listing.
        getPresenter().getLoanListNew(page, rows, 0, 1, 0);
    }

    @Override
    public void onGetIHaveTypeListSucceed(List<IHaveInfo> iHaveInfoList) {
        mRefreshLayout.setRefreshing(false);
        mIHaveInfoList = iHaveInfoList;
    }

    @Override
    public void onGetTermListSucceed(List<MoneyInfo> moneyInfoList) {
        mRefreshLayout.setRefreshing(false);//结束刷新
        termList = moneyInfoList;
        mRefreshLayout.setRefreshing(false);
        List<String> timeInfos = new ArrayList<>();
        timeInfos.add("期限不限");
        for (MoneyInfo info : termList) {
            timeInfos.add(info.getName());
        }

    }

    @Override
    public void onGetMoneyTypeListSucceed(List<MoneyInfo> moneyInfoList) {

    }

    @Override
    public void onGetNeedListSucceed(List<NeedInfo> needInfoList) {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetLoanListSucceed(List<LoanProduct> objects) {
        mRefreshLayout.setRefreshing(false);
        refreshLayout.finishLoadmore();
        // Example: a refresh sets page 0, so the list is cleared and refilled with, say, 6 items;
        // one load-more then sets page 1, and the next 6 are added after them, giving 12.
        if (page == 0) {
            mLoanProductList.clear();
        }
        mLoanProductList.addAll(objects);
        mLoanAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetLoanListFailed(String msg) {
        refreshLayout.finishLoadmore();
        mRefreshLayout.setRefreshing(false);
        // A failed first page clears stale items, while a failed later page keeps what is shown.
        // page goes back to where it was before onLoadmore advanced it, so the next load-more asks
        // for the failed page again.
        if (page == 0) {
            mLoanProductList.clear();
        } else {
            page--;
        }
        mLoanAdapter.notifyDataSetChanged();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    protected DiscoverLoanPresenter createPresenter() {
        return new DiscoverLoanPresenter();
    }
    @Override
    protected void lazyLoadData() {
        // mIsDataLoaded comes from the base class; while it is false, each lazy load asks for the
        // first page again.
        if (!mIsDataLoaded) {
            loadFirstPage();//获取数据
        }
    }
    public void loadFirstPage() {
        page=0;
        researchData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

        // The pre-increment moves page to the page being requested (for example 0 to 1) before the
        // call. If that page fails, onGetLoanListFailed steps it back.
        getPresenter().getLoanListNew(++page, rows, 0, 1, 0);
    }

    @Override
    public void onGetStudyListSucess(List<StudyProduct> studyProducts) {

    }

    private List<IHaveInfo> mIHaveInfoList;

    private List<MoneyInfo> termList;
    /**
     * Page size for both the first page and every load-more request.
     */
    private int rows = 6;
    List<MoneyInfo> mMoneyInfoList;

}
