/*
 * Callbacks CarApplyLoanActivity receives, one for each presenter request: areas for the city
 * picker, loan questions, deal notes for the ticker, and the submit result, which is null on
 * failure.
 */
package com.ralronix.app.car.view;

import com.ralronix.app.car.model.CarApplyLoanResult;
import com.ralronix.app.car.model.CarLoanDealNote;
import com.ralronix.app.car.model.CarStatusInfo;
import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.Area;

import java.util.List;

public interface CarApplyLoanView extends BaseView {
    void onGetLocation(List<Area> areas);

    /** The form's option questions: social insurance, car ownership, amount. */
    void onGetApplyLoan(List<CarStatusInfo> infos);

    void onGetLoanNoteInfo(List<CarLoanDealNote> notes);

    void onPostApplyLoan(CarApplyLoanResult result);
}
