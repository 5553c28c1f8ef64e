package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PayOrder;
import com.ralronix.app.jinrirong.model.QueryResultBean;

public interface QueryCreditView extends BaseView {
    /** A submitted query, or a report read again. */
    void onQuerySubmitted(HttpRespond<QueryResultBean> data);

    /** What the cashier says of the report's order. */
    void onPayResult(HttpRespond<PayOrder> data);
}
