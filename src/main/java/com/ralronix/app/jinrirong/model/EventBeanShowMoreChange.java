package com.ralronix.app.jinrirong.model;

/**
 * Posted when the show-more flag and the app switches have been stored anew.
 */
public class EventBeanShowMoreChange {
}
