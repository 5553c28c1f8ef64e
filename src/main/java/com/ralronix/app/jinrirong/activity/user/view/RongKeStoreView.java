/*
 * Success delivers the unwrapped RongKeBean of ApiService.getRongKeInfo; failure delivers only a
 * message.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.RongKeBean;

public interface RongKeStoreView extends BaseView {
    void onGetRongKeInfoSucceed(RongKeBean data);

    void onGetRongKeInfoFailed(String msg);
}
