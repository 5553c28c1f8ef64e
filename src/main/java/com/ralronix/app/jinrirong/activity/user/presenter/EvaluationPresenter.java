/*
 * Requests products for the evaluation result screen, passing the product type, the amount and the
 * current user id together with fixed client, package and version strings.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.EvaluationResultView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.StudyProduct;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 描述 :评估结果
 */

public class EvaluationPresenter extends BasePresenter<EvaluationResultView> {
    /**
     * A result of 1 sends the StudyProduct list to onGetStudyListSucess. Any other result sends
     * the server message to onGetLoanListFailed, which is the only failure callback used here.
     */
    public void getStudyList(int producttype, int amount) {
        addTask(RetrofitHelper.getInstance().getService().getStudyList("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid(), producttype, amount)
                , new Consumer<HttpRespond<List<StudyProduct>>>() {
                    @Override
                    public void accept(HttpRespond<List<StudyProduct>> listHttpRespond) throws Exception {
                        if (listHttpRespond.result == 1) {
                            getView().onGetStudyListSucess(listHttpRespond.data);
                        } else {
                            getView().onGetLoanListFailed(listHttpRespond.message);
                        }
                    }
                });
    }
}
