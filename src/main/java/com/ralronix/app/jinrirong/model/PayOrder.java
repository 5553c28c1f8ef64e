package com.ralronix.app.jinrirong.model;

/**
 * An order at the cashier: one item of one type (a credit report, a membership), its amount and
 * whether it is paid.
 */
public class PayOrder {
    public String order_no;
    public String type;
    public String item;
    public String amount;
    public int paid;
}
