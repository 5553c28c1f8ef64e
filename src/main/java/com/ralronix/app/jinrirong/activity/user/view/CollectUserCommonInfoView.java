/*
 * The types mirror ApiService replies: InputAttrBean lists, Area lists and AssessResult match
 * getAttrInfo or getTestInfo, getLocationInfo and sendTestInfo. A plain submit and an error hand
 * over only a String.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.Area;
import com.ralronix.app.jinrirong.model.AssessResult;
import com.ralronix.app.jinrirong.model.InputAttrBean;

import java.util.List;

/**
 * The questionnaire screens: questions, areas and the submit outcomes.
 */
public interface CollectUserCommonInfoView extends BaseView {

    void onGetQuestionList(List<InputAttrBean> attr);

    void onGetLocation(List<Area> provinceList);

    void onSubmitSucess(String msg);

    void onSubmitSucessTest(AssessResult result);

    void onError(String msg);
}
