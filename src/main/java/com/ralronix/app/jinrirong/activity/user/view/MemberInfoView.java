package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;

public interface MemberInfoView extends BaseView {
    /**
     * data.data is the member info encrypted with the key and iv handed out at login.
     */
    void showMemberInfo(HttpRespond<String> data);

    void onSaveSucceed(String msg);

    void onSaveFailed(String msg);
}
