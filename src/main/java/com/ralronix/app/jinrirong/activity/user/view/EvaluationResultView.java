/*
 * Success hands over a StudyProduct list, the element type of ApiService.getStudyList; failure
 * passes only a String.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.StudyProduct;

import java.util.List;

/**
 * The self-test result screen's study list.
 */
public interface EvaluationResultView extends BaseView {

    void onGetStudyListSucess(List<StudyProduct> list);

    void onGetLoanListFailed(String err_msg);
}
