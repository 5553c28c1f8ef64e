package com.ralronix.app.jinrirong;

import android.app.Application;

/**
 * Holds the application and the switches the server hands out with show-more.
 */
public class MyApplication extends Application {
    private static MyApplication sInstance;

    public int applyMode;
    public String vipurl;
    public boolean showVip;
    public boolean ShowCountDown;
    public boolean ShowRefuseList;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static MyApplication getContext() {
        return sInstance;
    }
}
