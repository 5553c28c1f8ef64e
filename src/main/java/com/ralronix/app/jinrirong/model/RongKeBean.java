package com.ralronix.app.jinrirong.model;

/**
 * The user's store: its name, poster image and link.
 */
public class RongKeBean {
    public String name;
    public String poster;
    public String link;
}
