/*
 * Sends a phone number and new password to the reset endpoint and passes the whole response to
 * ResetPwdView, showing loading before the call and hiding it once the response arrives.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.ResetPwdView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

public class ResetPwdPresenter extends BasePresenter<ResetPwdView> {

    public void submitNewPwd(String phone, String pwd) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().resetPwd("android", "1.0.7", "com.qcdypgdd.app", phone, pwd), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                mView.hideLoadingView();
                // Forwarded whatever its result, so the view must check it.
                mView.onResetPwdDone(respond);
            }
        });
    }
}
