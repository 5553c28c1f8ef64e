/*
 * Requests the price table through the presenter when the screen starts and lists each entry as a
 * two-line text row in a RecyclerView. The presenter answers through showPriceTable, and the
 * loading callbacks show and hide the shared loading dialog around the request.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralronix.app.R;
import com.ralronix.app.common.adapter.TextListAdapter;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.user.presenter.PriceTablePresenter;
import com.ralronix.app.jinrirong.activity.user.view.PriceTableView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PriceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The price table: every priced item with its price and note.
 */
public class PriceTableActivity extends BaseMvpActivity<PriceTableView, PriceTablePresenter> implements PriceTableView {
    /**
     * Created with the activity and attached to the list in initView, before initData starts the
     * request that fills it.
     */
    private final TextListAdapter mAdapter = new TextListAdapter();

    @Override
    protected PriceTablePresenter createPresenter() {
        return new PriceTablePresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_price_table;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        RecyclerView list = findViewById(R.id.rv_price);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getPriceTable();
    }

    @Override
    public void showPriceTable(HttpRespond<List<PriceBean>> data) {
        // A result of 1 marks success. Any other value shows the server message and leaves the
        // list untouched.
        if (data.result == 1) {
            List<String[]> rows = new ArrayList<>();
            for (PriceBean price : data.data) {
                // The first line joins name and price with two spaces, so a name "A" priced "10"
                // reads "A  10". The remark is the second line.
                rows.add(new String[]{price.name + "  " + price.price, price.remark});
            }
            // Passes true, as the history screen does for its first page. Integer.MAX_VALUE stands
            // where that screen passes its 10, because the whole table arrives in one reply.
            mAdapter.addRows(rows, true, Integer.MAX_VALUE);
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
