package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.ForgetPwdView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.CaptchaBean;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

/**
 * The SMS step of a forgotten password, with the same calls as registration: the captcha, then the
 * SMS code for the phone.
 */
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {

    public void getCaptcha() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getCaptcha("android", "1.0.7", "com.qcdypgdd.app"), new Consumer<HttpRespond<CaptchaBean>>() {
            @Override
            public void accept(HttpRespond<CaptchaBean> captchaBeanHttpRespond) throws Exception {
                if (captchaBeanHttpRespond.result == 1) {
                    mView.showCaptchaDialog(captchaBeanHttpRespond);
                }
                mView.hideLoadingView();
            }
        });
    }

    public void getSmsCode(String phone, String code) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getSmsCode("android", "1.0.7", "com.qcdypgdd.app", phone, 6, code), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                mView.hideLoadingView();
                mView.onSendSmsComplete(httpRespond);
            }
        });
    }
}
