/*
 * Mutable holder for a tgadming string and an int loginType, both private and reached through
 * getter and setter pairs.
 */
package com.ralronix.app.jinrirong.activity.zk;

public class IntentData {

    private String tgadming;
    private int loginType;

    public String getTgadming() {
        return tgadming;
    }

    public void setTgadming(String tgadming) {
        this.tgadming = tgadming;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
