/*
 * Callbacks that deliver the sale-note items and the raw reply to a sale-note deletion, alongside
 * BaseView's loading and error callbacks.
 */
package com.ralronix.app.car.view;

import com.ralronix.app.car.model.CarSaleNoteItem;
import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;

import java.util.List;

public interface CarSaleNoteView extends BaseView {
    void onGetSaleNote(List<CarSaleNoteItem> result);

    void onDeleteSaleNote(HttpRespond respond);
}
