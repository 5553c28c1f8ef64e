/*
 * Receives the untyped HttpRespond of ApiService.resetPwd, leaving its result and message to the
 * screen.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;

public interface ResetPwdView extends BaseView {
    void onResetPwdDone(HttpRespond respond);
}
