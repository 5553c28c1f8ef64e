// Stand-in for the Baidu OCR SDK's OCR client. No cloud service: the "recognised" fields are read
// from text stored in the picture file itself, in a PNG tEXt chunk (any keyword) or a JPEG COM
// comment, as UTF-8 "key: value" lines. Keys:
//   identity card front: name, idNumber, gender
//   identity card back:  issueAuthority, expiryDate
//   bank card:           bankName, bankCardNumber, bankCardType (Debit, Credit; other or missing: Unknown)
// e.g. "name: 张三\nidNumber: 110101199001011234\ngender: 男". A picture without such text, or a
// file that cannot be read, gives onError with an OCRError; a missing key gives a null field.
// initAccessTokenWithAkSk succeeds when both keys are non-empty; recognition needs that token.
// Work runs off the main thread and every result is delivered on the main thread, since the
// callers write to views from their listeners (a Robolectric test idles the main looper).
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile AccessToken token;

    private interface Reader<T> {
        T read(Map<String, String> fields);
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            token = null;
            main.post(() -> listener.onError(new OCRError("API key and secret key are required")));
            return;
        }
        token = new AccessToken();
        final AccessToken result = token;
        main.post(() -> listener.onResult(result));
    }

    public void recognizeIDCard(final IDCardParams params, OnResultListener<IDCardResult> listener) {
        recognize(params.getImageFile(), listener, fields -> {
            boolean front = IDCardParams.ID_CARD_SIDE_FRONT.equals(params.getIdCardSide());
            return new IDCardResult(params.getIdCardSide(),
                    front ? word(fields, "name") : null,
                    front ? word(fields, "idNumber") : null,
                    front ? word(fields, "gender") : null,
                    front ? null : word(fields, "issueAuthority"),
                    front ? null : word(fields, "expiryDate"));
        });
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        recognize(params.getImageFile(), listener, fields -> {
            BankCardResult.BankCardType type = BankCardResult.BankCardType.Unknown;
            for (BankCardResult.BankCardType t : BankCardResult.BankCardType.values()) {
                if (t.name().equals(fields.get("bankCardType"))) {
                    type = t;
                }
            }
            return new BankCardResult(fields.get("bankName"), fields.get("bankCardNumber"), type);
        });
    }

    private <T> void recognize(final File image, final OnResultListener<T> listener, final Reader<T> reader) {
        new Thread(() -> {
            try {
                if (token == null) {
                    throw new OCRError("no access token: call initAccessTokenWithAkSk first");
                }
                Map<String, String> fields = fields(image);
                if (fields.isEmpty()) {
                    throw new OCRError("no text found in " + image);
                }
                final T result = reader.read(fields);
                main.post(() -> listener.onResult(result));
            } catch (final OCRError e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    private static Word word(Map<String, String> fields, String key) {
        return fields.containsKey(key) ? new Word(fields.get(key)) : null;
    }

    /** The "key: value" lines of the picture's PNG tEXt chunks or JPEG comments. */
    private static Map<String, String> fields(File image) throws OCRError {
        byte[] b;
        try (InputStream in = new FileInputStream(image)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            b = out.toByteArray();
        } catch (IOException e) {
            throw new OCRError("cannot read " + image);
        }
        ByteBuffer bb = ByteBuffer.wrap(b);
        StringBuilder text = new StringBuilder();
        if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            for (int pos = 8; pos + 8 <= b.length; ) {
                int len = bb.getInt(pos);
                String type = new String(b, pos + 4, 4, StandardCharsets.US_ASCII);
                if (len < 0 || pos + 12 + len > b.length || type.equals("IEND")) {
                    break;
                }
                if (type.equals("tEXt")) {
                    int start = pos + 8;
                    int end = start + len;
                    int sep = start;
                    while (sep < end && b[sep] != 0) {
                        sep++;
                    }
                    if (sep < end) {
                        text.append(new String(b, sep + 1, end - sep - 1, StandardCharsets.UTF_8)).append('\n');
                    }
                }
                pos += 12 + len;
            }
        } else if (b.length > 2 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) {
            for (int pos = 2; pos + 4 <= b.length && (b[pos] & 0xFF) == 0xFF; ) {
                int marker = b[pos + 1] & 0xFF;
                if (marker == 0xDA || marker == 0xD9) {
                    break;
                }
                int len = bb.getShort(pos + 2) & 0xFFFF;
                if (len < 2 || pos + 2 + len > b.length) {
                    break;
                }
                if (marker == 0xFE) {
                    text.append(new String(b, pos + 4, len - 2, StandardCharsets.UTF_8)).append('\n');
                }
                pos += 2 + len;
            }
        }
        Map<String, String> fields = new HashMap<>();
        for (String line : text.toString().split("\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                fields.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        return fields;
    }
}
