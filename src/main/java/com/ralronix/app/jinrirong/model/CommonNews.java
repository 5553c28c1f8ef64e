package com.ralronix.app.jinrirong.model;

/**
 * One news item: its title and when it was published.
 */
public class CommonNews {
    private String title;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
