// Stand-in for the Baidu OCR SDK's OnResultListener: how OCR hands back a result or an error
// (on the main thread, see OCR).
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
