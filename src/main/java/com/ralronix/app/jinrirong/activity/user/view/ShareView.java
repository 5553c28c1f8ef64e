/*
 * Gets the ApiService.requestShareContent reply whole, with its ShareBean still inside the
 * HttpRespond.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ShareBean;

public interface ShareView extends BaseView {
    void showShareContent(HttpRespond<ShareBean> data);
}
