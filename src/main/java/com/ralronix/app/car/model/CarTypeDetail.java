/*
 * Holds one car variant: ID, display name, gear type, output and model label, all as strings.
 * CarTypeDetailAdapter shows only CarName. In GetCarTypeDetailModel, lists of these are grouped
 * under model-label keys.
 */
package com.ralronix.app.car.model;

import java.io.Serializable;

public class CarTypeDetail implements Serializable {

    private String ID;
    private String CarName;
    private String GearType;
    private String OutPut;
    private String CarModel;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCarName() {
        return CarName;
    }

    public void setCarName(String CarName) {
        this.CarName = CarName;
    }

    public String getGearType() {
        return GearType;
    }

    public void setGearType(String GearType) {
        this.GearType = GearType;
    }

    public String getOutPut() {
        return OutPut;
    }

    public void setOutPut(String OutPut) {
        this.OutPut = OutPut;
    }

    public String getCarModel() {
        return CarModel;
    }

    public void setCarModel(String carModel) {
        CarModel = carModel;
    }
}
