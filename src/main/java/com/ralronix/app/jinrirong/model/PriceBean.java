package com.ralronix.app.jinrirong.model;

/**
 * One row of the price table: what is priced, its price and a note.
 */
public class PriceBean {
    public String name;
    public String price;
    public String remark;
}
