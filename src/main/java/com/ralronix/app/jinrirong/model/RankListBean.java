package com.ralronix.app.jinrirong.model;

import java.util.List;

/**
 * Promotion terms of a product: the month's ranking of agents, settlement, how to take part,
 * the salary notes, three commission tiers and the base and top salary.
 */
public class RankListBean {
    public String name;
    public String logo;
    public String date;
    public List<Rank> rank;
    public List<String> jiesuan;
    public List<String> canyu;
    public List<String> gongzi;
    public List<Tier> tiers;
    public String baseSalary;
    public String upSalary;

    public static class Rank {
        public String name;
        public String money;
    }

    public static class Tier {
        public String label;
        public String base;
        public String extra;
        public String total;
    }
}
