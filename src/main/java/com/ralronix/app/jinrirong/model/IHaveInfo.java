package com.ralronix.app.jinrirong.model;

/**
 * One choice of the loan type filter ("I have"), by its id and name.
 */
public class IHaveInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
