/*
 * Wraps either a text heading or a CarTypeDetail so that CarTypeDetailAdapter can tell the row
 * kinds apart by getItemType.
 */
package com.ralronix.app.car.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CarTypeDetailBean implements MultiItemEntity, Serializable {
    private int itemType;// 0：车型；1：车辆
    private String carModel;
    private CarTypeDetail carTypeDetail;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * This constructor sets only the type and leaves both carModel and carTypeDetail null,
     * whatever number is passed.
     */
    public CarTypeDetailBean(int itemType) {
        this.itemType = itemType;
    }

    public CarTypeDetailBean(String carModel) {
        this.itemType = 0;
        this.carModel = carModel;
    }

    public CarTypeDetailBean(CarTypeDetail carTypeDetail) {
        this.itemType = 1;
        this.carTypeDetail = carTypeDetail;
    }

    public String getCarModel() {
        return carModel;
    }

    public CarTypeDetail getCarTypeDetail() {
        return carTypeDetail;
    }
}
