/*
 * Callback through which a screen receives the car-buying advert model.
 */
package com.ralronix.app.car.view;

import com.ralronix.app.car.model.CarBuyAdModel;
import com.ralronix.app.common.base.BaseView;

public interface CarBuyView extends BaseView {
    void onGetBuyCarAd(CarBuyAdModel model);
}
