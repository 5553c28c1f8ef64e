/*
 * Login callbacks: four take a whole HttpRespond, and the rest take unwrapped values (the XYBean
 * list, an int, text or HtmlData). onLoginFailed is overloaded, once for a whole response and once
 * for bare text. Unlike RegisterView, onGetXYComplete gets the list without its HttpRespond.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.CaptchaBean;
import com.ralronix.app.jinrirong.model.HtmlData;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoginData;
import com.ralronix.app.jinrirong.model.XYBean;

import java.util.List;

public interface LoginView extends BaseView {
    void onGetXYComplete(List<XYBean> xyList);

    void showCaptchaDialog(HttpRespond<CaptchaBean> respond);

    void onSendSmsComplete(HttpRespond respond);

    void onGetAB(int ab);

    void onLoginComplete(HttpRespond<LoginData> respond);

    void onLoginFailed(HttpRespond<LoginData> respond);

    void onLoginFailed(String msg);

    void onLoginSucceed(String msg);

    void onGetRegisterProtocolSucceed(HtmlData htmlData);
}
