/*
 * Holds one mortgage list entry: ID, brand name and picture, car name, release time, mileage,
 * price and a mortgage flag. All of these are kept as strings, so any sorting or arithmetic must
 * parse them first. The four Can/XinYong fields are typed Object, unlike the same-named String
 * fields in CarValuationInfo. Each getter returns the stored field as it is.
 */
package com.ralronix.app.car.model;

import java.io.Serializable;

public class CarMortgageNoteItem implements Serializable {

    private String ID;
    private String BrandName;
    private String CarName;
    private String ReleaseTime;
    private String CarMileage;
    /**
     * The mortgage flag is a String, not a boolean, so callers must compare it as text.
     */
    private String IsMortgage;
    private String CarPrice;
    /**
     * Because these are typed Object, Gson fills them according to the JSON value: a number
     * becomes a Double, text a String, and a nested object a LinkedTreeMap. Callers must check the
     * runtime type before casting.
     */
    private Object CarCanZhiLiang;
    private Object CarCanZhiYi;
    private Object CarXinYongLiang;
    private Object CarXinYongYi;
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

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public void setReleaseTime(String ReleaseTime) {
        this.ReleaseTime = ReleaseTime;
    }

    public String getCarPrice() {
        return CarPrice;
    }

    public void setCarPrice(String CarPrice) {
        this.CarPrice = CarPrice;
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

    public Object getCarCanZhiLiang() {
        return CarCanZhiLiang;
    }

    public void setCarCanZhiLiang(Object CarCanZhiLiang) {
        this.CarCanZhiLiang = CarCanZhiLiang;
    }

    public Object getCarCanZhiYi() {
        return CarCanZhiYi;
    }

    public void setCarCanZhiYi(Object CarCanZhiYi) {
        this.CarCanZhiYi = CarCanZhiYi;
    }

    public Object getCarXinYongLiang() {
        return CarXinYongLiang;
    }

    public void setCarXinYongLiang(Object CarXinYongLiang) {
        this.CarXinYongLiang = CarXinYongLiang;
    }

    public Object getCarXinYongYi() {
        return CarXinYongYi;
    }

    public void setCarXinYongYi(Object CarXinYongYi) {
        this.CarXinYongYi = CarXinYongYi;
    }

    public String getBrandPic() {
        return BrandPic;
    }

    public void setBrandPic(String BrandPic) {
        this.BrandPic = BrandPic;
    }
}
