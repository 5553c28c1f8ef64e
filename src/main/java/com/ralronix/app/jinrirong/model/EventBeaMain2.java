package com.ralronix.app.jinrirong.model;

/**
 * Asks the main screen to show its loan tab.
 */
public class EventBeaMain2 {
}
