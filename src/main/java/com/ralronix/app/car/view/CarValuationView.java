/*
 * Callbacks for a valuation form: the areas for its location, the user service agreement, the
 * CarValuationBeatingNum value, the car status choices, and the stored valuation once a free
 * valuation is posted.
 */
package com.ralronix.app.car.view;

import com.ralronix.app.car.model.CarMortgageNoteItem;
import com.ralronix.app.car.model.CarStatusInfo;
import com.ralronix.app.car.model.CarUserServiceAgreementModel;
import com.ralronix.app.car.model.CarValuationBeatingNum;
import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.Area;

import java.util.List;

public interface CarValuationView extends BaseView {
    void onGetLocation(List<Area> areas);

    void onGetUserAgreement(CarUserServiceAgreementModel agreement);

    void onGetBeatingNum(CarValuationBeatingNum num);

    void onGetCarInfo(List<CarStatusInfo> infos);

    /** The stored valuation; its ID opens the result screen. */
    void onPostFreeValuation(CarMortgageNoteItem valuation);
}
