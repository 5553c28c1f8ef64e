package com.ralronix.app.jinrirong.model;

/**
 * The picture captcha handed out before an SMS code; the app reads nothing of it.
 */
public class CaptchaBean {
}
