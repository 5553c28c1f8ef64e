/*
 * Callback contract for a loan screen: callers report banner images, applicant info, repayment
 * data, or a failed load through these methods.
 */
package com.ralronix.app.jinrirong.fragment.home.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.ApplyInfo;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.Repayment;

import java.util.List;

public interface LoanView extends BaseView {

    void loadFailed();

    void showTopImg(HttpRespond<List<HomeBanner>> listHttpRespond);

    void  onGetInfosucess(ApplyInfo applyInfo);

    void  getPaymentSucess(Repayment repayment);


}
