/*
 * Holds the terms of one product as read-only data, filled only by reflection since there is no
 * setter or constructor. Limits come in string pairs (moneytypemin and moneytypemax, jktimesmin
 * and jktimesmax) that callers compare or format themselves; the repayment period is the only
 * number.
 */
package com.ralronix.app.jinrirong.model;

import java.io.Serializable;
import java.util.List;

/**
 * Terms of one loan product as its apply page shows them.
 */
public class ProductRecommandDetail implements Serializable {
    private String name;
    private String typeName;
    private String paytime;
    private String dayfeeRate;
    private String passRate;
    /**
     * Stays null when the reply leaves it out; the getter hands back this same list.
     */
    private List<String> needIDs;
    private String mainbody;
    private String mainbodytel;
    private String moneytypemin;
    private String moneytypemax;
    private String backmoney;
    private String jktimesmin;
    private String jktimesmax;
    /**
     * Defaults to 0 when the key is missing, which callers cannot tell apart from a real 0.
     */
    private int backmoneyperiod;
    /**
     * XY is Serializable too, so the whole detail can be serialized as long as the list object is.
     */
    private List<XY> protocol_list;

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getDayfeeRate() {
        return dayfeeRate;
    }

    public String getPassRate() {
        return passRate;
    }

    public List<String> getNeedIDs() {
        return needIDs;
    }

    public String getMainbody() {
        return mainbody;
    }

    public String getMainbodytel() {
        return mainbodytel;
    }

    public String getMoneytypemin() {
        return moneytypemin;
    }

    public String getMoneytypemax() {
        return moneytypemax;
    }

    public String getBackmoney() {
        return backmoney;
    }

    public String getJktimesmin() {
        return jktimesmin;
    }

    public String getJktimesmax() {
        return jktimesmax;
    }

    public int getBackmoneyperiod() {
        return backmoneyperiod;
    }

    public List<XY> getProtocol_list() {
        return protocol_list;
    }
}
