/*
 * Holds one deal record as three strings: area name, credit number and member name. No parsing or
 * checking is done, so CreditNum stays text and any arithmetic on it needs the caller to convert
 * it first.
 */
package com.ralronix.app.car.model;

import java.io.Serializable;

public class CarLoanDealNote implements Serializable {
    private String AreaName;
    private String CreditNum;
    private String MemberName;

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getCreditNum() {
        return CreditNum;
    }

    public void setCreditNum(String creditNum) {
        CreditNum = creditNum;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }
}
