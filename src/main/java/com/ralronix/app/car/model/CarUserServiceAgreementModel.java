package com.ralronix.app.car.model;

import java.io.Serializable;

/**
 * A titled web page: the valuation service agreement, or an ad (with its picture) that opens it.
 */
public class CarUserServiceAgreementModel implements Serializable {
    private String Title;
    private String Url;
    private String Pic;

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }

    public String getPic() {
        return Pic;
    }
}
