package com.ralronix.app.jinrirong.fragment.user.buy_proxy.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PayOrder;
import com.ralronix.app.jinrirong.model.ProxyInfo;

public interface BecomeProxyView extends BaseView {
    void showProxyInfo(HttpRespond<ProxyInfo> info);

    /** The order of the level bought, as the cashier answers it: paid or not. */
    void onProxyOrder(HttpRespond<PayOrder> order);
}
