/*
 * Stand-in for the Baidu OCR SDK (vendor AAR with no Maven coordinates; recognition runs in Baidu's cloud): the SDK entry. There is no cloud here: the token is made on the device, and recognition reads the card's
 * text lines "label:value" (姓名, 性别, 民族, 出生, 住址, 公民身份号码 ...) kept in the photo file as UTF-8 text.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class OCR {

    private static OCR instance;
    private final Context context;
    private String license;

    private OCR(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR(context);
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        license = context.getPackageName() + ":" + UUID.randomUUID();
        listener.onResult(new AccessToken(license));
    }

    public String getLicense() {
        return license;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        String text;
        try {
            text = new String(Files.readAllBytes(params.imageFile.toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            listener.onError(new OCRError("图片读取失败: " + e.getMessage()));
            return;
        }
        Map<String, String> words = new LinkedHashMap<>();
        for (String line : text.split("\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                words.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        IDCardResult result = new IDCardResult(words, params.idCardSide);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }
}
