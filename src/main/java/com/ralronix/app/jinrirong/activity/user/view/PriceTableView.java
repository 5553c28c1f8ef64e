/*
 * Gets the whole HttpRespond that ApiService.getPriceList returns, with its PriceBean list still
 * wrapped beside the result code.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PriceBean;

import java.util.List;

public interface PriceTableView extends BaseView {
    void showPriceTable(HttpRespond<List<PriceBean>> data);
}
