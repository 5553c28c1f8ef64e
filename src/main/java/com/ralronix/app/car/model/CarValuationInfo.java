/*
 * Holds one valuation record: brand name and picture, car name, release time, mileage, mortgage
 * flag, price and five Can/XinYong figures. Every field is a String, including names that
 * CarMortgageNoteItem types as Object, and it adds CarXinYongZhong. No conversion happens in this
 * class, so any number must be parsed by the caller before arithmetic or comparison.
 */
package com.ralronix.app.car.model;

import java.io.Serializable;

public class CarValuationInfo implements Serializable {

    private String BrandName;
    private String CarName;
    private String ReleaseTime;
    private String CarMileage;
    private String IsMortgage;
    /**
     * The price is text, so comparing it as a string orders values by character, not by amount:
     * "9" sorts after "10".
     */
    private String CarPrice;
    private String CarCanZhiLiang;
    private String CarCanZhiYi;
    private String CarXinYongLiang;
    private String CarXinYongYi;
    /**
     * This field has no matching field in CarMortgageNoteItem, so copying between the two classes
     * cannot carry it across.
     */
    private String CarXinYongZhong;
    private String BrandPic;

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

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public void setReleaseTime(String ReleaseTime) {
        this.ReleaseTime = ReleaseTime;
    }

    public String getCarMileage() {
        return CarMileage;
    }

    public void setCarMileage(String CarMileage) {
        this.CarMileage = CarMileage;
    }

    public String getIsMortgage() {
        return IsMortgage;
    }

    public void setIsMortgage(String IsMortgage) {
        this.IsMortgage = IsMortgage;
    }

    public String getCarPrice() {
        return CarPrice;
    }

    public void setCarPrice(String CarPrice) {
        this.CarPrice = CarPrice;
    }

    public String getCarCanZhiLiang() {
        return CarCanZhiLiang;
    }

    public void setCarCanZhiLiang(String CarCanZhiLiang) {
        this.CarCanZhiLiang = CarCanZhiLiang;
    }

    public String getCarCanZhiYi() {
        return CarCanZhiYi;
    }

    public void setCarCanZhiYi(String CarCanZhiYi) {
        this.CarCanZhiYi = CarCanZhiYi;
    }

    public String getCarXinYongLiang() {
        return CarXinYongLiang;
    }

    public void setCarXinYongLiang(String CarXinYongLiang) {
        this.CarXinYongLiang = CarXinYongLiang;
    }

    public String getCarXinYongYi() {
        return CarXinYongYi;
    }

    public void setCarXinYongYi(String CarXinYongYi) {
        this.CarXinYongYi = CarXinYongYi;
    }

    public String getCarXinYongZhong() {
        return CarXinYongZhong;
    }

    public void setCarXinYongZhong(String CarXinYongZhong) {
        this.CarXinYongZhong = CarXinYongZhong;
    }

    public String getBrandPic() {
        return BrandPic;
    }

    public void setBrandPic(String BrandPic) {
        this.BrandPic = BrandPic;
    }
}
