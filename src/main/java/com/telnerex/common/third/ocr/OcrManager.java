/*
 * Drives ID-card capture and recognition through the Baidu OCR SDK, keeping its state in static
 * fields shared by every caller. initOcrAccessToken fetches and caches an access token
 * asynchronously. createCameraIntent, which startIdCardCapture uses, then builds an intent for the
 * SDK camera screen that saves the photo to a fixed file. After the camera returns,
 * handleCaptureResult maps the returned content type to a card side and calls recognizeIdCard,
 * which sends the result to a Callback. Capture works only after the token has arrived; until then
 * each attempt shows the last init error and retries the init.
 */
package com.telnerex.common.third.ocr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;

import java.io.File;

/**
 * 描述：OcrManager  baidu
 */
public class OcrManager {

    private OcrManager() {
    }

    /**
     * Null or empty until the SDK's init callback succeeds, and createCameraIntent uses it as the
     * "OCR ready" flag.
     */
    private static String accessToken;
    /**
     * Holds the last token-init failure so createCameraIntent can show it to the user on the next
     * capture attempt.
     */
    private static String lastErrorMessage;
    /**
     * Wall-clock time of the last capture attempt, used to ignore repeated taps.
     */
    private static long lastCameraLaunchTime;

    /**
     * 获取照片的文件路径
     */
    public static File getPhotoFile(Context context) {
        // The file name is fixed, so each capture overwrites the previous photo, and
        // handleCaptureResult reads from this same path.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * 启动身份证拍照
     *
     * @param activity    activity
     * @param requestCode 请求
     * @return true正 false负
     */
    public static boolean startIdCardCapture(Activity activity, int requestCode) {
        Intent intent = createCameraIntent(activity);
        if (intent == null) {
            // A null intent means the request was throttled, the token is not ready yet, or an
            // exception occurred, so no activity was started.
            return false;
        }
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    /**
     * 初始化access token
     *
     * @param context context
     */
    public static void initOcrAccessToken(Context context) {
        // Skips the request once a token is cached. Calls made before the first response arrives
        // each start another init request.
        if (TextUtils.isEmpty(accessToken)) {
            // 初始化OCR
            OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken accessTokenNew) {
                    accessToken = accessTokenNew.getAccessToken();
                    Log.d("OcrManager", "access token initialized");
                }

                @Override
                public void onError(OCRError error) {
                    lastErrorMessage = error.getMessage();
                    Log.d("OcrManager", new Gson().toJson(lastErrorMessage));
                }
            }, context);
        }
    }

    public static Intent createCameraIntent(Activity activity) {
        try {
            long now = System.currentTimeMillis();

            // For example, attempts at 1000 ms and 2000 ms differ by 1000 ms, so the second
            // returns null and the stored time stays 1000; an attempt at 2600 ms passes. The time
            // is stored before the token check, so an attempt that fails for lack of a token also
            // starts the window.
            if (now - lastCameraLaunchTime < 1500) {
                return null;
            }
            lastCameraLaunchTime = now;

            if (accessToken != null) {
                Intent intent = new Intent(activity, CameraActivity.class);
                // The camera writes to the same file that handleCaptureResult later passes to
                // recognition.
                intent.putExtra("outputFilePath", getPhotoFile(activity.getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable", true);
                intent.putExtra("nativeToken", OCR.getInstance(activity.getApplicationContext()).getLicense());
                // 设置身份证正反面
                intent.putExtra("contentType", "IDCardFront");
                return intent;
            } else {
                if (lastErrorMessage != null) {
                    Toast.makeText(activity, lastErrorMessage, Toast.LENGTH_SHORT).show();
                }
                // With no token yet, the camera is not opened; instead a fresh init is started so
                // a later attempt can succeed.
                initOcrAccessToken(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface Callback {
        /**
         * 错误信息
         *
         * @param msg 错误信息
         */
        void onError(String msg);

        /**
         * 返回结果
         *
         * @param result 身份证信息
         */
        void onSuccess(IDCardResult result);
    }

    /**
     * 识别身份证
     *
     * @param context    context
     * @param idCardSide 身份证正反面 front与back
     * @param filePath   文件路径
     * @param callback   返回
     */
    public static void recognizeIdCard(Context context, String idCardSide, String filePath, Callback callback) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量0-100
        param.setImageQuality(20);

        OCR.getInstance(context).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A response without an ID number is treated as an unreadable image, not as a
                // success.
                if (result == null || result.getIdNumber() == null
                        || TextUtils.isEmpty(result.getIdNumber().toString())) {
                    callback.onError("图片无法识别");
                } else {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(OCRError error) {
                callback.onError(error.getMessage());
            }
        });
    }

    /**
     * 识别身份证结果
     *
     * @param activity activity
     * @param data     拍照后返回图片路径
     * @param callback 照片
     */
    public static void handleCaptureResult(Activity activity, Intent data, Callback callback) {
        try {
            if (null != data) {
                // The camera screen reports which side was shot in the "contentType" extra, and
                // this maps it to the SDK's "front" or "back" side value.
                String contentType = data.getStringExtra("contentType");
                String filePath = OcrManager.getPhotoFile(activity.getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        OcrManager.recognizeIdCard(activity.getApplicationContext(), "front", filePath, callback);
                    } else if ("IDCardBack".equals(contentType)) {
                        OcrManager.recognizeIdCard(activity.getApplicationContext(), "back", filePath, callback);
                    }
                } else {
                    callback.onError("参数异常");
                }
            } else {
                callback.onError("参数异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError("参数异常");
            }
        }

    }
}
