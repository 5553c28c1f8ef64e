/*
 * Callback through which the user income presenter hands over a page of results.
 */
package com.ralronix.app.jinrirong.fragment.home.income.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;

public interface UserIncomeView extends BaseView {

    void showUserIncomeList(HttpRespond<String> respond);
}
