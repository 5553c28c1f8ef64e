/*
 * Two callbacks carry data, a LoanProduct list or an ApplyInfo, and one carries failure text;
 * loadFailed and checkMore take no arguments.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.ApplyInfo;
import com.ralronix.app.jinrirong.model.LoanProduct;

import java.util.List;

public interface ExamineFailView extends BaseView {
    void onGetLoanListSucceed(List<LoanProduct> list);

    void onGetLoanListFailed(String msg);

    void onGetInfosucess(ApplyInfo info);

    void loadFailed();

    void checkMore();
}
