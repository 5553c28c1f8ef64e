package com.ralronix.app.jinrirong.model;

/**
 * Whether new messages wait; no screen built so far reads its fields.
 */
public class NewMessageBean {
}
