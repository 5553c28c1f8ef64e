package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.CaptchaBean;
import com.ralronix.app.jinrirong.model.HttpRespond;

public interface ForgetPwdView extends BaseView {
    void showCaptchaDialog(HttpRespond<CaptchaBean> respond);

    void onSendSmsComplete(HttpRespond respond);
}
