package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.ApplyInfo;

/**
 * The identity card and bank card steps: submit outcomes and the saved application.
 */
public interface CollectUserInfoView extends BaseView {

    void submitUserInfoSucess(String msg);

    void onSubmitUserInfoFailed(String msg);

    void submitUserCardInfoSucess(String msg);

    void onGetInfosucess(ApplyInfo applyInfo);
}
