package com.ralronix.app.car.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * The constructor used fixes the type. Text rows fill carModel and model rows fill carTypeModel;
 * the other field stays null.
 */
public class CarTypeBrandBean implements MultiItemEntity, Serializable {
    private int itemType;// 0：车型；1：车辆
    private String carModel;
    private CarTypeModel carTypeModel;

    @Override
    public int getItemType() {
        return itemType;
    }

    public CarTypeBrandBean(String carModel) {
        this.itemType = 0;
        this.carModel = carModel;
    }

    public CarTypeBrandBean(CarTypeModel carTypeModel) {
        this.itemType = 1;
        this.carTypeModel = carTypeModel;
    }

    public String getCarModel() {
        return carModel;
    }

    public CarTypeModel getCarTypeModel() {
        return carTypeModel;
    }
}
