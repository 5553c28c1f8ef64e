// Stand-in for the Baidu OCR SDK's AccessToken: what initAccessTokenWithAkSk hands back.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
