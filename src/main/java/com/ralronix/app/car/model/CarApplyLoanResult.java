/*
 * Holds a single string field, TestUr, set and read through its accessors.
 */
package com.ralronix.app.car.model;

import java.io.Serializable;

public class CarApplyLoanResult implements Serializable {
    private String TestUr;

    public String getTestUr() {
        return TestUr;
    }

    public void setTestUr(String testUr) {
        TestUr = testUr;
    }
}
