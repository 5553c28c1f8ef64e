/*
 * Shows the customers of one month. initView puts today's year and month into the two fields and
 * sets up load-more. lazyLoadData runs queryData, which joins the fields into mDates, resets mPage
 * to 1 and asks for page 1. Load-more asks for the next page with the same mDates. showClientList
 * writes the header and adds the rows, starting a new list only on page 1. chooseYear and
 * chooseMonth only change the fields; the list follows once queryData runs again.
 */
package com.ralronix.app.jinrirong.fragment.home.loan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralronix.app.R;
import com.ralronix.app.common.adapter.TextListAdapter;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.fragment.home.loan.presenter.CustomerListPresenter;
import com.ralronix.app.jinrirong.fragment.home.loan.view.CustomerListView;
import com.ralronix.app.jinrirong.model.ClientListBean;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的客户: the customers of a chosen year and month ("yyyy-MM"), 40 a page from 1; scrolling to
 * the end loads the next page.
 */
public class CustomerListFragment extends BaseMvpFragment<CustomerListView, CustomerListPresenter> implements CustomerListView {
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_apply_total)
    TextView mTvApplyTotal;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_customer)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_choose_year)
    TextView mTvChooseYear;
    @BindView(R.id.tv_choose_month)
    TextView mTvChooseMonth;
    private final TextListAdapter mAdapter = new TextListAdapter();
    /**
     * Holds the "yyyy-MM" text of the last query. Load-more and the header use this value, not the
     * fields' current text, so they stay on the month that was actually queried.
     */
    private String mDates;
    /**
     * Holds the page last asked for. queryData sets it back to 1 and load-more raises it.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected CustomerListPresenter createPresenter() {
        return new CustomerListPresenter();
    }

    @Override
    protected void initView() {
        Calendar now = Calendar.getInstance();
        mTvChooseYear.setText(String.valueOf(now.get(Calendar.YEAR)));
        // Calendar.MONTH counts from 0, so 1 is added, and %02d pads it: March, which is 2,
        // becomes "03".
        mTvChooseMonth.setText(String.format("%02d", now.get(Calendar.MONTH) + 1));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is turned off, so the layout only loads more from the bottom.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The request reuses mDates: if the month fields were changed but no query was
                // run, paging continues with the old month.
                getPresenter().getClientList(mDates, ++mPage);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        queryData();
    }

    void chooseYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Only the current year and the two before it are offered, newest first.
        choose(mTvChooseYear, new String[]{String.valueOf(year), String.valueOf(year - 1), String.valueOf(year - 2)});
    }

    void chooseMonth() {
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            // Fills "01" through "12", the same format initView uses.
            months[i] = String.format("%02d", i + 1);
        }
        choose(mTvChooseMonth, months);
    }

    private void choose(final TextView target, final String[] items) {
        new AlertDialog.Builder(getActivity()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped item. This only sets the text and does not run
                // queryData.
                target.setText(items[which]);
            }
        }).show();
    }

    void queryData() {
        // A year field of Y and a month field of "03" give "Y-03".
        mDates = mTvChooseYear.getText() + "-" + mTvChooseMonth.getText();
        mPage = 1;
        getPresenter().getClientList(mDates, mPage);
    }

    @Override
    public void showClientList(HttpRespond<ClientListBean> data) {
        // The load-more footer is ended on every reply, including the first page.
        mRefreshLayout.finishLoadmore();
        mTvDate.setText(mDates);
        // The total comes from the server and is not the number of rows shown.
        mTvApplyTotal.setText("共" + data.data.total + "位客户");
        List<String[]> rows = new ArrayList<>();
        for (ClientListBean.Client client : data.data.list) {
            rows.add(new String[]{client.name + "  " + client.phone, client.product + "  " + client.time});
        }
        // Page 1 replaces the list and later pages append; 40 is passed as the page size.
        mAdapter.addRows(rows, mPage == 1, 40);
    }

    @Override
    public void onRequestFailed(String data) {
        // Failures also end the footer, so it does not keep spinning.
        mRefreshLayout.finishLoadmore();
        ToastUtils.showShort(getActivity(), data);
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        // A network failure only ends the footer and shows no message.
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void onTokenInvalidate() {
    }
}
