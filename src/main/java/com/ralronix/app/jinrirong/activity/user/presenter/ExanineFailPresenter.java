/*
 * Requests a list of loan products and the user's saved application info for the
 * failed-application screen. Both calls carry the fixed client, package and version strings and
 * the current user id, go through addTask, and branch on whether the server result equals 1.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.ExamineFailView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.ApplyInfo;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoanProduct;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 描述 :申请失败
 */

public class ExanineFailPresenter extends BasePresenter<ExamineFailView> {
    /**
     * The service receives minAmount, timelimit and maxAmount in that order, which differs from
     * this method's parameter order, so keep the two sequences aligned when changing either
     * signature. A result of 1 delivers the LoanProduct list; any other result sends the message
     * to onGetLoanListFailed.
     */
    public void getLoanListNew(int producttype, int minAmount, int maxAmount, int timelimit, int orderby) {
        addTask(RetrofitHelper.getInstance().getService().getLoanListNewBy("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid(), producttype, minAmount, timelimit, maxAmount, orderby)
                , new Consumer<HttpRespond<List<LoanProduct>>>() {
                    @Override
                    public void accept(HttpRespond<List<LoanProduct>> listHttpRespond) throws Exception {
                        if (listHttpRespond.result == 1) {
                            getView().onGetLoanListSucceed(listHttpRespond.data);
                        } else {
                            getView().onGetLoanListFailed(listHttpRespond.message);
                        }
                    }
                });
    }

    public void getApplyInfo() {
        addTask(RetrofitHelper.getInstance().getService().getApplyInfo("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid())
                , new Consumer<HttpRespond<ApplyInfo>>() {
                    @Override
                    public void accept(HttpRespond<ApplyInfo> applyInfoHttpRespond) throws Exception {
                        // Unlike the loan list, a failure here calls loadFailed with no arguments,
                        // so the server's message is dropped.
                        if (applyInfoHttpRespond.result == 1) {
                            getView().onGetInfosucess(applyInfoHttpRespond.data);
                        } else {
                            getView().loadFailed();
                        }
                    }
                });
    }
}
