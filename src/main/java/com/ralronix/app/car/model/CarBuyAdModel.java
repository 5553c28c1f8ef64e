/*
 * Wraps one menu ad, held as a CarUserServiceAgreementModel and set or read through its accessors.
 */
package com.ralronix.app.car.model;

import java.io.Serializable;

/**
 * 二手车广告类
 */
public class CarBuyAdModel implements Serializable {

    private CarUserServiceAgreementModel MenuAd;

    public CarUserServiceAgreementModel getMenuAd() {
        return MenuAd;
    }

    public void setMenuAd(CarUserServiceAgreementModel MenuAd) {
        this.MenuAd = MenuAd;
    }
}
