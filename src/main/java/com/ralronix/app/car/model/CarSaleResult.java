/*
 * Holds a single string field, TestUrl, set and read through its accessors.
 */
package com.ralronix.app.car.model;

import java.io.Serializable;

public class CarSaleResult implements Serializable {

    private String TestUrl;

    public String getTestUrl() {
        return TestUrl;
    }

    public void setTestUrl(String testUrl) {
        TestUrl = testUrl;
    }
}
