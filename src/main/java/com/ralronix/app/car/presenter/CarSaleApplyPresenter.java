/*
 * Ties the car sale application view to the base presenter with no requests of its own.
 */
package com.ralronix.app.car.presenter;

import com.ralronix.app.car.view.CarSaleApplyView;
import com.ralronix.app.common.base.BasePresenter;

public class CarSaleApplyPresenter extends BasePresenter<CarSaleApplyView> {
}
