package com.ralronix.app.jinrirong.model;

import java.util.List;

/**
 * The user's city with the loan and credit-card categories of the home page.
 */
public class LoanCateAndLocation {
    private String location;
    private List<Cate> loanCate;
    private List<Cate> cardCate;

    public String getLocation() {
        return location;
    }

    public List<Cate> getLoanCate() {
        return loanCate;
    }

    public List<Cate> getCardCate() {
        return cardCate;
    }

    /**
     * One category: its name and a line under it.
     */
    public static class Cate {
        private String name;
        private String desc;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
