package com.ralronix.app.jinrirong.model;

/**
 * One choice of a loan filter (a term or an amount range), by its name and the value it sends.
 */
public class MoneyInfo {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
