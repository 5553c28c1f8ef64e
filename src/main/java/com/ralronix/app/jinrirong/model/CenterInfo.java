package com.ralronix.app.jinrirong.model;

/**
 * Addresses of the mine page's centre pages: service terms, privacy, about us and help; and the
 * contact data: the service WeChat account, its QR code and the service phone.
 */
public class CenterInfo {
    private String fuxy;
    private String ysxy;
    private String gywm;
    private String cjwt;
    private String wechat;
    private String wechatQr;
    private String tel;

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

    public String getWechat() {
        return wechat;
    }

    public String getWechatQr() {
        return wechatQr;
    }

    public String getTel() {
        return tel;
    }
}
