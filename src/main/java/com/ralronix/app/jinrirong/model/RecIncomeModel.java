package com.ralronix.app.jinrirong.model;

/**
 * One income record: who it came from, for which product, how much, when, and whether settled
 * (status "1").
 */
public class RecIncomeModel {
    public String name;
    public String product;
    public String money;
    public String time;
    public String status;
}
