package com.ralronix.app.jinrirong.model;

/**
 * What the user shares to invite others: the text, the link, its QR code and the poster background.
 */
public class ShareBean {
    public String title;
    public String content;
    public String link;
    public String qrcode;
    public String bg;
}
