package com.ralronix.app.jinrirong.model;

/**
 * The newest published version, what it brings and where to download it.
 */
public class UpdateBean {
    private String ver;
    private String content;
    private String url;

    public String getVer() {
        return ver;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
