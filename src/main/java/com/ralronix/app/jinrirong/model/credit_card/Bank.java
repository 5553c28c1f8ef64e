package com.ralronix.app.jinrirong.model.credit_card;

/**
 * A bank issuing credit cards: its logo, name and a line about its cards.
 */
public class Bank {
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
