/*
 * Holds one sale list entry: ID, brand name and picture, car name, first date, price and creation
 * time. All fields are plain strings with getters and setters.
 */
package com.ralronix.app.car.model;

import java.io.Serializable;

public class CarSaleNoteItem implements Serializable {

    private String ID;
    private String BrandName;
    private String CarName;
    /**
     * The dates are kept as raw strings. Ordering entries by comparing these strings is correct
     * only if they share a fixed, zero-padded format.
     */
    private String FirstDate;
    private String CarPrice;
    private String CreateTime;
    private String BrandPic;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getCarName() {
        return CarName;
    }

    public void setCarName(String CarName) {
        this.CarName = CarName;
    }

    public String getFirstDate() {
        return FirstDate;
    }

    public void setFirstDate(String FirstDate) {
        this.FirstDate = FirstDate;
    }

    public String getCarPrice() {
        return CarPrice;
    }

    public void setCarPrice(String CarPrice) {
        this.CarPrice = CarPrice;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getBrandPic() {
        return BrandPic;
    }

    public void setBrandPic(String BrandPic) {
        this.BrandPic = BrandPic;
    }
}
