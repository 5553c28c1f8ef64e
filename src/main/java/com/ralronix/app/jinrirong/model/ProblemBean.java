package com.ralronix.app.jinrirong.model;

/**
 * A question and its answer.
 */
public class ProblemBean {
    public int id;
    public String title;
    public String content;
}
