package com.ralronix.app.jinrirong.model;

/**
 * One past credit query: whom it was about, its score and when it was made.
 */
public class HistoryBean {
    public String name;
    public String idcard;
    public int score;
    public String level;
    public String time;
}
