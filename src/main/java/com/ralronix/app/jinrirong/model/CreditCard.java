package com.ralronix.app.jinrirong.model;

/**
 * One credit card of a list: its picture, name and a line about it.
 */
public class CreditCard {
    private int id;
    private String name;
    private String img;
    private String desc;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }
}
