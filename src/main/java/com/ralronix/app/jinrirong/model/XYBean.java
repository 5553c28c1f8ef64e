package com.ralronix.app.jinrirong.model;

/**
 * One of the agreements shown on the login screen: its title and the page that shows it.
 */
public class XYBean {
    private String title;
    private String page_url;

    public String getTitle() {
        return title;
    }

    public String getPage_url() {
        return page_url;
    }
}
