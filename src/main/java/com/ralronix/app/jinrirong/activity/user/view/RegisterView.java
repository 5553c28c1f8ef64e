/*
 * Registration callbacks that largely match LoginView. Here onGetXYComplete takes the whole
 * HttpRespond rather than the bare list, and onRegisterComplete takes the untyped reply of
 * register. onLoginComplete takes LoginData wrapped, as in LoginView.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.CaptchaBean;
import com.ralronix.app.jinrirong.model.HtmlData;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoginData;
import com.ralronix.app.jinrirong.model.XYBean;

import java.util.List;

public interface RegisterView extends BaseView {
    void onGetXYComplete(HttpRespond<List<XYBean>> respond);

    void showCaptchaDialog(HttpRespond<CaptchaBean> respond);

    void onGetAB(int ab);

    void onSendSmsComplete(HttpRespond respond);

    void onRegisterComplete(HttpRespond respond);

    void onGetRegisterProtocolSucceed(HtmlData htmlData);

    void onLoginComplete(HttpRespond<LoginData> respond);
}
