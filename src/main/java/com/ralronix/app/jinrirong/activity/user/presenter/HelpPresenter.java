/*
 * Loads one page of help problems for the help view. getHelpList shows the loading view and sends
 * a list request filtered by parent and title. When the reply comes back it hides the loading view
 * and passes the whole response, not just its data, to showHelpList.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.HelpView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ProblemBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HelpPresenter extends BasePresenter<HelpView> {
    public void getHelpList(int page, int parent, String title){
        getView().showLoadingView();
        // page and the fixed 10 are passed straight through in the order the service method takes
        // them. There is no result check, so judging the reply is left to the view.
        addTask(
                RetrofitHelper.getInstance().getService().getHelpList("android",
                        "com.qcdypgdd.app",
                        "1.0.7", parent, title, page, 10),

                new Consumer<HttpRespond<List<ProblemBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<ProblemBean>> listHttpRespond) throws Exception {
                        getView().hideLoadingView();
                        getView().showHelpList(listHttpRespond);
                    }
                });
    }
}
