/*
 * Callback through which WalletPresenter delivers the money-data reply, with its data left as a
 * string.
 */
package com.ralronix.app.jinrirong.fragment.home.loan.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;

public interface WalletView extends BaseView {
    void showMoneyData(HttpRespond<String> data);
}
