/*
 * Loads the three lists of the credit card centre through the shared Retrofit service. Each
 * request goes through addTask with a consumer that hands the data to the view. The two card lists
 * use the same endpoint and differ only in the fourth argument: getRecommendList passes 1 and
 * getQuickOpenList passes 2. The bank list has its own call. A reply whose result is not 1 is
 * dropped without telling the view.
 */
package com.ralronix.app.jinrirong.activity.product.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.product.view.CreditCardCenterView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.CreditCard;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.credit_card.Bank;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The credit card centre's lists: recommended cards, quick-open cards and the banks.
 */
public class CreditCardCenterPresenter extends BasePresenter<CreditCardCenterView> {

    public void getRecommendList() {
        addTask(RetrofitHelper.getInstance().getService().getCreditCardList("android", "com.qcdypgdd.app", "1.0.7", 1, 1, 10, 0, 0, 0, 0), new Consumer<HttpRespond<List<CreditCard>>>() {
            @Override
            public void accept(HttpRespond<List<CreditCard>> respond) throws Exception {
                // Only result 1 reaches the view; any other result ends here, and the view keeps
                // its previous list.
                if (respond.result == 1) {
                    getView().OnGetCreditCardRecommendListSucceed(respond.data);
                }
            }
        });
    }

    public void getQuickOpenList() {
        addTask(RetrofitHelper.getInstance().getService().getCreditCardList("android", "com.qcdypgdd.app", "1.0.7", 2, 1, 10, 0, 0, 0, 0), new Consumer<HttpRespond<List<CreditCard>>>() {
            @Override
            public void accept(HttpRespond<List<CreditCard>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().OnGetQuickOpenCardListSucceed(respond.data);
                }
            }
        });
    }

    public void getBankList() {
        addTask(RetrofitHelper.getInstance().getService().getCreditCardBankList("android", "com.qcdypgdd.app", "1.0.7"), new Consumer<HttpRespond<List<Bank>>>() {
            @Override
            public void accept(HttpRespond<List<Bank>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetCreditCardBankListSucceed(respond.data);
                }
            }
        });
    }
}
