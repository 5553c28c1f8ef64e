/*
 * Shows a paged list of study products using the same presenter type as the loan list, but through
 * getStudyList with ten items per page and page numbers starting at PAGE_START (1). The first lazy
 * load and a swipe-down reset page to 1, and a load-more on the SmartRefreshLayout advances page
 * before requesting. onGetStudyListSucess replaces the list for page 1 and appends for later
 * pages, while the failure callback onGetLoanListFailed steps page back. The loan, term,
 * money-type and need callbacks of DiscoverLoanView do nothing here, apart from the need-list one
 * stopping the swipe spinner.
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
import com.ralronix.app.jinrirong.adpter.StudyAdapter;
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

public class HomePage2bFragment extends BaseMvpFragment<DiscoverLoanView, DiscoverLoanPresenter> implements DiscoverLoanView,OnLoadmoreListener {
    /**
     * First page number; the reset paths and the replace-or-append test in onGetStudyListSucess
     * all compare against it.
     */
    private static int PAGE_START = 1;
    int page = PAGE_START;
    @BindView(R.id.rv_product)
    RecyclerView mRecyclerView;
    StudyAdapter mStudyAdapter;
    private static volatile HomePage2bFragment instance = null;//定义成单例模式
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View itemView = inflater.inflate(R.layout.fragment_home_page2b, container, false);
        ButterKnife.bind(this, itemView);
        if (instance == null) {
            instance = this;
        }
        // Nested scrolling is turned off, so the recycler view's scrolls are not passed to its
        // parents as nested-scroll events.
        mRecyclerView.setNestedScrollingEnabled(false);
        return itemView;
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout  refreshLayout;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mStudyList is declared further down but is initialised when the fragment is constructed,
        // so it is non-null here. The adapter receives that same list, which is why it is only
        // cleared and appended to.
        mStudyAdapter = new StudyAdapter(getActivity(), mStudyList, false);
        mRecyclerView.setAdapter(mStudyAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Pull-down refresh stays with the SwipeRefreshLayout; this layout only triggers
        // onLoadmore.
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

    public static HomePage2bFragment getInstance() {
        return instance;
    }

    private void getDataFromServer() {
        // Back to page 1, so the next success replaces the list.
        page = PAGE_START;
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
        // Requests the current page with rows (10) items; onLoadmore makes the same call with page
        // advanced.
        getPresenter().getStudyList(page,rows);
    }

    @Override
    public void onGetIHaveTypeListSucceed(List<IHaveInfo> iHaveInfoList) {
    }

    @Override
    public void onGetTermListSucceed(List<MoneyInfo> moneyInfoList) {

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
    }

    @Override
    protected void initData() {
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
        if (!mIsDataLoaded) {
            loadFirstPage();//获取数据
        }
    }
    private List<StudyProduct> mStudyList = new ArrayList<>();
    private int rows = 10;
    public void loadFirstPage() {
        page = PAGE_START;
        researchData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The pre-increment advances page before the call, for example from 1 to 2; a failure then
        // brings it back to 1.
        getPresenter().getStudyList(++page,rows);
    }

    @Override
    public void onGetStudyListSucess(List<StudyProduct> studyProducts) {
        mRefreshLayout.setRefreshing(false);
        refreshLayout.finishLoadmore();
        // Example: after a refresh, page is 1, so the old items are dropped and, say, 10 new ones
        // are shown. After one load-more, page is 2 and the next 10 are added behind them.
        if (page == PAGE_START) {
            mStudyList.clear();
        }
        mStudyList.addAll(studyProducts);
        mStudyAdapter.notifyDataSetChanged();
    }

    /**
     * Example: with page at 3 after two load-mores, a failure keeps the shown items and sets page
     * to 2, so the next load-more requests page 3 again.
     */
    @Override
    public void onGetLoanListFailed(String msg) {
        refreshLayout.finishLoadmore();
        mRefreshLayout.setRefreshing(false);
        // A failed first page clears stale items, while a failed later page keeps them. page is
        // rolled back, so the next load-more asks for the failed page again.
        if (page == PAGE_START) {
            mStudyList.clear();
        } else {
            page--;
        }
        mStudyAdapter.notifyDataSetChanged();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
