/*
 * Supplies the loan tab with a banner image list, the user's application info and the user's
 * repayment details. Each is a separate call registered through addTask, so the calls may be made
 * in any order and their replies arrive independently. getTopImg forwards the whole banner reply,
 * failures included, to showTopImg. getApplyInfo works exactly like HomeContainerPresenter's,
 * splitting on result 1 into onGetInfosucess or loadFailed.
 */
package com.ralronix.app.jinrirong.fragment.home.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.view.LoanView;
import com.ralronix.app.jinrirong.model.ApplyInfo;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.Repayment;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LoanPresenter extends BasePresenter<LoanView> {
    public void getTopImg() {
        addTask(RetrofitHelper.getInstance().getService().getHomeBanner("android", "com.qcdypgdd.app", "1.0.7", 5, 6), new Consumer<HttpRespond<List<HomeBanner>>>() {
            @Override
            public void accept(HttpRespond<List<HomeBanner>> s) throws Exception {
                getView().showTopImg(s);
            }
        });
    }

    public void getApplyInfo() {
        addTask(RetrofitHelper.getInstance().getService().getApplyInfo("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid()), new Consumer<HttpRespond<ApplyInfo>>() {
            @Override
            public void accept(HttpRespond<ApplyInfo> s) throws Exception {
                if (s.result == 1) {
                    getView().onGetInfosucess(s.data);
                } else {
                    getView().loadFailed();
                }
            }
        });
    }

    public void getUserRepayment() {
        addTask(RetrofitHelper.getInstance().getService().getRepayment("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid()), new Consumer<HttpRespond<Repayment>>() {
            @Override
            public void accept(HttpRespond<Repayment> s) throws Exception {
                // Only a result of 1 reaches the view; any other code is dropped with no callback,
                // so the view must not wait for a failure signal from this request.
                if (s.result == 1) {
                    getView().getPaymentSucess(s.data);
                }
            }
        });
    }
}
