/*
 * Callbacks that receive option lists (IHaveInfo, NeedInfo and two of MoneyInfo), the loan list
 * and a StudyProduct list; only the loan list has a failure callback, and it gets a message
 * string.
 */
package com.ralronix.app.jinrirong.fragment.home.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.IHaveInfo;
import com.ralronix.app.jinrirong.model.LoanProduct;
import com.ralronix.app.jinrirong.model.MoneyInfo;
import com.ralronix.app.jinrirong.model.NeedInfo;
import com.ralronix.app.jinrirong.model.StudyProduct;

import java.util.List;

public interface DiscoverLoanView extends BaseView {
    void onGetIHaveTypeListSucceed(List<IHaveInfo> iHaveInfoList);

    void onGetTermListSucceed(List<MoneyInfo> moneyInfoList);

    /**
     * Takes the same MoneyInfo type as onGetTermListSucceed, so the two lists differ only by which
     * callback receives them.
     */
    void onGetMoneyTypeListSucceed(List<MoneyInfo> moneyInfoList);

    void onGetNeedListSucceed(List<NeedInfo> needInfoList);

    void onGetLoanListSucceed(List<LoanProduct> loans);

    void onGetLoanListFailed(String msg);

    void onGetStudyListSucess(List<StudyProduct> studyProducts);
}
