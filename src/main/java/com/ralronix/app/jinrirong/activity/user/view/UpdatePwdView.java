/*
 * A password change is reported by text alone, with one callback for success and one for failure.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;

public interface UpdatePwdView extends BaseView {
    void onChangePwdSucceed(String msg);

    void onChangePwdFailed(String msg);
}
