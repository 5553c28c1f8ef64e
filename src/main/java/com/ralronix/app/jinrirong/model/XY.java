package com.ralronix.app.jinrirong.model;

import java.io.Serializable;

/**
 * One agreement of a product: its title and the page that shows it.
 */
public class XY implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
