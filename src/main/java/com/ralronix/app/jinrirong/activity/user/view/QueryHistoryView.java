/*
 * Takes the reply of ApiService.requestQueryHistory as it comes: a HistoryBean list inside an
 * HttpRespond.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HistoryBean;
import com.ralronix.app.jinrirong.model.HttpRespond;

import java.util.List;

public interface QueryHistoryView extends BaseView {
    void showQueryList(HttpRespond<List<HistoryBean>> data);
}
