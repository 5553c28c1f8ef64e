/*
 * Shows the total and withdrawable money and the cash records page by page. lazyLoadData resets
 * mPage to 1 and asks for the first page, and the adapter's load-more asks for the next one.
 * showMoneyData parses the JSON text, sets both amounts from every page it gets, and adds one row
 * per cash record, replacing the list only on page 1. Swipe refresh and a successful return from
 * WithdrawActivity both rerun lazyLoadData.
 */
package com.ralronix.app.jinrirong.fragment.home.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.ralronix.app.jinrirong.activity.product.WithdrawActivity;
import com.ralronix.app.jinrirong.activity.user.MoneyActivity;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.loan.presenter.WalletPresenter;
import com.ralronix.app.jinrirong.fragment.home.loan.view.WalletView;
import com.ralronix.app.jinrirong.model.HttpRespond;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 钱包: total and withdrawable money and the cash records, page by page (from 1). The payload is
 * JSON text: total, withdraw and list.
 */
public class WalletFragment extends BaseMvpFragment<WalletView, WalletPresenter> implements WalletView {
    /**
     * This request code lets onActivityResult tell the withdraw screen's result apart from others.
     */
    private static final int CODE_WITHDRAW = 1;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.rv_cash_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private final TextListAdapter mAdapter = new TextListAdapter();
    /**
     * Holds the page last asked for. lazyLoadData resets it to 1 and load-more raises it.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMore(new Runnable() {
            @Override
            public void run() {
                // The pre-increment makes this ask for page 2 after page 1, so showMoneyData
                // appends.
                getPresenter().requestMoneyData(UserManager.getInstance().getToken(), ++mPage);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                lazyLoadData();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        // The reset comes before the request so that showMoneyData replaces the rows instead of
        // appending them.
        mPage = 1;
        getPresenter().requestMoneyData(UserManager.getInstance().getToken(), mPage);
    }

    @Override
    public void showMoneyData(HttpRespond<String> data) {
        // The spinner stops on success and on failure alike.
        mSwipeRefreshLayout.setRefreshing(false);
        if (data.result != 1) {
            ToastUtils.showShort(getActivity(), data.message);
            return;
        }
        List<String[]> rows = new ArrayList<>();
        try {
            JSONObject money = new JSONObject(data.data);
            tvTotalMoney.setText(money.getString("total"));
            tvWithdrawMoney.setText(money.getString("withdraw"));
            // The three keys total, withdraw and list must all be present in the payload.
            JSONArray list = money.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject cash = list.getJSONObject(i);
                // A record with money "50", time "T" and status "S" becomes "提现 50元" and "T  S".
                rows.add(new String[]{"提现 " + cash.getString("money") + "元", cash.getString("time") + "  " + cash.getString("status")});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Page 1 replaces the list and later pages append; 10 is passed as the page size.
        mAdapter.addRows(rows, mPage == 1, 10);
    }

    /**
     * The host activity is cast to MoneyActivity, so this fragment must sit in MoneyActivity or
     * the cast throws ClassCastException.
     */
    void gotoMyIncomePage() {
        ((MoneyActivity) getActivity()).selectPage(MoneyActivity.PAGE_INCOME);
    }

    void gotoWithdrawPage() {
        startActivityForResult(new Intent(getActivity(), WithdrawActivity.class), CODE_WITHDRAW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads from page 1; a cancelled withdrawal keeps the list as it is.
        if (requestCode == CODE_WITHDRAW && resultCode == Activity.RESULT_OK) {
            lazyLoadData();
        }
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        // A network failure only stops the spinner and shows no message.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onTokenInvalidate() {
    }
}
