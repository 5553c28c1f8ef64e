/*
 * Read-only switches, filled only by reflection; any boolean missing from the reply stays false
 * and a missing number stays 0.
 */
package com.ralronix.app.jinrirong.model;

/**
 * The show-more flag and the app switches the server hands out with it.
 */
public class ShoreMore {
    private int showmore;
    private int applyMode;
    private String vipurl;
    private boolean showVip;
    /**
     * These two keep a capital first letter, so a parser matching by field name needs keys spelled
     * that way.
     */
    private boolean ShowCountDown;
    private boolean ShowRefuseList;

    public int getShowmore() {
        return showmore;
    }

    public int getApplyMode() {
        return applyMode;
    }

    public String getVipurl() {
        return vipurl;
    }

    public boolean isShowVip() {
        return showVip;
    }

    public boolean isShowCountDown() {
        return ShowCountDown;
    }

    public boolean isShowRefuseList() {
        return ShowRefuseList;
    }
}
