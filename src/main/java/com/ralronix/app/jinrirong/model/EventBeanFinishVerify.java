package com.ralronix.app.jinrirong.model;

/**
 * Posted when a step of the application has been submitted and the home page should reload.
 */
public class EventBeanFinishVerify {
}
