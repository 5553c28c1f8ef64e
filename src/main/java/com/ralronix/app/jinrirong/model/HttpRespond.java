package com.ralronix.app.jinrirong.model;

/**
 * Envelope of every reply: result 1 is success, message is shown to the user, side picks the home
 * screen after login.
 */
public class HttpRespond<T> {
    public int result;
    public String message;
    public T data;
    public int side;
}
