/*
 * Hosts a bridge-enabled WebView inside a pull-to-refresh layout and answers named calls from page
 * script: closing or opening pages, video and chat, image picking and saving, scanning, phone
 * calls, sharing and settings screens. onCreate must run first because it sets hostActivity, the
 * HTTP models and the file chooser listener, which initView and loadInitialUrl then use while
 * onCreateView builds the view. Replies go back either through the CallBackFunction passed to each
 * handler or by calling a named page handler on the WebView. Results come back later through
 * onActivityResult, which first matches child pages recorded in pendingCallbacks, and through
 * EasyPermissions, whose grant callback replays a video launch parked in videoParams and
 * videoType. The host activity forwards back presses to handleBackPressed, which may hand the
 * decision to the page while stopBackEnabled is set.
 */
package com.telnerex.common.web;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvitec.frame.log.Logger;
import com.renvitec.picture_selector.PictureSelectorManager;
import com.renvitec.tools.json.SmartGsonUtil;
import com.renvitec.tools.log.XLog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.telnerex.common.CmsSettingsInitTask;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.ImageBrowseActivity;
import com.telnerex.common.base.TimSDK;
import com.telnerex.common.entities.Authorization;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.ImagesInfo;
import com.telnerex.common.entities.RoomData;
import com.telnerex.common.entities.VideoChatInfo;
import com.telnerex.common.entities.VideoSignInfo;
import com.telnerex.common.entities.WrapperShareData;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.third.im.ImConstants;
import com.telnerex.common.third.ocr.OcrManager;
import com.telnerex.common.third.qrcode.CaptureActivity;
import com.telnerex.common.utils.ActivityUtil;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.utils.FileNameUtils;
import com.telnerex.common.utils.StringUtil;
import com.telnerex.common.viewmodel.LoginHttpModel;
import com.telnerex.common.viewmodel.NoticeHttpModel;
import com.telnerex.common.web.interceptor.UrlSchemeHandler;
import com.telnerex.common.web.jsbridge.BridgeWebView;
import com.telnerex.common.web.jsbridge.CallBackFunction;
import com.telnerex.common.web.utils.WebViewUtil;
import com.telnerex.common.widget.CustomFragment;
import com.telnerex.common.widget.help.FileChooserDialog;
import com.telnerex.common.widget.help.OnFileChooserListener;
import com.telnerex.common.wmim.WmImSDK;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragment that owns one BridgeWebView and also takes EasyPermissions grant and deny callbacks, so
 * permissions requested with this fragment as the target come back to it.
 */
public class WebFreshFragment extends CustomFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Checked before the confirm-call dialog, both for tel: links and for the toPhone bridge call.
     */
    private final String[] callPhonePermissions = new String[]{Manifest.permission.CALL_PHONE};
    /**
     * Camera plus external storage; required before the QR scanner or the ID card capture is
     * started.
     */
    private final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Intent extra under which closeWebView stores the page's callbackData; onActivityResult in
     * the parent page reads it back under the same key.
     */
    private final String callbackDataKey = "callBackData";
    /**
     * Request code for the WebView file chooser result, checked both in the onActivityResult
     * switch and inside handleFileChooserResult.
     */
    private final int REQUEST_FILE_CHOOSER = 100;
    private final int REQUEST_CALL_PHONE = 1234;
    private final int REQUEST_VIDEO_PERMISSION = 1235;
    private final int REQUEST_CAMERA_STORAGE = 1236;
    /**
     * Request code the scanner activity is started with; its result reaches the onActivityResult
     * switch.
     */
    private final int REQUEST_QR_SCAN = 30;
    private final int UNUSED_REQUEST_CODE_31 = 31;
    private final int UNUSED_REQUEST_CODE_32 = 32;
    private final int UNUSED_REQUEST_CODE_33 = 33;
    private final int UNUSED_REQUEST_CODE_1236 = 1236;
    /**
     * Request code for the storage permission asked for when a long-pressed image is saved.
     */
    private final int REQUEST_SAVE_IMAGE = 1233;
    /**
     * Request code for ID card capture; onActivityResult forwards the recognised fields to the
     * page.
     */
    private final int REQUEST_ID_CARD_OCR = 35;
    /**
     * Gallery modes passed into FileChooserDialog.setCount and handed back to onChooseGallery to
     * choose between single and multi selection.
     */
    private final int MODE_SINGLE = 1;
    private final int MODE_MULTI = 2;
    private static final int UNUSED_REQUEST_CODE = 34;
    /**
     * When true, a back press is handed to the page's h5goBack handler instead of walking WebView
     * history; set by the stopback command and by each h5goBack reply.
     */
    public boolean stopBackEnabled = false;
    /**
     * Captured in onCreate; almost every handler uses it for dialogs, routing, results and
     * finishing.
     */
    private Activity hostActivity;
    private final String tag = getClass().getSimpleName();
    private BridgeWebView webView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Request codes of child web pages opened with needCallback set to yes; an entry is removed
     * once a RESULT_OK with that code arrives.
     */
    private Map<Integer, String> pendingCallbacks = new HashMap<>();
    /**
     * Static, so the sequence is shared by every instance of this fragment; advanced only in
     * handleOpenNewWebView.
     */
    private static int requestCodeCounter = 100;
    /**
     * Receives bundles carrying ui_title, ui_share or ui_button so the host can update its
     * toolbar.
     */
    private WebUiCallback uiListener;
    /**
     * Set by the refreshToken bridge call; from then on every back press also routes to the home
     * screen.
     */
    private boolean tokenRefreshed = false;
    private LoginHttpModel loginModel;
    private WebChromeClient chromeClient;
    /**
     * Pending answer for the WebView's file input; cleared after each answer so the same callback
     * is not answered twice.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Tells the camera option which callback to use: true after chooseImage, false after a file
     * input from the page.
     */
    private boolean chooseMultiple = false;
    /**
     * Last multi selection, passed back to the gallery so earlier picks show as preselected;
     * cleared by each new chooseImage call.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Bridge callback of the latest chooseImage call; deliverChosenImages replies through it.
     */
    private CallBackFunction chooseImageCallback = null;
    private FileChooserDialog fileChooserDialog;
    private OnFileChooserListener fileChooserListener;
    /**
     * videoParams and videoType park a video room launch while camera and audio permissions are
     * requested; a videoType of -1 means nothing is waiting.
     */
    private Map<String, String> videoParams = new HashMap<>();
    private int videoType = -1;
    private NoticeHttpModel noticeModel;

    /**
     * Replies with a JSON string whose count is itself quoted, for example {"unReadCount":"3"},
     * and uses "-1" for empty input, an IM error or an exception.
     */
    private void queryUnreadCount(String s, String userNameJson, CallBackFunction callBackFunction) {

        if (TextUtils.isEmpty(userNameJson)) {
            callBackFunction.onCallBack("{\"unReadCount\":\"-1\"}");
            return;
        }
        Map<String, String> userIdsMap = new Gson().fromJson(userNameJson,
                new TypeToken<Map<String, String>>() {
                }.getType());
        // Both keys are needed; if either is missing the page gets no reply at all.
        if (userIdsMap.containsKey("targetId") && userIdsMap.containsKey(("targetType"))) {
            // targetType "1" maps to a private conversation; any other value is treated as a
            // group.
            Conversation.ConversationType conversationType = "1".equals(userIdsMap.get("targetType")) ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
            try {
                RongIMClient.getInstance().getUnreadCount(conversationType, userIdsMap.get("targetId"), new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        callBackFunction.onCallBack("{\"unReadCount\":\"" + integer + "\"}");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        callBackFunction.onCallBack("{\"unReadCount\":\"-1\"}");
                    }

                });
            } catch (Exception e) {
                callBackFunction.onCallBack("{\"unReadCount\":\"-1\"}");
            }
        }


    }

    private void showSaveError() {
        Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the scanner when camera and storage are granted; otherwise only permission is
     * requested, and since onPermissionsGranted acts only on the video code the page has to call
     * scanner again afterwards.
     */
    private void handleScanner(String s, String data, CallBackFunction callBackFunction) {
        if (EasyPermissions.hasPermissions(getContext(), cameraPermissions)) {
            CaptureActivity.start(getActivity(), null, REQUEST_QR_SCAN);
        } else {
            EasyPermissions.requestPermissions(getActivity(), "扫码需要以下权限", REQUEST_CAMERA_STORAGE, cameraPermissions);
        }
    }

    /**
     * Second step of a type 1 video call: after createRoom answers, a 200 result carrying RoomData
     * announces the room to the group as a business message and then opens the room with the
     * signature held in BaseApplication.videoSignInfo.
     */
    private void handleRoomResult(String groupId, String orderId, String avatar, String sendName, String senderId, HttpInfo http) {
        if (200 == http.resultCode) {
            // A 200 reply whose info is not RoomData ends here without any message.
            if (http.info instanceof RoomData) {

                String roomId = ((RoomData) http.info).roomID;

                noticeModel.sendBusinessMessage(groupId,
                        1,
                        V2TIMManager.getInstance().getLoginUser(), orderId, roomId, avatar, sendName
                );
                VideoSignInfo videoInfo = BaseApplication.videoSignInfo;
                startVideoRoom(roomId, senderId,
                        sendName, videoInfo.userId, videoInfo.sign,
                        orderId, groupId, 1);
            }
        } else {
            // Any non-200 result shows the server message and opens no room.
            Toast.makeText(hostActivity, http.message, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Starts ID card capture when camera and storage are granted; the recognised fields return
     * through onActivityResult under REQUEST_ID_CARD_OCR, and a missing permission only triggers a
     * request.
     */
    private void handleIdCardRecognize(String s, String data, CallBackFunction callBackFunction) {

        if (EasyPermissions.hasPermissions(getContext(), cameraPermissions)) {
            OcrManager.startIdCardCapture(getActivity(), REQUEST_ID_CARD_OCR);
        } else {
            EasyPermissions.requestPermissions(getActivity(), "身份识别需要以下权限", REQUEST_CAMERA_STORAGE, cameraPermissions);
        }
    }

    /**
     * Works out the start URL and loads it; used both at setup and on pull-to-refresh. Arguments
     * are read first, falling back to the activity extras; a WebNewActivity intent's base_url
     * replaces that, and an mUrl entry overrides both.
     */
    private void loadInitialUrl() {
        Bundle args = getArguments();
        if (args == null) {
            args = hostActivity.getIntent().getExtras();
        }
        String targetUrl = args.getString("base_url");
        if (hostActivity instanceof WebNewActivity) {
            Intent intent = hostActivity.getIntent();
            targetUrl = intent.getStringExtra("base_url");
        }

        if (args.getString("mUrl") != null) {
            XLog.d(tag, "bundle.getString(WebViewUtil.SCHEME_URL_PARAM)=" + args.getString("mUrl"));
            targetUrl = args.getString("mUrl");
        }

        // A URL without "http" (which also matches https) is not loaded: the user sees a toast and
        // the host activity closes.
        if (TextUtils.isEmpty(targetUrl) || !targetUrl.contains("http")) {
            Toast.makeText(hostActivity, "该功能开发中，敬请期待。", Toast.LENGTH_SHORT).show();
            hostActivity.finish();
            return;
        }


        String needCommonParams = hostActivity.getIntent().getStringExtra("need_param");

        int paramStartIndex = targetUrl.indexOf("?");
        // Only environment hosts are searched for the /patient/h5/ route; any other host gets -1
        // and falls through to plain common parameters.
        int webRoutePrefixIndex = StringUtil.isEnvironmentHost(targetUrl) ? targetUrl.indexOf("/patient/h5/") : -1;
        if (webRoutePrefixIndex < 0) {
            webView.loadUrl(buildUrlWithParams(targetUrl, needCommonParams));
        } else {
            if (paramStartIndex > 0 && paramStartIndex < webRoutePrefixIndex) {
                String[] splitParts = new String[] {
                    targetUrl.substring(0, paramStartIndex + 1),
                    targetUrl.substring(paramStartIndex + 1)
                };
                String formattedUrl = buildUrlWithParams(splitParts[0], needCommonParams);
                String fullUrl = formattedUrl + "&" + splitParts[1];
                webView.loadUrl(fullUrl);
            } else {
                // Routes with no earlier query need the authorization parameter; when none is
                // cached it is fetched first and onAuthorizationResult loads the page once it
                // arrives.
                if (BaseApplication.getInstance().getAuthorization() == null || BaseApplication.getInstance().getAuthorization().getAuthParam() == null) {
                    // Effectively final copy, since targetUrl is reassigned above and could not be
                    // captured by the lambda.
                    String finalTargetUrl = targetUrl;
                    loginModel.getAuthorization().observe(getViewLifecycleOwner(),
                            (http) -> {
                                onAuthorizationResult(finalTargetUrl, http);
                            });

                } else {
                    webView.loadUrl(StringUtil.appendAuth(targetUrl, new Gson().toJson(BaseApplication.getInstance().getAuthorization().getAuthParam())));
                }
            }
        }
    }

    /**
     * Turns a file chooser result into URIs for the pending WebView callback. A cancel or a null
     * intent answers with null, and the callback is always cleared afterwards.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }

        Uri[] results = null;

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // Multiple picks arrive as ClipData items, one URI each.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // A single data string, when present, replaces any ClipData list with that one URI.
            if (dataString != null) {
                results = new Uri[] { Uri.parse(dataString) };
            }
        }

        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    /**
     * Replies with the current user's info serialized by Gson.
     */
    private void handleGetUserInfo(String s, String userNameJson, CallBackFunction callBackFunction) {
        String userInfo = new Gson().toJson(BaseApplication.getCurrentUser().getUserInfo());

        Log.e(tag, "getUserInfo body:" + userInfo);
        callBackFunction.onCallBack(userInfo);
    }

    /**
     * Reads the boolean "display" and passes it on as ui_share; a body without that key throws, is
     * caught and changes nothing. The page gets no reply.
     */
    private void handleDisplayShare(String s, String userNameJson, CallBackFunction callBackFunction) {
        Log.e(tag, "displayShare data:" + userNameJson);
        boolean showShare = false;
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(userNameJson)) {
            try {
                JSONObject reqJson = new JSONObject(userNameJson);
                showShare = reqJson.getBoolean("display");
                bundle.putBoolean("ui_share", showShare);
                updateShareMenu(bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the public DCIM folder. It runs on a worker
     * thread, so the success broadcast and the error toast are both posted to the UI thread.
     */
    private void saveBitmapToGallery(Bitmap bitmap, String fileName) {
        File galleryPath = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(galleryPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            getActivity().runOnUiThread(() -> notifyGalleryScan(galleryPath));
        } catch (Exception e) {
            getActivity().runOnUiThread(() -> showSaveErrorOnUi());
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {}
        }
    }

    /**
     * Login status 1 is treated as logged in and opens the chat at once; any other status logs in
     * first, and busi flag 2 opens the chat afterwards.
     */
    private void handleStartChat(String s, String userNameJson, CallBackFunction callBackFunction) {
        int loginStatus = V2TIMManager.getInstance().getLoginStatus();
        if (1 != loginStatus) {
            checkLoginThenBusi(userNameJson, 2);
        } else {
            openChatActivity(userNameJson);
        }
    }


    /**
     * Does nothing while sharing is disabled in the CMS settings or the body does not parse;
     * otherwise the host activity, if it is one of the two web activity types, shows its share
     * board.
     */
    private void handleToShare(String s, String userNameJson, CallBackFunction callBackFunction) {
        Log.e(tag, "toShare data:" + userNameJson);
        if (!CmsSettingsInitTask.INSTANCE.isShareEnable()) {
            return;
        }
        WrapperShareData shareData = SmartGsonUtil.toObj(userNameJson, WrapperShareData.class);
        if (shareData == null) {
            Logger.INSTANCE.log("分享数据为空");
            return;
        }
        FragmentActivity baseActivity = getActivity();
        if (baseActivity instanceof WebActivity) {
            ((WebActivity) baseActivity).showShareBoard(shareData.data, shareData.getDisplayList());
        }
        if (baseActivity instanceof WebNewActivity) {
            ((WebNewActivity) baseActivity).showShareBoard(shareData.data, shareData.getDisplayList());
        }
    }


    private void saveImageFromUrl(String data) {
        saveRemoteOrLocalImage(data);
    }


    /**
     * Shared continuation after IM login: flag 1 starts a video call, flag 2 opens a chat, and any
     * other value is ignored.
     */
    private void dispatchBusiFlag(String data, int busiFlag) {
        switch (busiFlag) {
            case 1:
                startVideoCall(data);
                break;
            case 2:
                openChatActivity(data);
                break;
            default:
                break;
        }
    }

    /**
     * Parses the body as VideoChatInfo and routes to /tim/chat with the host activity as the
     * navigation context; an empty body opens nothing.
     */
    private void openChatActivity(String data) {
        if (!TextUtils.isEmpty(data)) {
            VideoChatInfo videoChatInfo = new Gson().fromJson(data, VideoChatInfo.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("chatInfo", videoChatInfo);
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/tim/chat")
                    .with(bundle)
                    .navigation(hostActivity);
        }
    }


    /**
     * Item 0 saves the long-pressed image, item 1 dismisses. Saving runs on a new thread because
     * saveRemoteOrLocalImage may do a blocking download; without storage permission only the
     * request is made, and the user has to long-press again.
     */
    private void onImageMenuClick(WebView.HitTestResult result, DialogInterface dialog, int which) {
        String imageUrl = result.getExtra();
        switch (which) {
            case 0:
                if (EasyPermissions.hasPermissions(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new Thread(() -> saveImageFromUrl(imageUrl)).start();
                } else {
                    EasyPermissions.requestPermissions(hostActivity,
                            "保存图片需要存储权限!", REQUEST_SAVE_IMAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Refuses while the top activity is a video room screen, matched by simple class name. Type
     * "0" opens a fixed test room with the signature's user id; type "1" creates a real room and
     * continues in handleRoomResult; other types do nothing.
     */
    private void startVideoCall(String data) {
        Activity activity = BaseApplication.getInstance().getTopActivity();
        if ("RoomActivity".equals(activity.getClass().getSimpleName())
                || "RoomInviteActivity".equals(activity.getClass().getSimpleName())) {
            ToastUtil.toastLongMessage("您已经在视频聊天中，请结束后在重试。");
            return;
        }
        Map<String, String> paramsMap = new Gson().fromJson(data,
                new TypeToken<Map<String, String>>() {
                }.getType());

        String busiType = paramsMap.get("type");
        String orderId = paramsMap.get("orderId");
        String groupId = paramsMap.get("groupId");

        if ("0".equalsIgnoreCase(busiType)) {
            VideoSignInfo signInfo = BaseApplication.videoSignInfo;
            startVideoRoom("99999", "test",
                    "test", signInfo.userId, signInfo.sign,
                    orderId, groupId, 0);
            return;
        }

        if ("1".equalsIgnoreCase(busiType)) {
            String patientName = BaseApplication.getCurrentUser().getUserInfo().name;
            String avatar = BaseApplication.getCurrentUser().getUserInfo().avatar;
            String receiverUserId = paramsMap.get("senderID");
            String receiverName = paramsMap.get("sendName");

            // Extra info sent with the room request: the IM sender id, this device's client id and
            // type "1", serialized to JSON.
            Map<String, String> userIdsMap = new HashMap<>();
            userIdsMap.put("sender", RongIMClient.getInstance().getCurrentUserId());// 发起方用户id
            userIdsMap.put("senderDeviceId", ImConstants.CLIENT_ID);// 发起方设备id
            userIdsMap.put("type", "1");
            String extInfo = new Gson().toJson(userIdsMap);
            String selfUserId = BaseApplication.videoSignInfo.userId;
            noticeModel.createRoom(selfUserId, orderId, patientName, extInfo).observe(getViewLifecycleOwner(),
                     (res)->{
                        handleRoomResult(groupId, orderId, avatar, receiverName, receiverUserId, res);
                    });
        }


    }

    /**
     * Tells the page through videoConnectCallback whether video login worked, as
     * {"videoState":"1"} or {"videoState":"0"}.
     */
    private void callVideoConnectCallback(String succState) {
        Map<String, String> callBackMap = new HashMap<>();
        callBackMap.put("videoState", succState);
        webView.callHandler("videoConnectCallback", new Gson().toJson(callBackMap), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                // 在此场景下无需处理 H5 的回调结果，空实现以满足接口要求
            }
        });
    }

    /**
     * Opens a geo: URI whose coordinates are empty, so only the unescaped address in q= locates
     * the place. A missing address key or no app to handle the intent lands in the catch and shows
     * the no-map-app toast.
     */
    private void openMap(String userNameJson) {
        if (!TextUtils.isEmpty(userNameJson)) {
            String address = null;
            try {
                JSONObject objAddress = new JSONObject(userNameJson);
                address = objAddress.getString("address");
                if (!TextUtils.isEmpty(address)) {
                    String lon = "";
                    String lat = "";
                    Uri uri = Uri.parse(String.format("geo:%s,%s?q=%s", lon, lat,
                            StringUtil.unescapeUnicode(address)));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(mapIntent);
                } else {
                    Toast.makeText(getActivity(), "暂无地址", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "暂未安装地图软件", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Copies the page's callbackData into the activity's result intent under callbackDataKey and
     * sets RESULT_OK. Only a WebNewActivity host is finished here, and its parent page receives
     * the data in onActivityResult.
     */
    private void handleCloseWebView(String s, String data, CallBackFunction callBackFunction) {
        XLog.e(tag, "closeWebView" + data);
        Intent intent = hostActivity.getIntent();
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            Map<String, String> params = gson.fromJson(data,
                    HashMap.class);
            if (params != null)
                intent.putExtra(callbackDataKey, params.get("callbackData"));
        }
        hostActivity.setResult(Activity.RESULT_OK, intent);
        if (hostActivity instanceof WebNewActivity) {
            hostActivity.finish();
        }

    }

    /**
     * Requires a "tel" field; without it a JSONException is caught and nothing happens. Type 2
     * hands the number straight to the dialer, while any other type, including a missing one read
     * as 0, shows the confirm-call dialog, which needs CALL_PHONE.
     */
    private void handleCallPhone(String data) {
        if (TextUtils.isEmpty(data)) {
            Toast.makeText(getActivity(), "暂未收录电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String phoneNum;
        try {
            JSONObject phoneJson = new JSONObject(data);
            phoneNum = phoneJson.getString("tel");
            int typeNum = phoneJson.optInt("type");
            if (TextUtils.isEmpty(phoneNum)) {
                phoneNum = "";
            }
            switch (typeNum) {
                case 2:
                    ContextUtils.dialPhone(getActivity(), phoneNum);
                    break;
                default:
                    if (EasyPermissions.hasPermissions(hostActivity, callPhonePermissions)) {
                        ActivityUtil.showCallDialog(hostActivity, phoneNum);
                    } else {
                        EasyPermissions.requestPermissions(hostActivity,
                                "应用运行需要如下的权限", REQUEST_CALL_PHONE, callPhonePermissions);
                    }
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks only when notifications are off. Android O and later take the package extra; Lollipop
     * to Nougat take app_package and app_uid; older versions open the app details page.
     */
    private void showNotificationSettingDialog(Context context) {

        /*
         * 先判断通知是否开启，如果没有打开，弹出对话框
         * 如果已经打开则，直接返回
         */
        if (!ContextUtils.isNotificationEnabled(context)) {
            new AlertDialog.Builder(context).setTitle("打开通知提醒")
                    .setMessage("最新的体检报告动态再也不会错过啦~")
                    .setPositiveButton("去打开", (dialog, which) -> {
                        Intent intent = new Intent();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("app_package", context.getPackageName());
                            intent.putExtra("app_uid", context.getApplicationInfo().uid);
                        } else {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        }
                        // If no activity can handle the chosen settings intent, it falls back to
                        // the app details screen.
                        if (intent.resolveActivity(context.getPackageManager()) == null) {
                            // 如果都失败，退回到应用详情界面
                            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                        }
                        // NEW_TASK is set because the context passed in need not be an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }).setNegativeButton("再想想", null).create().show();

        }
    }

    /**
     * Forwards any UI bundle, whether title, share flag or back button flag, to the host listener;
     * without a listener the bundle is dropped.
     */
    private void updateShareMenu(Bundle bundle) {
        if (uiListener != null) {
            uiListener.updateUi(bundle);
        }
    }

    /**
     * Routes to /video/room once camera and audio are granted. Otherwise every argument is parked
     * in videoParams and videoType and permission is requested on this fragment, so
     * onPermissionsGranted can replay the same call.
     */
    private void startVideoRoom(String roomId, String sendId, String sendName, String userId, String sign,
                                String orderId, String groupId, int busiType) {
        if (EasyPermissions.hasPermissions(hostActivity, new String[] {
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        })) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/video/room")
                    .withString("room_id", roomId)
                    .withString("doctor_id", sendId)
                    .withString("doctor_name", sendName)
                    .withString("user_id", userId)
                    .withString("sign_id", sign)
                    .withString("order_id", orderId)
                    .withString("group_id", groupId)
                    .withInt("busi_type", busiType)
                    .navigation();
        } else {
            videoParams.put("roomId", roomId);
            videoParams.put("sendId", sendId);
            videoParams.put("sendName", sendName);
            videoParams.put("userId", userId);
            videoParams.put("sign", sign);
            videoParams.put("orderId", orderId);
            videoParams.put("groupId", groupId);
            videoType = busiType;
            EasyPermissions.requestPermissions(this, "开启视频需要相机和录像权限",
                    REQUEST_VIDEO_PERMISSION,
                    new String[] { Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO });
        }
    }

    /**
     * Consumes the long press only for image hits and offers a save-or-cancel menu; other hit
     * types return false so the WebView handles them as usual.
     */
    private boolean onImageLongPress(View v) {
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null) {
            return false;
        }
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setItems(new String[] {
                    "保存图片到图库", "取消"
            },
                    (dialog, which) -> onImageMenuClick(result, dialog, which));
            builder.show();
            return true;
        }
        return false;
    }

    /**
     * Runs for every navigation the filter passes on. It first reports whether the history has at
     * least 3 entries, so the host can show its back button, then claims tel: and WeChat pay URLs
     * and returns false for the rest.
     */
    private Boolean shouldHandleUrl(final Activity activity, final WebView webView, final String url) {
        final WebBackForwardList list = webView.copyBackForwardList();
        Bundle args = new Bundle();
        if (list == null || list.getSize() < 3) {
            args.putBoolean("ui_button", false);
        } else {
            args.putBoolean("ui_button", true);
        }
        updateShareMenu(args);
        if (url.startsWith("tel")) {
            String phone = url.substring(Math.max(url.lastIndexOf("/"), url.indexOf(":")) + 1);
            if (EasyPermissions.hasPermissions(activity, callPhonePermissions)) {
                ActivityUtil.showCallDialog(activity, phone);
                return true;
            }
            EasyPermissions.requestPermissions(activity, "应用运行需要如下的权限", REQUEST_CALL_PHONE, callPhonePermissions);
            return true;
        }
        // 微信pay处理
        if (url.startsWith("weixin://wap/pay?")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(activity, "请先安装微信，再行支付！", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    /**
     * Streams the body into DCIM in 4 KB chunks and returns true when all of it was written, false
     * on any IOException. contentLength can be -1 when unknown and is only used for logging.
     */
    private boolean downloadFile(ResponseBody body, String fileName) {
        InputStream is = null;
        byte[] buf = new byte[4096];
        int len = 0;
        FileOutputStream fos = null;
        long sum = 0;
        try {
            File destFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), fileName);
            is = body.byteStream();
            long total = body.contentLength();
            fos = new FileOutputStream(destFile);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                Log.d(tag, "file download: " + sum + " of " + total);
            }
            fos.flush();
            is.close();
            fos.close();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Adds the common HTTP parameters unless need_param is "no" in any letter case; an empty or
     * missing value also adds them.
     */
    private String buildUrlWithParams(String targetUrl, String needCommonParams) {
        String authParamUrl;
        if (TextUtils.isEmpty(needCommonParams) || !"no".equalsIgnoreCase(needCommonParams)) {
            authParamUrl = StringUtil.appendHttpParamsDefault(targetUrl);
        } else {
            authParamUrl = targetUrl;
        }
        return authParamUrl;
    }

    /**
     * Hands the download URL to an outside browsable app instead of downloading inside the app.
     */
    private void openDownloadUrl(String url, String userAgent, String contentDisposition, String mimetype,
                                 long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Rejects an empty body with a toast; otherwise logs in to the IM SDK and continues in
     * onBusiResult with the same body and flag.
     */
    private void checkLoginThenBusi(final String data, final int busiFlag) {
        Log.d(tag, " start busi:" + busiFlag);
        if (TextUtils.isEmpty(data)) {
            Toast.makeText(hostActivity, "参数有误，请稍后重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        WmImSDK.INSTANCE.login(null, (info)->{
            this.onBusiResult(data, busiFlag, info);
        });
    }


    /**
     * Order of claims: app URL schemes, then system URIs, then tel and WeChat pay in
     * shouldHandleUrl. The first handler that returns true wins, and false lets the WebView load
     * the URL.
     */
    private Boolean shouldOverrideUrlLoading(WebView webView, String url, Uri uri) {
        if (UrlSchemeHandler.getInstance().handleUrl(url)) {
            return true;
        }
        if (UrlSchemeHandler.getInstance().handleSystemUri(getActivity(), uri, url)) {
            return true;
        }
        if (shouldHandleUrl(hostActivity, webView, url)) {
            return true;
        }
        return false;
    }

    private void handleBackRootView(String s, String data, CallBackFunction callBackFunction) {
        XLog.e(tag, "backRootView" + data);
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/home")
                .navigation();
    }

    /**
     * A failed IM login shows its message and drops the pending action.
     */
    private void onBusiResult(String data, int busiFlag, HttpInfo info) {
        if (info.isSuccess()) {
            dispatchBusiFlag(data, busiFlag);
        } else {
            Toast.makeText(hostActivity, info.message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens another web page through /web/main for a result. Only needCallback "yes" advances the
     * shared counter and records it; the page is opened with the current counter either way.
     */
    private void handleOpenNewWebView(String s, String data, CallBackFunction callBackFunction) {
        XLog.e(tag, "openNewWebView" + data);
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            Map<String, String> params = gson.fromJson(data,
                    HashMap.class);
            String needCallback = params.get("needCallback");
            if (!TextUtils.isEmpty(needCallback)
                    && "yes".equalsIgnoreCase(needCallback)) {
                // The code grows as n + n + 1: 100, 201, 403, 807 and so on. The tenth step gives
                // 103423, which has bits above the low 16, so it resets to 100 to keep the code
                // within the 16 bits a request code may use.
                requestCodeCounter += requestCodeCounter + 1;
                if ((requestCodeCounter & 0xffff0000) != 0) {
                    requestCodeCounter = 100;
                }
                pendingCallbacks.put(requestCodeCounter, needCallback);
            }
            String nUrl = params.get("url");
            String needParams = params.get("isAddParams");
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/web/main")
                    .withString("base_url", nUrl)
                    .withString("need_param", needParams)
                    .navigation(hostActivity, requestCodeCounter);
        }
    }

    /**
     * Replies "1" at once when the IM status is logged in; otherwise it logs in and replies "1" or
     * "0" according to the outcome.
     */
    private void handleRetryVideoConnect(String s, String data, CallBackFunction callBackFunction) {
        XLog.e(tag, "retryVideoConnect" + data);
        int loginStatus = V2TIMManager.getInstance().getLoginStatus();
        boolean isLoggedIn = (1 == loginStatus);
        if (isLoggedIn) {
            callVideoConnectCallback("1");
            return;
        }
        TimSDK.loginWithCallback(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                callVideoConnectCallback("1");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callVideoConnectCallback("0");
            }
        });
    }

    private void handleReturnLogin(String s, String data, CallBackFunction callBackFunction) {
        XLog.e(tag, "returnLogin" + data);
        ContextUtils.reLogin(false);
    }

    /**
     * Opens the image browser at currentIndex over the listed images; a body that fails to parse
     * is only logged.
     */
    private void handleShowImage(String s, String data, CallBackFunction callBackFunction) {
        Log.e(tag, "showImage" + data);
        try {
            Gson gson = new Gson();
            ImagesInfo imagesInfo = gson.fromJson(data, ImagesInfo.class);
            ImageBrowseActivity.start(getActivity(), imagesInfo.images, imagesInfo.currentIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the tokens the page sends. The flag is set even for an empty body, so later back
     * presses also route home.
     */
    private void handleRefreshToken(String s, String data, CallBackFunction callBackFunction) {
        XLog.e(tag, "refreshToken");
        tokenRefreshed = true;
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            Map<String, String> params = gson.fromJson(data,
                    HashMap.class);
            BaseApplication.getCurrentUser().setRefreshToken(params.get("refreshToken"));
            BaseApplication.getCurrentUser().setAccessToken(params.get("accessToken"));
        }
    }


    /**
     * Registers every bridge handler and the WebView clients before loadInitialUrl runs as the
     * last step, so the first page can call them as soon as it loads.
     */
    private void initView(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        refreshLayout.setOnRefreshListener(this::reloadWebView);
        webView = (BridgeWebView) view.findViewById(R.id.web_content);
        XLog.d(tag, "fragment web veiw:" + webView.toString());
        webView.registerHandler("closeWebView",
                (s, data, callBackFunction) -> {
                    handleCloseWebView(s, data, callBackFunction);
                });
        webView.registerHandler("backRootView",
                (s, data, callBackFunction) -> {
                    handleBackRootView(s, data, callBackFunction);
                });
        webView.registerHandler("openNewWebView",
                (s, data, callBackFunction) -> {
                    handleOpenNewWebView(s, data, callBackFunction);
                });
        // 注册returnLogin回调
        // 强制重新登录
        webView.registerHandler("returnLogin",
                (s, data, callBackFunction) -> {
                    handleReturnLogin(s, data, callBackFunction);
                });
        webView.registerHandler("refreshToken",
                (s, data, callBackFunction) -> {
                    handleRefreshToken(s, data, callBackFunction);
                });
        // 注册startVideo回调
        webView.registerHandler("startVideo",
                (s, data, callBackFunction) -> {
                    handleStartVideo(s, data, callBackFunction);
                });
        // 注册getVideoState回调
        webView.registerHandler("getVideoState",
                (s, data, callBackFunction) -> {
                    handleGetVideoState(s, data, callBackFunction);
                });
        // 注册retryVideoConnect回调
        webView.registerHandler("retryVideoConnect",
                (s, data, callBackFunction) -> {
                    handleRetryVideoConnect(s, data, callBackFunction);
                });
        // 注册showImage回调
        webView.registerHandler("showImage",
                (s, data, callBackFunction) -> {
                    handleShowImage(s, data, callBackFunction);
                });

        //注册command回调
        webView.registerHandler("command",
                (s, data, callBackFunction) -> {
                    handleCommand(s, data, callBackFunction);
                });

        webView.registerHandler("toNav",
                (s, data, callBackFunction) -> {
                    handleToNav(s, data, callBackFunction);
                });

        webView.registerHandler("toPhone",
                (s, data, callBackFunction) -> {
                    handleToPhone(s, data, callBackFunction);
                });
        webView.registerHandler("chooseImage",
                (s, data, callBackFunction) -> {
                    handleChooseImage(s, data, callBackFunction);
                });

        // Replies with BaseApplication.getH5Info serialized by Gson.
        webView.registerHandler("getH5EncryptionString",
                (s, data, callBackFunction) -> {
                    String h5Info = new Gson().toJson(
                            BaseApplication.getH5Info());
                    callBackFunction.onCallBack(h5Info);
                });
        // 检查通知权限
        webView.registerHandler("checkNotifyPermission",
                (s, data, callBackFunction) -> {
                    handleCheckNotifyPermission(s, data, callBackFunction);
                });
        webView.registerHandler("checkLocationPermission",
                (s, data, callBackFunction) -> {
                    handleCheckLocationPermission(s, data, callBackFunction);
                });
        webView.registerHandler("goSystemSetting",
                (s, data, callBackFunction) -> {
                    handleGoSystemSetting(s, data, callBackFunction);
                });

        webView.registerHandler("getRongCloudMessageNumber",
                (s, data, callBackFunction) -> {
                    queryUnreadCount(s, data, callBackFunction);
                });

        webView.registerHandler("scanner",
                (s, data, callBackFunction) -> {
                    handleScanner(s, data, callBackFunction);
                });

        webView.registerHandler("recognizeIDCard",
                (s, data, callBackFunction) -> {
                    handleIdCardRecognize(s, data, callBackFunction);
                });
        webView.registerHandler("getUserInfo",
                (s, data, callBackFunction) -> {
                    handleGetUserInfo(s, data, callBackFunction);
                });
        webView.registerHandler("displayShare",
                (s, data, callBackFunction) -> {
                    handleDisplayShare(s, data, callBackFunction);
                });
        webView.registerHandler("startChat",
                (s, data, callBackFunction) -> {
                    handleStartChat(s, data, callBackFunction);
                });
        webView.registerHandler("toShare",
                (s, data, callBackFunction) -> {
                    handleToShare(s, data, callBackFunction);
                });

        webView.registerHandler("toNoticeListActivity",
                (s, data, callBackFunction) -> {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/notice/list")
                            .navigation();
                });

        webView.setOnLongClickListener(v -> onImageLongPress(v));

        // The progress override only wraps the default behaviour with VdsAgent start and end
        // hooks.
        chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (fileChooserListener != null) {
                    if (AppUtils.isAppDebug()) {
                        Logger.INSTANCE.debug("调用交互： 原生调用文件选择方式 ");
                    }
                    fileChooserListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Bundle bundle = new Bundle();
                // Titles that are empty or contain "http", as happens when the page has no title
                // and the URL is shown, are replaced by the app name.
                if (!TextUtils.isEmpty(title) && !title.contains("http")) {
                    bundle.putString("ui_title", title);
                } else {
                    bundle.putString("ui_title", getString(R.string.app_name));
                }
                updateShareMenu(bundle);
            }
        };

        webView.setDownloadListener(
                (url, userAgent, contentDisposition, mimetype, contentLength) -> {
                    openDownloadUrl(url, userAgent, contentDisposition, mimetype, contentLength);
                });
        // 过滤网页跳转URL
        webView.setFilterOverrideUrlLoading(
                (webView, url, uri) -> {
                    return shouldOverrideUrlLoading(webView, url, uri);

                });
        // Hardware layer from API 19 on, software layer on API 11 to 18; below that the layer type
        // is left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < 19) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebViewUtil.configureWebSettings(webView, null);

        webView.setWebChromeClient(chromeClient);
        loadInitialUrl();

    }

    /**
     * Only the command "stopback", matched in any letter case, is known. Only the exact value
     * "true" enables back interception, and the new state is echoed as "true" or "false"; other
     * commands get no reply.
     */
    private void handleCommand(String s, String data, CallBackFunction callBackFunction) {
        Log.e(tag, "command" + data);
        try {
            if (!TextUtils.isEmpty(data)) {
                com.orhanobut.logger.Logger.e("command:" + data);
                JSONObject reqJson = new JSONObject(data);
                String command = reqJson.has("command") ? reqJson.optString("command").toLowerCase() : "";
                String values = reqJson.has("values") ? reqJson.optString("values") : "";
                switch (command) {
                    case "stopback":
                        stopBackEnabled = "true".equals(values);
                        callBackFunction.onCallBack(stopBackEnabled + "");
                        break;
                    default:
                        break;
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Video start goes through IM login first, with busi flag 1.
     */
    private void handleStartVideo(String s, String data, CallBackFunction callBackFunction) {
        XLog.e(tag, "startVideo" + data);
        checkLoginThenBusi(data, 1);
    }

    private void handleToNav(String s, String data, CallBackFunction callBackFunction) {
        openMap(data);
    }

    /**
     * Replies {"videoState":"1"} when the IM status is 1, otherwise {"videoState":"0"}.
     */
    private void handleGetVideoState(String s, String data, CallBackFunction callBackFunction) {
        XLog.e(tag, "getVideoState" + data);
        int loginStatus = V2TIMManager.getInstance().getLoginStatus();
        boolean isLoggedIn = 1 == loginStatus;

        Map<String, String> callBackMap = new HashMap<>();
        callBackMap.put("videoState", isLoggedIn ? "1" : "0");
        callBackFunction.onCallBack(new Gson().toJson(callBackMap));
    }

    private void handleToPhone(String s, String data, CallBackFunction callBackFunction) {
        handleCallPhone(data);
    }

    /**
     * Second half of loadInitialUrl's authorization path. A 200 stores the authorization and loads
     * the URL with it appended; an error shows the message and closes the host, and a null result
     * closes it silently.
     */
    private void onAuthorizationResult(String targetUrl, HttpInfo info) {
        if (info != null) {
            if (info.resultCode == 200) {
                BaseApplication.setAuthorization((Authorization) info.info);
                String url = StringUtil.appendAuth(targetUrl,
                        new Gson().toJson(BaseApplication.getInstance().getAuthorization().getAuthParam()));
                webView.loadUrl(url);
            } else {
                Toast.makeText(hostActivity, info.message, Toast.LENGTH_SHORT).show();
                hostActivity.finish();
            }
        } else {
            hostActivity.finish();
        }
    }

    /**
     * number sets the pick limit and stays at 1 when it is missing or not an integer. The flags
     * are set right after the dialog is shown but before the user can pick, and the result reaches
     * the page through multiImageCallback and deliverChosenImages.
     */
    private void handleChooseImage(String s, String data, CallBackFunction callBackFunction) {
        Map<String, String> reqParams = new Gson().fromJson(data,
                new TypeToken<Map<String, String>>() {
                }.getType());
        int pickNum = 1;
        if (reqParams != null && reqParams.containsKey("number")) {
            try {
                pickNum = Integer.valueOf(reqParams.get("number"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        showFileChooser(pickNum, MODE_MULTI);
        chooseMultiple = true;
        if (selectedMedia != null) {
            selectedMedia.clear();
        }
        chooseImageCallback = callBackFunction;
    }

    /**
     * backType 1 goes back, 2 closes the activity, 3 reloads. stopBack equal to 1 keeps
     * intercepting later back presses and any other value ends it; a body missing either key
     * throws, is caught and changes nothing.
     */
    private void handleH5GoBack(String respData) {
        if (TextUtils.isEmpty(respData)) {
            return;
        }
        Log.e(tag, "h5goBack:" + respData);
        try {
            final JSONObject respJson = new JSONObject(respData);
            final int backType = respJson.getInt("backType");
            final int backFinish = respJson.getInt("stopBack");
            // 1:返回上一页 2:关闭页面 3:刷新页面
            switch (backType) {
                case 1:
                    if (webView != null) {
                        webView.goBack();
                    }
                    break;
                case 2:
                    getActivity().finish();
                    break;
                case 3:
                    if (webView != null) {
                        webView.reload();
                    }
                    break;
                default:
                    break;
            }
            stopBackEnabled = 1 == backFinish ? true : false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog only when notifications are off; the page gets no reply.
     */
    private void handleCheckNotifyPermission(String s, String data, CallBackFunction callBackFunction) {
        showNotificationSettingDialog(getContext());
    }

    /**
     * The media scan broadcast makes the gallery list the new file. This runs on the UI thread
     * because it is posted from the worker that saved the file.
     */
    private void notifyGalleryScan(File savedFile) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile));
        getActivity().sendBroadcast(scanIntent);

        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
    }

    private void handleCheckLocationPermission(String s, String data, CallBackFunction callBackFunction) {
        ContextUtils.isFineLocationEnabled(getContext());
    }

    private void showSaveErrorOnUi() {
        Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens this app's details page in system settings.
     */
    private void handleGoSystemSetting(String s, String data, CallBackFunction callBackFunction) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getContext().getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Broadcasts a media scan for the DCIM file whether or not the download succeeded, then shows
     * the matching toast.
     */
    private void notifySaveResult(String filePath, boolean success) {
        // the downloaded file lives in the DCIM directory
        File savedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), filePath);
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile));
        getActivity().sendBroadcast(scanIntent);

        Toast.makeText(getActivity(), success ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Pull-to-refresh reloads the start URL worked out by loadInitialUrl, not the page currently
     * shown, then stops the spinner.
     */
    private void reloadWebView() {
        webView.onResume();
        loadInitialUrl();
        refreshLayout.setRefreshing(false);
    }

    private void showImageSaveError() {
        Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 处理 Fragment 内的返回事件。
     */
    public void handleBackPressed() {
        Log.d("webdev", "onBack");
        if (tokenRefreshed) {
            Log.e(tag, "has refresh token");
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/app/home")
                    .navigation();
        }
        if (stopBackEnabled) {
            webView.callHandler("h5goBack", "", data -> handleH5GoBack(data));
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        hostActivity.setResult(Activity.RESULT_OK);
        if (hostActivity instanceof WebNewActivity) {
            hostActivity.finish();
        }
    }

    /**
     * Asks the page to refresh its data and ignores the reply.
     */
    public void refreshH5Data() {
        if (webView != null) {
            webView.callHandler("h5RefreshData", "", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    // 在此场景下无需处理 H5 的回调结果，空实现以满足接口要求
                }
            });
        }
    }

    /**
     * http URLs are downloaded with a blocking execute, so callers must be off the main thread;
     * anything else is treated as base64 image data. Names use second precision, so two saves in
     * the same second share a file name, and an unsuccessful response gives the user no feedback.
     */
    public void saveRemoteOrLocalImage(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (data.startsWith("http")) {
            Call<ResponseBody> call = HttpRequest.getCall(data);
            try {
                Response<ResponseBody> response = call.execute();
                if (response.isSuccessful()) {
                    // 生成一个新的文件名
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    String downloadTime = simpleDateFormat.format(new Date());
                    String fileName = downloadTime + ".jpg";
                    boolean success = downloadFile(response.body(), fileName);
                    getActivity().runOnUiThread(() -> {
                        notifySaveResult(fileName, success);
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            saveBase64Image(data);
        }
    }

    /**
     * The file name is an md5 of the current time plus a fixed suffix. An undecodable image, or
     * any exception, shows the failure toast on the UI thread.
     */
    public void saveBase64Image(String data) {
        try {
            Bitmap bitmap = decodeBase64Bitmap(data);
            if (bitmap != null) {
                saveBitmapToGallery(bitmap,
                        FileNameUtils.md5(System.currentTimeMillis() + "honghu") + ".jpg");
            } else {
                getActivity().runOnUiThread(() -> showImageSaveError());
            }
        } catch (Exception e) {
            getActivity().runOnUiThread(() -> showSaveError());
            e.printStackTrace();
        }
    }

    /**
     * No arguments or an empty array answer with null, which the WebView takes as a cancel. The
     * callback is then cleared, so calling this again does nothing.
     */
    protected void deliverFileChooserResult(Uri... results) {
        boolean emptyResults = (results == null || results.length == 0);
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(emptyResults ? null : results);
            filePathCallback = null;
        }
    }

    /**
     * Replies to chooseImage with each picked file's compressed path, else its original path, else
     * an empty string, all URL-encoded as UTF-8 and wrapped with code 0. An empty pick shows a
     * toast and the page gets no reply.
     */
    protected void deliverChosenImages(List<LocalMedia> medias) {
        if (medias == null || medias.size() == 0) {
            Toast.makeText(getActivity(), getString(R.string.tips_u_pick_nothing), Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < medias.size(); ++i) {
            try {
                String path = medias.get(i).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = medias.get(i).getPath();
                }
                if (TextUtils.isEmpty(path)) {
                    path = "";
                }
                paths.add(URLEncoder.encode(path, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (chooseImageCallback != null) {
            String respData = HttpInfo.getCallbackArrayData(0, "图片地址包装成功", paths);
            Log.d(tag, " choose image data for H5:" + respData);
            chooseImageCallback.onCallBack(respData);
        }
    }

    public void setUiListener(WebUiCallback uiListener) {
        this.uiListener = uiListener;
    }

    /**
     * The dialog is created once and reused, with the count and mode reset on each show; without
     * camera and storage only permission is requested.
     */
    protected void showFileChooser(int maxCount, int mode) {
        if (EasyPermissions.hasPermissions(hostActivity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (fileChooserDialog == null) {
                fileChooserDialog = new FileChooserDialog(hostActivity, fileChooserListener);
            }
            fileChooserDialog.setCount(maxCount, mode);
            fileChooserDialog.show();
        } else {
            EasyPermissions.requestPermissions(hostActivity, "上传文件需要访问相机和存储权限!",
                    REQUEST_CAMERA_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Calls a page handler with no data.
     */
    public void callH5Handler(String methodName, CallBackFunction callBack) {
        webView.callHandler(methodName, null, callBack);
    }

    /**
     * Expects a data URL such as "data:image/png;base64,AAAA" and decodes only the part after the
     * first comma. Input with no comma throws out of bounds, and bytes that are not an image make
     * decodeByteArray return null.
     */
    public Bitmap decodeBase64Bitmap(String data) {
        byte[] imgFx = Base64.decode(data.split(",")[1], Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imgFx, 0, imgFx.length);
    }

    /**
     * Inserts the bitmap into the shared image store with a fixed title and returns the URI string
     * parsed from the store's reply.
     */
    public Uri insertImageToMediaStore(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    public WebUiCallback getUiListener() {
        return uiListener;
    }

    /**
     * A RESULT_OK whose code matches a recorded child page passes that page's callBackData to the
     * page's closeCallback and stops. Returning right after the removal keeps the loop from
     * touching the map after it changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(tag, "onActivityResult" + requestCode + ":" + resultCode);
        // Check which request we're responding to

        for (Map.Entry<Integer, String> entry : pendingCallbacks.entrySet()) {
            Log.d(tag, "" + (entry.getKey() == requestCode && resultCode == Activity.RESULT_OK));
            if (entry.getKey() == requestCode && resultCode == Activity.RESULT_OK) {
                String callbackData = "";
                if (data != null) {
                    callbackData = data.getStringExtra(callbackDataKey);
                }
                webView.callHandler("closeCallback", callbackData, null);
                pendingCallbacks.remove(entry.getKey());
                return;
            }
        }


        Log.d(tag, "onActivityResult switch" + requestCode + ":" + resultCode);
        switch (requestCode) {
            case REQUEST_VIDEO_PERMISSION:
                break;
            case REQUEST_CALL_PHONE:
                break;
            case REQUEST_FILE_CHOOSER:
                if (filePathCallback != null) {
                    handleFileChooserResult(requestCode, resultCode, data);
                }
                break;
            case REQUEST_QR_SCAN:
                break;
            case REQUEST_ID_CARD_OCR:
                // The recognised ID card JSON is parsed, and only its words_result object is
                // passed to the page's IDCardCallback; a recognition error is not reported to the
                // page.
                OcrManager.handleCaptureResult(getActivity(), data, new OcrManager.Callback() {
                    @Override
                    public void onSuccess(IDCardResult idCardResult) {
                        JsonElement element = new Gson().fromJson(idCardResult.getJsonRes(), JsonElement.class);
                        if (element != null) {
                            JsonObject jsonObj = element.getAsJsonObject();
                            if (jsonObj.get("words_result") != null) {
                                JsonElement idCardInfo = jsonObj.get("words_result").getAsJsonObject();
                                webView.callHandler("IDCardCallback", idCardInfo.toString(), null);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }

                }
                );

                break;

            case UNUSED_REQUEST_CODE_31:
            case UNUSED_REQUEST_CODE_32:
            case UNUSED_REQUEST_CODE_1236:
            case UNUSED_REQUEST_CODE_33:
            case UNUSED_REQUEST_CODE:
            case REQUEST_SAVE_IMAGE:
            default:
                break;
        }
    }

    /**
     * Sets hostActivity, both HTTP models and the file chooser listener before onCreateView, since
     * initView depends on all of them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        loginModel = new LoginHttpModel(hostActivity.getApplication());
        fileChooserListener = new OnFileChooserListener() {
            @Override
            public void onChooseCamera() {
                // The camera result goes to the multi callback after chooseImage and to the single
                // callback after a file input.
                PictureSelectorManager.INSTANCE.openCamera(hostActivity, chooseMultiple ? multiImageCallback : singleImageCallback);
            }

            @Override
            public void onChooseGallery(int mode, int maxCount) {
                if (mode == MODE_MULTI) {
                    PictureSelectorManager.INSTANCE.openGalleryMulti(hostActivity, maxCount, selectedMedia, multiImageCallback);
                } else {
                    PictureSelectorManager.INSTANCE.openGallerySingle(hostActivity, singleImageCallback);
                }
            }

            @Override
            public void onCancelChoose() {
                deliverFileChooserResult();
            }

            @Override
            public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> _filePathCallback,
                                          WebChromeClient.FileChooserParams fileChooserParams) {
                // Callback used to send a selected file URI list back to the WebView.
                if (EasyPermissions.hasPermissions(hostActivity,Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    deliverFileChooserResult();
                    filePathCallback = _filePathCallback;
                    chooseMultiple = false;
                    showFileChooser(1, MODE_SINGLE);
                } else {
                    _filePathCallback.onReceiveValue(null);
                    EasyPermissions.requestPermissions(hostActivity, "上传文件需要访问相机和存储权限!",
                            REQUEST_CAMERA_STORAGE,
                             Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        };
        noticeModel = new NoticeHttpModel(hostActivity.getApplication());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_web, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onPause() {
        Log.d(tag, "onPause");
        super.onPause();
    }

    // 申请权限 结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onResume() {
        Log.d(tag, "onResume");
        super.onResume();
    }


    /**
     * Only the parked video launch is replayed, and only while both permissions are now held;
     * videoType is reset first so the same launch cannot run twice. Grants for any other code are
     * ignored.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_VIDEO_PERMISSION && videoType != -1
                && EasyPermissions.hasPermissions(hostActivity, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            int busiType = videoType;
            videoType = -1;
            startVideoRoom(videoParams.get("roomId"), videoParams.get("sendId"), videoParams.get("sendName"),
                    videoParams.get("userId"), videoParams.get("sign"), videoParams.get("orderId"),
                    videoParams.get("groupId"), busiType);
        }

    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Answers the WebView file input: each picked item's compressed path becomes a file URI, and
     * an empty result or a cancel answers null.
     */
    PictureSelectorManager.SelectCallback singleImageCallback = new PictureSelectorManager.SelectCallback() {
        @Override
        public void onCancel() {
            deliverFileChooserResult();
        }

        @Override
        public void onResult(@NonNull ArrayList<LocalMedia> result) {
            if (result.isEmpty()) {
                deliverFileChooserResult();
            } else {
                Uri[] uriResults = new Uri[result.size()];
                for (int i = 0; i < uriResults.length; ++i) {
                    LocalMedia localMedia = result.get(i);
                    File imgFile = new File(localMedia.getCompressPath());
                    uriResults[i] = ContextUtils.getFileUri(hostActivity, imgFile);
                }
                deliverFileChooserResult(uriResults);
            }
        }
    };

    /**
     * Sends the picks to the page, then keeps them as the preselection for the next gallery open;
     * a cancel changes nothing.
     */
    PictureSelectorManager.SelectCallback multiImageCallback = new PictureSelectorManager.SelectCallback() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onResult(@NonNull ArrayList<LocalMedia> result) {
            deliverChosenImages(result);
            selectedMedia = result;
        }
    };
}
