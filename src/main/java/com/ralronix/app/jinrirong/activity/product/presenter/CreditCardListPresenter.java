/*
 * Loads one page of credit cards under the chosen filters, and separately the banks to filter by,
 * passing each result to the card list view. The two requests are independent and may be made in
 * any order or repeated.
 */
package com.ralronix.app.jinrirong.activity.product.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.product.view.CreditCardListView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.CreditCard;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.credit_card.Bank;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * All cards page by page under the bank, card type, currency and annual-fee filters, and the banks.
 */
public class CreditCardListPresenter extends BasePresenter<CreditCardListView> {

    public void getCreditCardList(int page, int rows, int bank, int cardType, int coinType, int yearFee) {
        // The filter arguments go to the service unchanged and in the order given, after a fixed 0
        // that callers cannot set.
        addTask(RetrofitHelper.getInstance().getService().getCreditCardList("android", "com.qcdypgdd.app", "1.0.7", 0, page, rows, bank, cardType, coinType, yearFee), new Consumer<HttpRespond<List<CreditCard>>>() {
            @Override
            public void accept(HttpRespond<List<CreditCard>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetCreditCardListSucceed(respond.data);
                } else {
                    // Unlike the bank list, a refused page reaches the view with the server's
                    // message, so the view can show why it failed.
                    getView().onGetCreditCardListFailed(respond.message);
                }
            }
        });
    }

    public void getBankList() {
        addTask(RetrofitHelper.getInstance().getService().getCreditCardBankList("android", "com.qcdypgdd.app", "1.0.7"), new Consumer<HttpRespond<List<Bank>>>() {
            @Override
            public void accept(HttpRespond<List<Bank>> respond) throws Exception {
                // A refused bank list is dropped: the view receives no callback at all in that
                // case.
                if (respond.result == 1) {
                    getView().onGetCreditCardBankListSucceed(respond.data);
                }
            }
        });
    }
}
