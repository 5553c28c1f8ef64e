/*
 * Takes the full HttpRespond that ApiService.getHelpList returns, not only its ProblemBean list.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ProblemBean;

import java.util.List;

public interface HelpView extends BaseView {
    void showHelpList(HttpRespond<List<ProblemBean>> data);
}
