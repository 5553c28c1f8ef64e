/*
 * Ties the car home view to the base presenter with no requests of its own.
 */
package com.ralronix.app.car.presenter;

import com.ralronix.app.car.view.CarHomeView;
import com.ralronix.app.common.base.BasePresenter;

public class CarHomePresenter extends BasePresenter<CarHomeView> {
}
