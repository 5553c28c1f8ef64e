package com.ralronix.app.jinrirong.model;

/**
 * One choice of a loan filter (a term or an amount range), by its name.
 */
public class MoneyInfo {
    private String name;

    public String getName() {
        return name;
    }
}
