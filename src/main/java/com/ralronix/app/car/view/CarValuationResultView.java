/*
 * Callbacks for a valuation result screen: the valuation details, and the outcome of posting the
 * car for sale.
 */
package com.ralronix.app.car.view;

import com.ralronix.app.car.model.CarSaleResult;
import com.ralronix.app.car.model.CarValuationResultInfo;
import com.ralronix.app.common.base.BaseView;

public interface CarValuationResultView extends BaseView {
    void getValuationInfo(CarValuationResultInfo info);

    void onPostSaleCar(CarSaleResult result);
}
