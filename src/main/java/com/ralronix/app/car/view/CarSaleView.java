/*
 * Callbacks for a sale form: the areas to pick a location from, and the result of posting the
 * sale.
 */
package com.ralronix.app.car.view;

import com.ralronix.app.car.model.CarSaleResult;
import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.Area;

import java.util.List;

public interface CarSaleView extends BaseView {
    void onGetLocation(List<Area> list);

    void onPostSaleCar(CarSaleResult result);
}
