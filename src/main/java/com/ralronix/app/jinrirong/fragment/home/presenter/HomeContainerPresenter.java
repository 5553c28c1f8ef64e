/*
 * Loads the current user's application info and reports success or failure to the home container
 * view. getApplyInfo sends fixed client fields and the user id from UserManager to the shared
 * service. A result of 1 delivers the ApplyInfo payload to onGetInfosucess, and any other code
 * calls loadFailed without passing on the server message.
 */
package com.ralronix.app.jinrirong.fragment.home.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.view.HomeContainerView;
import com.ralronix.app.jinrirong.model.ApplyInfo;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

public class HomeContainerPresenter extends BasePresenter<HomeContainerView> {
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
}
