/*
 * Callback types match ApiService replies: the getPopInfo response arrives whole, while
 * checkUpdate's UpdateBean and getShowMore's ShoreMore arrive unwrapped. onTestStateSucess takes a
 * bare int.
 */
package com.ralronix.app.jinrirong.activity.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PopBean;
import com.ralronix.app.jinrirong.model.ShoreMore;
import com.ralronix.app.jinrirong.model.UpdateBean;

public interface MainView extends BaseView {
    void onGetPopInfo(HttpRespond<PopBean> respond);

    void onGetUpdate(UpdateBean updateBean);

    void onGetShowMore(ShoreMore shoreMore);

    void onTestStateSucess(int state);
}
