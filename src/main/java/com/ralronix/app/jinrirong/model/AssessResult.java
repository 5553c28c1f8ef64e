package com.ralronix.app.jinrirong.model;

import java.io.Serializable;

/**
 * The outcome of a self-test: how many tests are left and what the user is advised.
 */
public class AssessResult implements Serializable {
    private String assess_times;
    private String assess_suggest;

    public String getAssess_times() {
        return assess_times;
    }

    public String getAssess_suggest() {
        return assess_suggest;
    }
}
