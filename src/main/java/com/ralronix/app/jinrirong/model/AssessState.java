package com.ralronix.app.jinrirong.model;

/**
 * Whether the app runs in assessment mode (1) or not (0).
 */
public class AssessState {
    private int assess_state;

    public int getAssess_state() {
        return assess_state;
    }
}
