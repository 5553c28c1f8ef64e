package com.ralronix.app.jinrirong.model;

/**
 * Addresses of the mine page's centre pages: service terms, privacy, about us and help.
 */
public class CenterInfo {
    private String fuxy;
    private String ysxy;
    private String gywm;
    private String cjwt;

    public String getFuxy() {
        return fuxy;
    }

    public String getYsxy() {
        return ysxy;
    }

    public String getGywm() {
        return gywm;
    }

    public String getCjwt() {
        return cjwt;
    }
}
