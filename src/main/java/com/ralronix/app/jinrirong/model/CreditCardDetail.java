/*
 * Holds one credit card's detail as read from a reply. It has only getters, and no code in the
 * class sets a field, so every value is whatever the reply filled in.
 */
package com.ralronix.app.jinrirong.model;

import java.util.List;

/**
 * One credit card in full: fees, points, interest-free days, level, issuer, rights and where to
 * apply.
 */
public class CreditCardDetail {
    private String name;
    private String img;
    /**
     * yearFee, jifen and mianxi each have a matching Desc field, giving three value-and-text
     * pairs.
     */
    private String yearFee;
    private String yearFeeDesc;
    private String jifen;
    private String jifenDesc;
    private String mianxi;
    private String mianxiDesc;
    private String level;
    /**
     * organizationImg is a picture separate from img, with its own getter.
     */
    private String organizationImg;
    private List<String> rights;
    private String applyUrl;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getYearFee() {
        return yearFee;
    }

    public String getYearFeeDesc() {
        return yearFeeDesc;
    }

    public String getJifen() {
        return jifen;
    }

    public String getJifenDesc() {
        return jifenDesc;
    }

    public String getMianxi() {
        return mianxi;
    }

    public String getMianxiDesc() {
        return mianxiDesc;
    }

    public String getLevel() {
        return level;
    }

    public String getOrganizationImg() {
        return organizationImg;
    }

    public List<String> getRights() {
        return rights;
    }

    public String getApplyUrl() {
        return applyUrl;
    }
}
