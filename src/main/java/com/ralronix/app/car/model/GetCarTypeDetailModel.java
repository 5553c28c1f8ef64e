/*
 * Holds car details grouped by model label in a Gson LinkedTreeMap, along with flat GearType and
 * OutPut string lists. LinkedTreeMap iterates in insertion order, so walking the map returns the
 * groups in the order they were added. Each key and its list matches the two CarTypeDetailBean
 * constructors, one for the heading and one for each detail.
 */
package com.ralronix.app.car.model;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.List;

public class GetCarTypeDetailModel implements Serializable {
    private List<String> GearType;
    private List<String> OutPut;
    private LinkedTreeMap<String, List<CarTypeDetail>> CarModelDetail;

    public List<String> getGearType() {
        return GearType;
    }

    public void setGearType(List<String> gearType) {
        GearType = gearType;
    }

    public List<String> getOutPut() {
        return OutPut;
    }

    public void setOutPut(List<String> outPut) {
        OutPut = outPut;
    }

    public LinkedTreeMap<String, List<CarTypeDetail>> getCarModelDetail() {
        return CarModelDetail;
    }

    public void setCarModelDetail(LinkedTreeMap<String, List<CarTypeDetail>> carModelDetail) {
        CarModelDetail = carModelDetail;
    }
}
