package com.ralronix.app.jinrirong.model;

/**
 * A banner of the home page: its picture and the loan product it leads to.
 */
public class HomeBanner {
    private String img;
    private int productId;

    public String getImg() {
        return img;
    }

    public int getProductId() {
        return productId;
    }
}
