/*
 * Shows common questions with their answers, loaded page by page into a text list adapter.
 * initData requests the first page, and the adapter's load-more callback requests each following
 * page. mPage holds the latest page asked for, and showProblems uses it to decide whether to
 * replace the rows or append to them.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ralronix.app.R;
import com.ralronix.app.common.adapter.TextListAdapter;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.user.presenter.CommonProblemPresenter;
import com.ralronix.app.jinrirong.activity.user.view.CommonProblemView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ProblemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题: questions and answers, 10 a page from 1, the next page when the last is shown.
 */
public class CommonProblemActivity extends BaseMvpActivity<CommonProblemView, CommonProblemPresenter> implements CommonProblemView {
    @BindView(R.id.rv_help_list)
    RecyclerView mRvHelpList;
    private final TextListAdapter mAdapter = new TextListAdapter();
    /**
     * Starts at 1 and is only ever increased, by the load-more callback just before its request.
     */
    private int mPage = 1;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected CommonProblemPresenter createPresenter() {
        return new CommonProblemPresenter();
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        mRvHelpList.setLayoutManager(new LinearLayoutManager(this));
        mRvHelpList.setAdapter(mAdapter);
        mAdapter.setLoadMore(new Runnable() {
            @Override
            public void run() {
                // The pre-increment makes the request use the new number, so after page 1 the
                // callback asks for 2, then 3.
                mPresenter.getProblemList(++mPage);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getProblemList(mPage);
    }

    @Override
    public void showProblems(HttpRespond<List<ProblemBean>> problems) {
        // A refused page leaves the rows as they are and only shows the server's message; mPage
        // keeps the number that was requested.
        if (problems.result != 1) {
            ToastUtils.showShort(this, problems.message);
            return;
        }
        List<String[]> rows = new ArrayList<>();
        for (ProblemBean problem : problems.data) {
            rows.add(new String[]{problem.title, problem.content});
        }
        // mPage == 1 makes the adapter start over for the first page and append later ones; 10 is
        // passed to the adapter as the page size.
        mAdapter.addRows(rows, mPage == 1, 10);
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
    public void onNetworkConnectFailed() {
    }

    @Override
    public void onTokenInvalidate() {
    }
}
