package com.ralronix.app.jinrirong.model;

/**
 * One article of the study list: its title, how many read it and liked or disliked it, and its
 * page.
 */
public class StudyProduct {
    private String title;
    private String learner_num;
    private String good_num;
    private String bad_num;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getLearner_num() {
        return learner_num;
    }

    public String getGood_num() {
        return good_num;
    }

    public String getBad_num() {
        return bad_num;
    }

    public String getUrl() {
        return url;
    }
}
