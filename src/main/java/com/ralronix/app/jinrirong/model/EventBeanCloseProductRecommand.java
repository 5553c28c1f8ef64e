package com.ralronix.app.jinrirong.model;

/**
 * Posted when the user leaves a product's apply page.
 */
public class EventBeanCloseProductRecommand {
}
