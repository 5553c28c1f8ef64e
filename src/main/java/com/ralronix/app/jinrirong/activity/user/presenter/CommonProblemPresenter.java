/*
 * Loads one page of frequently asked questions and shows the view's loading indicator while the
 * request runs.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.CommonProblemView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ProblemBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CommonProblemPresenter extends BasePresenter<CommonProblemView> {

    public void getProblemList( int pageNum) {
        mView.showLoadingView();
        // The page number is the only variable argument; 1 and 10 are fixed. When the reply
        // arrives the indicator is hidden and the whole response, result code included, goes to
        // showProblems for the view to check.
        addTask(RetrofitHelper.getInstance().getService().getProblemList("android", "com.qcdypgdd.app", "1.0.7",1,pageNum,10), new Consumer<HttpRespond<List<ProblemBean>>>() {
            @Override
            public void accept(HttpRespond<List<ProblemBean>> listHttpRespond) throws Exception {
                mView.hideLoadingView();
                mView.showProblems(listHttpRespond);
            }
        });
    }
}
