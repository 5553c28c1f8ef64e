/*
 * Pages through the user's past credit queries. initData asks for page 1, and each time the
 * adapter runs its load-more runnable the counter is advanced before the next request.
 * showQueryList turns each entry into a two-line row and hands the rows to the adapter, which
 * replaces the list for page 1 and appends for later pages.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ralronix.app.R;
import com.ralronix.app.common.adapter.TextListAdapter;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.user.presenter.QueryHistoryPresenter;
import com.ralronix.app.jinrirong.activity.user.view.QueryHistoryView;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HistoryBean;
import com.ralronix.app.jinrirong.model.HttpRespond;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's past credit queries, newest first, ten a page; the next page loads when the last row
 * shows.
 */
public class QueryHistoryActivity extends BaseMvpActivity<QueryHistoryView, QueryHistoryPresenter> implements QueryHistoryView {
    @BindView(R.id.rv_query)
    RecyclerView rvQuery;

    private final TextListAdapter mAdapter = new TextListAdapter();
    /**
     * One-based number of the last page requested. The load-more runnable and showQueryList share
     * it, and showQueryList uses it to choose between replacing and appending.
     */
    private int page = 1;

    @Override
    protected QueryHistoryPresenter createPresenter() {
        return new QueryHistoryPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_query_history;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        rvQuery.setLayoutManager(new LinearLayoutManager(this));
        rvQuery.setAdapter(mAdapter);
        mAdapter.setLoadMore(new Runnable() {
            @Override
            public void run() {
                // The pre-increment means page already holds the requested number when that reply
                // reaches showQueryList. For example, after page 1 the first load-more requests 2,
                // and its rows are appended.
                mPresenter.requestQueryHistory(UserManager.getInstance().getToken(), ++page);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.requestQueryHistory(UserManager.getInstance().getToken(), page);
    }

    @Override
    public void showQueryList(HttpRespond<List<HistoryBean>> data) {
        if (data.result == 1) {
            List<String[]> rows = new ArrayList<>();
            for (HistoryBean history : data.data) {
                rows.add(new String[]{history.name + "  " + history.idcard,
                        history.score + "分  " + history.level + "  " + history.time});
            }
            // page == 1 clears earlier rows only for the first page; every later page appends.
            mAdapter.addRows(rows, page == 1, 10);
        } else {
            ToastUtils.showShort(this, data.message);
        }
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
    public void onTokenInvalidate() {
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(this, "网络连接失败，请稍后重试");
    }
}
