/*
 * Holds series lists keyed by heading in a Gson LinkedTreeMap, which iterates in insertion order.
 * Each key and each CarTypeModel match the two CarTypeBrandBean constructors.
 */
package com.ralronix.app.car.model;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.List;

public class GetCarTypeModel implements Serializable {

    private LinkedTreeMap<String, List<CarTypeModel>> SeriesDetail;

    public LinkedTreeMap<String, List<CarTypeModel>> getSeriesDetail() {
        return SeriesDetail;
    }

    public void setSeriesDetail(LinkedTreeMap<String, List<CarTypeModel>> seriesDetail) {
        SeriesDetail = seriesDetail;
    }
}
