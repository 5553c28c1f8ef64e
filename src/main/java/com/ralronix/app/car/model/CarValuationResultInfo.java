package com.ralronix.app.car.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a valuation response: a showmore flag, a nexttime string, a TestUrl and a list of
 * CarValuationInfo records.
 */
public class CarValuationResultInfo implements Serializable {

    /**
     * As an int it reads 0 until set, so a missing value cannot be told apart from an explicit 0.
     */
    private int showmore;
    private String nexttime;
    private String TestUrl;
    /**
     * The list stays null until set, so it must be null-checked before iterating.
     */
    private List<CarValuationInfo> estimateinfo;

    public int getShowmore() {
        return showmore;
    }

    public void setShowmore(int showmore) {
        this.showmore = showmore;
    }

    public String getNexttime() {
        return nexttime;
    }

    public void setNexttime(String nexttime) {
        this.nexttime = nexttime;
    }

    public List<CarValuationInfo> getEstimateinfo() {
        return estimateinfo;
    }

    public void setEstimateinfo(List<CarValuationInfo> estimateinfo) {
        this.estimateinfo = estimateinfo;
    }

    public String getTestUrl() {
        return TestUrl;
    }

    public void setTestUrl(String testUrl) {
        TestUrl = testUrl;
    }

}
