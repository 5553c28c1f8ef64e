package com.ralronix.app.jinrirong.model;

/**
 * What a login hands out: the session token, the user id, the key and iv of member data and the
 * show-more switch (1 = on).
 */
public class LoginData {
    public String token;
    public int id;
    public String iv;
    public String key;
    public int showmore;
}
