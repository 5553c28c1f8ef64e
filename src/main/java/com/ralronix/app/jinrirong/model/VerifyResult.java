package com.ralronix.app.jinrirong.model;

/**
 * The reply to a bank card submission; the app reads only its message.
 */
public class VerifyResult {
}
