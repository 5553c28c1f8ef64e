/*
 * Shows two short product lists. lazyLoadData asks ProductPresenter for both with the user token,
 * and the replies arrive separately through showRecProductLists and showProductLists. Each reply
 * goes to show, which stops the swipe refresh, shows a toast for a failed reply and otherwise
 * fills its RecyclerView with at most SHOWN products using ProductListActivity's adapter. Swiping
 * down reruns lazyLoadData, and onShowMoreClick opens ProductListActivity for the whole list.
 */
package com.ralronix.app.jinrirong.fragment.home.loan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralronix.app.R;
import com.ralronix.app.common.adapter.TextListAdapter;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.product.ProductListActivity;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.loan.presenter.ProductPresenter;
import com.ralronix.app.jinrirong.fragment.home.loan.view.ProductView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ProductBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 推广产品: the recommended products and the first products; more opens the whole list, a product
 * its promotion page.
 */
public class ProductFragment extends BaseMvpFragment<ProductView, ProductPresenter> implements ProductView {
    /**
     * This caps each list: five products show three, and two products show both.
     */
    private static final int SHOWN = 3;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.rv_product)
    RecyclerView mRvProduct;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected ProductPresenter createPresenter() {
        return new ProductPresenter();
    }

    @Override
    protected void initView() {
        // The SmartRefreshLayout's own refresh is turned off, so only the SwipeRefreshLayout
        // reacts to a pull.
        refreshLayout.setEnableRefresh(false);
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
        getPresenter().requestProductLists(UserManager.getInstance().getToken());
    }

    @Override
    public void showProductLists(HttpRespond<List<ProductBean>> data) {
        show(mRvProduct, data);
    }

    @Override
    public void showRecProductLists(HttpRespond<List<ProductBean>> data) {
        show(mRvRecommend, data);
    }

    private void show(RecyclerView list, HttpRespond<List<ProductBean>> data) {
        // Each of the two replies stops the spinner, so it can stop before the other list has
        // arrived.
        mSwipeRefreshLayout.setRefreshing(false);
        if (data.result != 1) {
            ToastUtils.showShort(getActivity(), data.message);
            return;
        }
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Takes subList(0, min(SHOWN, size)): a size of 5 gives indices 0 to 2, and a size of 0
        // gives an empty list. A new adapter is set on every reply.
        list.setAdapter(ProductListActivity.adapter(getActivity(), data.data.subList(0, Math.min(SHOWN, data.data.size()))));
    }

    void onShowMoreClick() {
        startActivity(new Intent(getActivity(), ProductListActivity.class));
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
