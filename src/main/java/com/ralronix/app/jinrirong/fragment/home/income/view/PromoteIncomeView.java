/*
 * Callback the promotion income presenter uses to deliver a page of raw response data.
 */
package com.ralronix.app.jinrirong.fragment.home.income.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;

public interface PromoteIncomeView extends BaseView {

    void showPromoteList(HttpRespond<String> httpRespond);
}
