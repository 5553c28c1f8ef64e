/*
 * Lists the products an agent can promote. initData sends the user's token to the presenter, and
 * showProductList either installs the rows or toasts the server's message. The adapter builder is
 * public and static and takes any Context and product list. A tap on one of its rows opens
 * LoanProductPromoteActivity for that product.
 */
package com.ralronix.app.jinrirong.activity.product;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ralronix.app.R;
import com.ralronix.app.common.adapter.TextListAdapter;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.product.presenter.ProductListPresenter;
import com.ralronix.app.jinrirong.activity.product.view.ProductListView;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广产品: every product an agent can promote; a product opens its promotion page.
 */
public class ProductListActivity extends BaseMvpActivity<ProductListView, ProductListPresenter> implements ProductListView {
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;

    /** Rows of products (name, commission) that open a product's promotion page. */
    public static TextListAdapter adapter(final Context context, final List<ProductBean> products) {
        TextListAdapter adapter = new TextListAdapter();
        List<String[]> rows = new ArrayList<>();
        // Each product becomes a row with its name on the left and, on the right, commission and
        // description joined by two spaces; for example, commission "30元" with desc "per loan"
        // gives "30元  per loan".
        for (ProductBean product : products) {
            rows.add(new String[]{product.name, product.commission + "  " + product.desc});
        }
        adapter.addRows(rows, true, Integer.MAX_VALUE);
        // The listener indexes the same products list the rows were built from, so a row's
        // position picks its own product as long as that list is not changed later.
        adapter.setOnItemClickListener(new TextListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LoanProductPromoteActivity.launchActivity(context, products.get(position));
            }
        });
        return adapter;
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_product_list;
    }

    @Override
    protected ProductListPresenter createPresenter() {
        return new ProductListPresenter();
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        rvProductList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        mPresenter.requestProductList(UserManager.getInstance().getToken());
    }

    @Override
    public void showProductList(HttpRespond<List<ProductBean>> productList) {
        // Only result 1 replaces the adapter; any other result keeps the current rows and toasts
        // the message.
        if (productList.result == 1) {
            rvProductList.setAdapter(adapter(this, productList.data));
        } else {
            ToastUtils.showShort(this, productList.message);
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
    public void onNetworkConnectFailed() {
    }

    @Override
    public void onTokenInvalidate() {
    }
}
