/*
 * Loads the advertising content for the car buying screen. getBuyCarAD shows the loading view,
 * requests the content with the client and session fields, then hides the loading view and hands
 * the data to the view.
 */
package com.ralronix.app.car.presenter;

import com.ralronix.app.car.view.CarBuyView;
import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;

public class CarBuyPresenter extends BasePresenter<CarBuyView> {

    /**
     * 我要买车广告接口
     */
    public void getBuyCarAD() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getBuyCarAD(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken()
        ), carBuyAdModel -> {
            // The indicator is hidden before the data is delivered, so the view's handler runs
            // with loading already cleared.
            mView.hideLoadingView();
            getView().onGetBuyCarAd(carBuyAdModel.data);
        });
    }
}
