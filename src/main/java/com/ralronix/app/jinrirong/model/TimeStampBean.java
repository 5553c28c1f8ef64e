package com.ralronix.app.jinrirong.model;

/**
 * The server time reply a login is signed with; both values go back with the login.
 */
public class TimeStampBean {
    public String id;
    public String val;
}
