/*
 * Holds one loan product as read-only data. Every field is private and has only a getter, with no
 * setter or constructor, so values can arrive only by reflection, as a JSON parser fills them.
 * Amounts, rates, counts and the show-detail value stay strings exactly as received, so callers do
 * any parsing and must handle null. ID and linkType are the only numbers.
 */
package com.ralronix.app.jinrirong.model;

import java.io.Serializable;
import java.util.List;

/**
 * One loan product of a list: what its row shows and where it leads; the detail screen also
 * reads its pass rate, description, conditions, steps and needed papers.
 */
public class LoanProduct implements Serializable {
    /**
     * Upper-case name, so a parser that matches keys by field name reads the key "ID".
     */
    private int ID;
    private String name;
    private String logurl;
    private String appNumbs;
    private String mouthfeeRate;
    private String moneytypemax;
    private String jktimesmax;
    private String cateName;
    private String showDetailAndroid;
    private int linkType;
    private String openurl;
    private String passRate;
    private String desc;
    /**
     * The three lists stay null when the reply leaves them out.
     */
    private List<String> conditions;
    private List<String> strategy;
    private List<String> needIDs;

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getLogurl() {
        return logurl;
    }

    public String getAppNumbs() {
        return appNumbs;
    }

    public String getMouthfeeRate() {
        return mouthfeeRate;
    }

    public String getMoneytypemax() {
        return moneytypemax;
    }

    public String getJktimesmax() {
        return jktimesmax;
    }

    public String getCateName() {
        return cateName;
    }

    public String getShowDetailAndroid() {
        return showDetailAndroid;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getOpenurl() {
        return openurl;
    }

    public String getPassRate() {
        return passRate;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this product too.
     */
    public List<String> getConditions() {
        return conditions;
    }

    public List<String> getStrategy() {
        return strategy;
    }

    public List<String> getNeedIDs() {
        return needIDs;
    }
}
