package com.ralronix.app.jinrirong.model;

/**
 * Whether new notices or system messages wait.
 */
public class NewMessageBean {
    private boolean newNoticeMsg;
    private boolean newSystemMsg;

    public boolean isNewNoticeMsg() {
        return newNoticeMsg;
    }

    public boolean isNewSystemMsg() {
        return newSystemMsg;
    }
}
