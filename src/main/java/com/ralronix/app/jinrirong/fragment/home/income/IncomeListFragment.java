/*
 * Base class for the paged income lists. A subclass supplies the presenter and request(page), and
 * sends results back to showIncomes. lazyLoadData asks for the current page, and the adapter's
 * load-more hook raises mPage and asks for the next one. showIncomes turns each income into two
 * text lines and hands them to the adapter, starting a new list only when mPage is 1. The
 * HttpRespond overload first checks the result, then parses the JSON text in data with parse.
 */
package com.ralronix.app.jinrirong.fragment.home.income;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralronix.app.R;
import com.ralronix.app.common.adapter.TextListAdapter;
import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.RecIncomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of incomes (rv_record), page by page from 1 with 10 rows: the page asks for a page and
 * shows the incomes that come back.
 */
public abstract class IncomeListFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {
    public RecyclerView mRecyclerView;
    private final TextListAdapter mAdapter = new TextListAdapter();
    /**
     * Holds the page last asked for. It starts at 1, is raised before each load-more request and
     * is never reset in this class.
     */
    private int mPage = 1;

    /** The income list of a payload's JSON text. */
    public static List<RecIncomeModel> parse(String json) {
        // The anonymous TypeToken subclass keeps the full List<RecIncomeModel> type at runtime, so
        // Gson builds RecIncomeModel items and not plain maps.
        return new Gson().fromJson(json, new TypeToken<List<RecIncomeModel>>() {
        }.getType());
    }

    protected abstract void request(int page);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMore(new Runnable() {
            @Override
            public void run() {
                // The pre-increment raises mPage before the call: after page 1 this asks for page
                // 2, and showIncomes then appends instead of replacing.
                request(++mPage);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        request(mPage);
    }

    /** Rows of incomes: who and what, then when, how much and whether settled. */
    protected void showIncomes(List<RecIncomeModel> incomes) {
        List<String[]> rows = new ArrayList<>();
        for (RecIncomeModel income : incomes) {
            // A null status adds nothing, "1" adds 已结算 and any other value adds 待结算; for example,
            // status "0" gives "  待结算".
            String status = income.status == null ? "" : "1".equals(income.status) ? "  已结算" : "  待结算";
            // For name "N", product "P", time "T", money "5" and status "1", the lines are "N  P"
            // and "T  +5元  已结算".
            rows.add(new String[]{income.name + "  " + income.product, income.time + "  +" + income.money + "元" + status});
        }
        // Page 1 starts the list over and later pages append; 10 is the page size, the same rows
        // count ChildPresenter sends.
        mAdapter.addRows(rows, mPage == 1, 10);
    }

    /** The incomes of a reply whose data is their JSON text, or its message. */
    protected void showIncomes(HttpRespond<String> respond) {
        // Only result 1 counts as success; any other result shows the reply's message, and the
        // list is left unchanged.
        if (respond.result == 1) {
            showIncomes(parse(respond.data));
        } else {
            ToastUtils.showShort(getActivity(), respond.message);
        }
    }

    public void showLoadingView() {
        showLoadingDialog();
    }

    public void hideLoadingView() {
        hideLoadingDialog();
    }

    public void onNetworkConnectFailed() {
    }

    public void onTokenInvalidate() {
    }
}
