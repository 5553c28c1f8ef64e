package com.ralronix.app.jinrirong.model;

/**
 * Posted when the user leaves the application steps; the steps still open close too.
 */
public class EventBeanCloseVierfy {
}
