/*
 * Asks the server for one credit card by id and hands the card to the view, keeping the loading
 * indicator up while the request runs.
 */
package com.ralronix.app.jinrirong.activity.product.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.product.view.CreditCardDetailView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.CreditCardDetail;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

/**
 * Fetches one credit card's detail.
 */
public class CreditCardDetailPresenter extends BasePresenter<CreditCardDetailView> {

    public void getCreditCardDetail(int id) {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getCreditCardDetail("android", "com.qcdypgdd.app", "1.0.7", id), new Consumer<HttpRespond<CreditCardDetail>>() {
            @Override
            public void accept(HttpRespond<CreditCardDetail> respond) throws Exception {
                // The indicator is hidden before the result is checked, so it closes on success
                // and on a refused request alike.
                getView().hideLoadingView();
                // Only result 1 counts as success; any other result reaches the view as a failed
                // connection, and the server's message is not passed on.
                if (respond.result == 1) {
                    getView().onGetCreditCardDetailSucceed(respond.data);
                } else {
                    getView().onNetworkConnectFailed();
                }
            }
        });
    }
}
