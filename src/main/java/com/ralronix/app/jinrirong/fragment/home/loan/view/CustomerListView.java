/*
 * Callback contract for the client-list screen: showClientList gets successful pages,
 * onRequestFailed gets the server's message otherwise.
 */
package com.ralronix.app.jinrirong.fragment.home.loan.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.ClientListBean;
import com.ralronix.app.jinrirong.model.HttpRespond;

public interface CustomerListView extends BaseView {
    void showClientList(HttpRespond<ClientListBean > data);
    void onRequestFailed(String data);
}
