/*
 * Callbacks that deliver the mortgage note list and the HTTP reply to deleting a valuation note,
 * alongside BaseView's loading and failure callbacks.
 */
package com.ralronix.app.car.view;

import com.ralronix.app.car.model.CarMortgageNoteItem;
import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;

import java.util.List;

public interface CarMortgageNoteView extends BaseView {
    void onGetMortgageNote(List<CarMortgageNoteItem> result);

    void onDeleteValuationNote(HttpRespond respond);
}
