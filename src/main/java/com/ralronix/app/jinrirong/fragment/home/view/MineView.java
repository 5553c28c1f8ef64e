/*
 * Callbacks of the mine page. Of those MinePresenter calls, onGetUnPages gets only the data of a
 * reply whose result is 1. onSignOut, showModule, showMineData and onNewMessage get the whole
 * reply and must check result themselves.
 */
package com.ralronix.app.jinrirong.fragment.home.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.CenterInfo;
import com.ralronix.app.jinrirong.model.HtmlData;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ModuleBean;
import com.ralronix.app.jinrirong.model.NewMessageBean;

import java.util.List;

public interface MineView extends BaseView {
    void onSignOut(HttpRespond data);

    void onGetRegisterProtocolSucceed(HtmlData data);

    void onGetUnPages(CenterInfo data);

    void showModule(HttpRespond<List<ModuleBean>> data);

    /**
     * data.data is the member info encrypted with the key and iv handed out at login.
     */
    void showMineData(HttpRespond<String> data);

    void onNewMessage(HttpRespond<NewMessageBean> data);
}
