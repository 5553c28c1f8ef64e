package com.ralronix.app.jinrirong.model;

/**
 * One choice of the "I need" loan filter; no screen built so far reads its fields.
 */
public class NeedInfo {
}
