package com.ralronix.app.jinrirong.model;

/**
 * The user's channel: bgn "1" shows the recommended loans on the home page.
 */
public class UserChannelState {
    private String bgn;

    public String getBgn() {
        return bgn;
    }
}
