package com.ralronix.app.jinrirong.model;

/**
 * A protocol page: its title and the address of its page.
 */
public class HtmlData {
    private String title;
    private String contents;

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }
}
