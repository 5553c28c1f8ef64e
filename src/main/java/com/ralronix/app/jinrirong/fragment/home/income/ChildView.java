/*
 * Callbacks a presenter uses to deliver either a list of RecIncomeModel items or an error message.
 */
package com.ralronix.app.jinrirong.fragment.home.income;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.RecIncomeModel;

import java.util.List;

public interface ChildView extends BaseView {


    void showPromoteList(List<RecIncomeModel> data);

    void onGetPromoteListFailed(String errorMsg);

}
