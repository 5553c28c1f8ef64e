package com.ralronix.app.jinrirong.model;

/**
 * The pop-up shown on the main screen: a picture and title for one product and the page it opens.
 */
public class PopBean {
    private int id;
    private String title;
    private String img;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
