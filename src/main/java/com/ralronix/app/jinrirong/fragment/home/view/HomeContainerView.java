/*
 * Callback contract for a home container screen: it receives applicant info or is told that
 * loading failed.
 */
package com.ralronix.app.jinrirong.fragment.home.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.ApplyInfo;

public interface HomeContainerView extends BaseView {

    void loadFailed();

    void  onGetInfosucess(ApplyInfo applyInfo);
}
