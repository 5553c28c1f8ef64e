package com.ralronix.app.jinrirong.model;

/**
 * A banner of the home page; no screen built so far reads its fields.
 */
public class HomeBanner {
}
