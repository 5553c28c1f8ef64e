/*
 * Binds the loan result view to the base presenter and adds no requests.
 */
package com.ralronix.app.car.presenter;

import com.ralronix.app.car.view.CarApplyLoanResultView;
import com.ralronix.app.common.base.BasePresenter;

public class CarApplyLoanResultPresenter extends BasePresenter<CarApplyLoanResultView> {
}
