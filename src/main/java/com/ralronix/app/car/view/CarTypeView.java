/*
 * Callbacks that hand each server reply to a car-type picker whole, still wrapped in HttpRespond.
 * Hot brands arrive as a list, all brands as a Gson map from string keys to brand lists, and types
 * and type details as their own models.
 */
package com.ralronix.app.car.view;

import com.google.gson.internal.LinkedTreeMap;
import com.ralronix.app.car.model.CarBrandModel;
import com.ralronix.app.car.model.GetCarTypeDetailModel;
import com.ralronix.app.car.model.GetCarTypeModel;
import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;

import java.util.List;

public interface CarTypeView extends BaseView {
    void onCarHotBrandListRes(HttpRespond<List<CarBrandModel>> response);

    void onCarBrandListRes(HttpRespond<LinkedTreeMap<String, List<CarBrandModel>>> response);

    void onCarTypeListRes(HttpRespond<GetCarTypeModel> response);

    void onCarDetailListRes(HttpRespond<GetCarTypeDetailModel> response);

    /**
     * Carries the same payload type as onCarDetailListRes, under a separate callback.
     */
    void onCarDetailListRes1(HttpRespond<GetCarTypeDetailModel> response);
}
