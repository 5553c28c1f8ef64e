/*
 * Fetches one loan product by id for the detail screen, showing the loading view until the server
 * answers, then passing either the product or a connection failure to the view.
 */
package com.ralronix.app.jinrirong.activity.product.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.product.view.ProductDetailView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoanProduct;

import io.reactivex.functions.Consumer;

/**
 * Fetches one loan product for the detail screen.
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {

    public void getProductDetail(int id) {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getProductDetail("android", "com.qcdypgdd.app", "1.0.7", id), new Consumer<HttpRespond<LoanProduct>>() {
            @Override
            public void accept(HttpRespond<LoanProduct> respond) throws Exception {
                // The indicator is hidden before the result is checked, so it closes whichever
                // branch follows.
                getView().hideLoadingView();
                if (respond.result == 1) {
                    getView().onGetProductDetailSucceed(respond.data);
                } else {
                    // Any result other than 1, including a refusal by the server, is reported as a
                    // connection failure; the server's message is dropped.
                    getView().onNetworkConnectFailed();
                }
            }
        });
    }
}
