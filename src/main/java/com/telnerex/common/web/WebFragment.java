/*
 * Hosts an H5 page in a BridgeWebView and gives it native features through bridge handlers
 * registered by name in initView, plus providers in a JsFunctionRegistry that the handler method
 * dispatches to. Each call arrives as a name, a JSON string and a CallBackFunction. Handlers parse
 * the JSON, start a screen, permission request or network call, and answer through the callback or
 * by calling page handlers such as closeCallback, IDCardCallback and appLifecycle. Screens started
 * for a result report back through onActivityResult, matched by request code. Pause, resume and
 * app foreground changes are pushed to the page as lifecycle states.
 */
package com.telnerex.common.web;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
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
import com.telnerex.common.base.AppStateListener;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.ImageBrowseActivity;
import com.telnerex.common.base.TimSDK;
import com.telnerex.common.entities.Authorization;
import com.telnerex.common.entities.DoctorOrderResult;
import com.telnerex.common.entities.H5Command;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.ImagesInfo;
import com.telnerex.common.entities.JsOpenNewWebBean;
import com.telnerex.common.entities.RoomData;
import com.telnerex.common.entities.VideoChatInfo;
import com.telnerex.common.entities.VideoSignInfo;
import com.telnerex.common.entities.WrapperShareData;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.PlatformType;
import com.telnerex.common.third.im.ImConstants;
import com.telnerex.common.third.ocr.OcrManager;
import com.telnerex.common.third.qrcode.CaptureActivity;
import com.telnerex.common.third.wx.WXAPI;
import com.telnerex.common.utils.AccountUtil;
import com.telnerex.common.utils.ActivityUtil;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.utils.FileNameUtils;
import com.telnerex.common.utils.GsonUtil;
import com.telnerex.common.utils.StringUtil;
import com.telnerex.common.viewmodel.LoginHttpModel;
import com.telnerex.common.viewmodel.NoticeHttpModel;
import com.telnerex.common.web.bridge_v2.INativeFnRegActor;
import com.telnerex.common.web.bridge_v2.StandardH5V2Ret;
import com.telnerex.common.web.bridge_v2.impl.GetOpenIDProvider;
import com.telnerex.common.web.bridge_v2.impl.OpenAuthProvider;
import com.telnerex.common.web.bridge_v2.impl.OssUploadProvider;
import com.telnerex.common.web.bridge_v2.impl.QueryOpenIDProvider;
import com.telnerex.common.web.interceptor.UrlSchemeHandler;
import com.telnerex.common.web.jsbridge.BridgeHandler;
import com.telnerex.common.web.jsbridge.BridgeWebView;
import com.telnerex.common.web.jsbridge.CallBackFunction;
import com.telnerex.common.web.jsbridge.PageStateListener;
import com.telnerex.common.web.utils.WebViewUtil;
import com.telnerex.common.webview.UrlFilterRegistry;
import com.telnerex.common.webview.WebViewUrlFilter;
import com.telnerex.common.widget.CustomFragment;
import com.telnerex.common.widget.help.FileChooserDialog;
import com.telnerex.common.widget.help.OnFileChooserListener;
import com.telnerex.common.wmim.WmImSDK;

import app.web.jsbridge.HostActivityResultListener;
import app.web.jsbridge.JsFunctionRegistry;

import kotlin.Unit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
 * Registered with ARouter under a route path so other modules can obtain it by path. It implements
 * BridgeHandler so its handler method can pass calls on to the providers in nativeBridgeManager.
 */
@Route(path = "/fragment/web")
public class WebFragment extends CustomFragment implements EasyPermissions.PermissionCallbacks,
        BridgeHandler
{


    private final String logTag=getClass().getSimpleName();
    /**
     * Same extra name that handleCloseWebView writes and onActivityResult reads; both of them use
     * the literal rather than this field.
     */
    private final String callBackDataKey = "callBackData";
    /**
     * Used for WebView file inputs. onActivityResult reaches its case only when no
     * pendingCallbacks entry with the same code matched first.
     */
    private final int fileChooserRequestCode = 100;
    private AudioManager audioManager;
    private View customView;
    private ViewGroup customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private BridgeWebView webView;
    private WebChromeClient chromeClient;
    private FileChooserDialog fileChooserDialog;
    private OnFileChooserListener fileChooserListener;

    /**
     * The WebView's pending file-input callback. Each path that answers it (onFileChosen,
     * handleFileChooserResult, the permission branch of onShowFileChooser) passes a value once,
     * and the first two then set the field back to null.
     */
    private ValueCallback<Uri[]> filePathCallback;

    private final String[] callPhonePermissions =
            {Manifest.permission.CALL_PHONE};
    /**
     * Static, so every instance shares it. handleOpenNewWebView grows it and passes it as the
     * request code for each page it opens.
     */
    private static int requestCodeSeed = 100;
    private final int callPhoneRequestCode = 1234;
    private final int videoRequestCode=1235;
    private final int cameraRequestCode=1236;
    private final int locationRequestCode=1237;
    /**
     * Passed to CaptureActivity. onActivityResult breaks out of its switch for this code so that
     * the scan-result block at the end of the method runs.
     */
    private final int scanRequestCode=4081;
    private final String[] cameraAndStoragePermissions =
            {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final int audioRequestCode=31;
    private final int photoRequestCode=32;

    private static final int chooseImageRequestCode = 34;

    private final int storagePermissionRequestCode = 1236;
    private final int saveImagePermissionRequestCode = 1233;
    private final   int galleryRequestCode = 33;
    private final int idCardRequestCode=35;

    private final int alipayRequestCode = 36;
    /**
     * Flags passed to startBusiness and switched on in dispatchBusinessFlag once the IM login
     * succeeds: videoFlag leads to startVideoInvite, chatFlag to openChatActivity.
     */
    private final int videoFlag=1;
    private final int chatFlag=2;
    private String[] storageAndMicPermissions =     {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};

    /**
     * Created in registerNativeProviders, which onCreateView calls after initView. It is null
     * until then, and handler checks for that before dispatching.
     */
    private JsFunctionRegistry nativeBridgeManager;

    /**
     * viewWillAppear: 页面将出现; viewWillDisappear: 页面将消失; appEnterForeground: 应用即将进入前台后; appEnterBackground: 应用即将进入后台前
     */
    public final String[] lifecycleStates = {"viewWillAppear", "appEnterForeground", "viewWillDisappear", "appEnterBackground"};

    /**
     * Registered with BaseApplication in initView and removed in onDestroy. It forwards app
     * background and foreground changes to the page as lifecycleStates[3] and lifecycleStates[1].
     */
    private AppStateListener.Listener appStateListener;

    /**
     * When true, handleBackPressed asks the page through h5goBack instead of navigating. It is set
     * by the stopback command in handleCommand and by the stopBack field of the h5goBack reply.
     */
    public boolean stopBackEnabled = false;
    /**
     * Captured once in onCreate and used for dialogs, permission requests, intents, results and
     * finishing for the rest of the fragment's life.
     */
    private Activity hostActivity;

    /**
     * Maps the request codes of pages opened by openNewWebView with needCallback "yes" to that
     * flag value. onActivityResult removes an entry on its first RESULT_OK and relays the returned
     * callBackData to this page.
     */
    private Map<Integer, String> pendingCallbacks = new HashMap<Integer, String>();
    /**
     * Receives bundles with keys such as ui_title, ui_button, ui_close and ui_share. Every update
     * passes through updateUiState, which drops it while no listener is set.
     */
    private WebUiCallback uiListener;
    /**
     * Callback of the last scanner call whose permissions were granted. It is answered in
     * onActivityResult when a scan returns RESULT_OK with data.
     */
    private CallBackFunction scanCallback;
    private LoginHttpModel loginModel;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private NoticeHttpModel noticeModel;

    /**
     * Set by the refreshToken handler. Once it is true, every back press also opens the home route
     * before the usual back handling.
     */
    private boolean refreshTokenDone = false;

    /**
     * True after a chooseImage bridge call and false after a WebView file input. onChooseCamera
     * uses it to send camera results either to the bridge callback (multiImageListener) or to the
     * WebView's filePathCallback (singleImageListener).
     */
    private boolean chooseImageInProgress=false;
    /**
     * Media picked in the last multi-select, passed back to the gallery as the preselection.
     * handleChooseImage clears it before each request, and multiImageListener replaces it with the
     * latest result.
     */
    private List<LocalMedia> selectedMedia=new ArrayList<>();

    /**
     * Bridge callback of the latest chooseImage call. onMediaSelected answers it with the encoded
     * paths.
     */
    private CallBackFunction chooseImageCallback=null;



    /**
     * Routes results in a fixed order: pages with a pending callback first, then a switch on the
     * fixed request codes. A code with no case returns without effect. Only scanRequestCode and
     * idCardRequestCode leave the switch and reach the scan-result block at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(logTag, "onActivityResult" + requestCode + ":" + resultCode);
        // The method returns right after removing the matched entry, so iteration never continues
        // over the changed map. A non-OK result leaves the entry in place and falls through to the
        // switch.
        for (Map.Entry<Integer, String> entry : pendingCallbacks.entrySet()) {
            Log.d(logTag, (entry.getKey() == requestCode && resultCode == Activity.RESULT_OK) + "");

            if (entry.getKey() == requestCode && resultCode == Activity.RESULT_OK) {
                String callbackData = "";
                // A page closed by closeWebView carries callBackData as an extra. Without data,
                // the page still gets closeCallback, with an empty string.
                if (data != null)
                    callbackData = data.getStringExtra("callBackData");
                webView.callHandler("closeCallback", callbackData, null);
                pendingCallbacks.remove(entry.getKey());
                return;
            }
        }
        Log.d(logTag, "onActivityResult switch" + requestCode + ":" + resultCode);
        switch (requestCode) {
            case alipayRequestCode:
                if (data != null)
                    Log.d(logTag, data.toString());
                return;
            case idCardRequestCode:
                // The OCR JSON is expected to hold a words_result object, and only that object is
                // sent to the page as the IDCardCallback argument. A result without it, or an OCR
                // error, sends nothing.
                OcrManager.handleCaptureResult(getActivity(), data, new OcrManager.Callback() {
                    @Override
                    public void onSuccess(IDCardResult idCardResult) {

                        JsonElement jsonElement = new Gson().fromJson(idCardResult.getJsonRes(), JsonElement.class);
                        if (jsonElement != null) {
                            JsonObject mainJson = jsonElement.getAsJsonObject();
                            if (mainJson.get("words_result") != null) {

                                JsonElement json = mainJson.get("words_result").getAsJsonObject();
                                webView.callHandler("IDCardCallback", json.toString(), null);
                            }

                        }


                    }

                    @Override
                    public void onError(String err) {

                    }
                });

                break;
            // Runs only while a WebView file input is waiting. handleFileChooserResult answers
            // that input and clears it.
            case fileChooserRequestCode:
                if (filePathCallback != null)
                    handleFileChooserResult(requestCode, resultCode, data);
                return;
            // These codes are forwarded to the registry's result listeners.
            // registerNativeProviders adds the chooseUploadImg provider to them when it implements
            // HostActivityResultListener.
            case 65305:
            case 65312:
                nativeBridgeManager.notifyResultListeners(requestCode, resultCode, data);
                return;

            case scanRequestCode:
                break;
            default:
                return;
        }

        // the scan result (and the id card request) reports back to the pending scanner callback
        if (data != null && resultCode == Activity.RESULT_OK && scanCallback != null) {
            String code = data.getStringExtra("code");
            XLog.d(logTag, "扫码结果信息：" + code);
            // The page receives a StandardH5V2Ret serialized by SmartGsonUtil, with code 0 and the
            // scanned text under data.code.
            Map dataMap = new HashMap(4);
            dataMap.put("code", code);
            StandardH5V2Ret ret = new StandardH5V2Ret(0, dataMap, "扫码成功", "v2.9.0");
            scanCallback.onCallBack(SmartGsonUtil.toStr(ret));
        }
    }

    /**
     * Sets up what does not need the view: the host activity reference, the two HTTP view models,
     * and the file chooser listener that connects FileChooserDialog choices to the picture
     * selector.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        loginModel = new LoginHttpModel(hostActivity.getApplication());
        fileChooserListener = new OnFileChooserListener() {

            @Override
            public void onCancelChoose() {
                // Tells the WebView that no file was selected.
                onFileChosen();
            }

            @Override
            public void onChooseCamera() {

                // Camera results go to the listener that matches the request which opened the
                // dialog; see chooseImageInProgress.
                PictureSelectorManager.INSTANCE.openCamera(hostActivity, chooseImageInProgress?multiImageListener:singleImageListener);
            }

            @Override
            public void onChooseGallery(int model, int count) {
                // Model 2 opens the multi-picker limited to count items, with the previous
                // selection preselected. Any other model opens the single picker, whose result
                // answers the WebView file input.
                if (model == 2) {

                    PictureSelectorManager.INSTANCE.openGalleryMulti(hostActivity, count, selectedMedia,multiImageListener);


                } else {
                    PictureSelectorManager.INSTANCE.openGallerySingle(hostActivity, singleImageListener);


                }

            }

            @Override
            public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

                // Without camera and storage permission, the WebView callback is answered with
                // null at once, which releases the page's file input. Permission is then requested
                // for a later attempt.
                if (!EasyPermissions.hasPermissions(hostActivity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    filePathCallback.onReceiveValue(null);
                    EasyPermissions.requestPermissions(
                            hostActivity, "上传文件需要访问相机和存储权限!", storagePermissionRequestCode, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {

                    // Tells the WebView that no file was selected.
                    onFileChosen();
                    // The new callback is stored only after the old one, if any, has been answered
                    // and cleared by onFileChosen just above.
                    WebFragment.this.filePathCallback = filePathCallback;
                    // A WebView file input always uses the single-result listener and shows the
                    // chooser for one file with type 1.
                    chooseImageInProgress = false;

                    showFileChooser(1, 1);
                }
            }


        };

        noticeModel = new NoticeHttpModel(hostActivity.getApplication());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_web, container, false);

        // initView assigns webView, so it must run before registerNativeProviders, whose providers
        // are built with that view. initView may already have finished the activity for a bad URL,
        // and the providers are still registered in that case.
        initView(view);
        registerNativeProviders();
        return view;
    }

    /**
     * Releases the wake lock if the page asked to keep the screen on. It also unregisters the app
     * state listener so BaseApplication stops calling into this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (screenKeptOn) {
            setScreenKeepOn(false);
            screenKeptOn = false;
        }

        if (appStateListener != null) {
            BaseApplication.getInstance().removeAppStateListener(appStateListener);
        }
    }


    @Override
    public void onPause() {
        // A new AudioManager and an empty focus listener are made on every pause. The transient
        // focus request is the effect that matters, and onResume abandons it with this same
        // listener object.
        this.audioManager = (AudioManager) this.getActivity().getSystemService(Context.AUDIO_SERVICE);
        this.audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        // Request transient audio focus while the page is paused
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);


        super.onPause();


        Log.d(logTag, "onPause");
        // The wake lock is released while paused, but screenKeptOn stays true so onResume takes
        // the lock again.
        if (screenKeptOn) setScreenKeepOn(false);

        // lifecycleStates[2] is viewWillDisappear, sent to the page through the appLifecycle
        // handler.
        dispatchLifecycleState(lifecycleStates[2]);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this fragment.
        // Both are empty, so a grant does not restart the action that asked for it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // A non-null audioManager marks focus still held from onPause. Setting it to null stops a
        // second resume from abandoning focus again.
        if (this.audioManager != null) {
            this.audioManager.abandonAudioFocus(this.audioFocusListener);
            this.audioManager = null;
        }
        super.onResume();

        Log.d(logTag, "onResume");
        if (screenKeptOn) setScreenKeepOn(true);


        // lifecycleStates[0] is viewWillAppear.
        dispatchLifecycleState(lifecycleStates[0]);

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }


    /**
     * Shows the shared chooser dialog with count and type when camera and storage permissions are
     * granted; otherwise it only requests them. The dialog is created once and reused, so setCount
     * runs before each show to replace the previous values.
     */
    protected void showFileChooser(int count, int type) {

        if (!EasyPermissions.hasPermissions(hostActivity, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(hostActivity, "上传文件需要访问相机和存储权限!", storagePermissionRequestCode,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
        } else {


            if (fileChooserDialog == null) {
                fileChooserDialog = new FileChooserDialog(hostActivity, fileChooserListener);
            }
            fileChooserDialog.setCount(count, type);
            fileChooserDialog.show();

        }
    }

    // Hands the chosen files (or null when there are none) to the pending WebView chooser callback and clears it.
    protected void onFileChosen(Uri... uriList) {
        // A missing array and a zero-length one both count as no selection. For example,
        // onFileChosen() with no arguments passes an empty array and answers null.
        final boolean isEmpty = null == uriList || uriList.length == 0;
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(isEmpty ? null : uriList);
            this.filePathCallback = null;
        }
    }


    /**
     * Builds the answer from the returned intent: every ClipData item's URI for multiple picks,
     * replaced by a single URI when getDataString is set. For example, three clip items plus a
     * data string give a one-element array. A cancelled result or a missing intent answers null.
     */
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == fileChooserRequestCode && filePathCallback != null) {
            // 获取请求的结果
            Uri[] results = null;

            // 检查返回的结果代码是否为 OK
            if (resultCode == Activity.RESULT_OK) {
                // 如果返回的 Intent 对象不为空
                if (intent != null) {
                    // 获取包含所选文件路径的 data 字符串
                    String dataString = intent.getDataString();
                    // 获取所选文件的 ClipData
                    ClipData clipData = intent.getClipData();
                    // 如果 ClipData 不为空
                    if (clipData != null) {
                        // 创建一个新的 Uri 数组
                        results = new Uri[clipData.getItemCount()];
                        // 获取所选文件的路径并存储在 results 数组中
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // 如果 data 字符串不为空
                    if (dataString != null) {
                        // 将所选文件的路径转换为 Uri 对象并存储在 results 数组中
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // 将获取到的文件路径对象传递给 WebView 回调
            filePathCallback.onReceiveValue(results);
            // Cleared so that a later result for the same code cannot reach a callback that was
            // already answered.
            filePathCallback = null;
        }
    }

    /**
     * Shows the dialog only while notifications are off for the app. The positive button opens the
     * notification settings page chosen by API level.
     */
    private void showNotifySettingDialog(Context context) {
        if (!ContextUtils.isNotificationEnabled(context)) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setTitle("打开通知提醒").setMessage("最新的体检报告动态再也不会错过啦~")
                    .setPositiveButton("去打开", (dialog, which) -> {
                        Intent intent = new Intent();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //8.0手机以上
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("app_package", context.getPackageName());
                            intent.putExtra("app_uid", context.getApplicationInfo().uid);
                            //这种方案适用于 API 21——25，即 5.0——7.1 之间的版本可以使用
                        }
                        else {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        }
                        // If no activity resolves the chosen intent, the generic app details page
                        // is opened instead.
                        if (intent.resolveActivity(context.getPackageManager()) == null) {
                            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                        }
                        // NEW_TASK lets the intent start from a context that may not be an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    })
                    .setNegativeButton("再想想", null)
                    .create()
                    .show();

        }
    }



    /**
     * Entry for the h5command bridge name. An empty payload is answered with code -1 and the empty
     * data echoed back; anything else goes to handleH5Command.
     */
    private void handleH5CommandRequest(String handlerName, String data, CallBackFunction callback) {

        XLog.d(logTag,"h5command data："+data);
        if (TextUtils.isEmpty(data)) {
            callback.onCallBack(GsonUtil.getGson().toJson(buildResponseMap(-1, "data is empty", data)));
        }
        else {
            handleH5Command(data, callback);
        }


    }

    /**
     * Common reply shape for the command handlers: code 0 for success and -1 for errors, with
     * message and data beside it. For example, buildResponseMap(-1, "not found command", null)
     * gives a map holding code -1, that message and a null data entry before JSON conversion.
     */
    private Map<String, Object> buildResponseMap(int code, String msg, Object data) {

        Map<String, Object> response = new HashMap<>();
        response.put("code", code);
        response.put("data", data);
        response.put("message", msg);
        return response;
    }

    /**
     * Answers code 0 with data.status set to ContextUtils' name for the current network type. The
     * checkNetworkStatus command in handleH5Command builds the same reply.
     */
    private void handleCheckNetworkStatus(String handlerName, String args, CallBackFunction callback) {
        XLog.d(logTag,"h5command checkNetworkStatus args："+args);
        Map<String, String> data = new HashMap<>();
        data.put("status", ContextUtils.getNetworkTypeName(getContext()));
        callback.onCallBack(GsonUtil.getGson().toJson(buildResponseMap(0, "get data ok", data)));
    }

    /**
     * Holds the result of the last keepScreenOn or keepScreenOff command. onPause, onResume and
     * onDestroy read it to release or retake the wake lock.
     */
    protected boolean screenKeptOn = false;

    private PowerManager.WakeLock wakeLock;

    /**
     * Returns true only after a keep-on request, so the caller's screenKeptOn becomes true for
     * keepScreenOn and false for keepScreenOff. The isHeld checks make repeated calls harmless: a
     * second acquire is skipped, and release happens only while the lock is held.
     */
    private boolean setScreenKeepOn(boolean keepScreenOn) {
        // one wake lock is kept so that a later release frees the lock that was acquired
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                    | PowerManager.ON_AFTER_RELEASE, "wm_lock");
        }
        PowerManager.WakeLock mWakeLock = wakeLock;

        if (mWakeLock == null) return false;

        if (keepScreenOn) {
            if (!mWakeLock.isHeld()) mWakeLock.acquire();
            if (ContextUtils.isDebuggable(getContext()))
                Log.d(logTag, "BaseWebViewActivity:changeScreenLightMode:4635 ->mWakeLock get succ");

            return true;
        } else {
            if (mWakeLock.isHeld()) mWakeLock.release();
            if (ContextUtils.isDebuggable(getContext()))
                Log.i(logTag, "BaseWebViewActivity:changeScreenLightMode:4642 ->mWakeLock released");

            return false;
        }
    }


    /**
     * Reads the command field and answers each known command through the callback in the
     * buildResponseMap shape. A payload without command, or with invalid JSON, throws
     * JSONException, which is answered with code -1 and the exception message.
     */
    private void handleH5Command(String args, CallBackFunction callback) {

        if (!TextUtils.isEmpty(args)) {

            try {
                JSONObject jsonObject = new JSONObject(args);
                String idConstant = jsonObject.getString("command");
                //command=keepScreenOn/keepScreenOff/readAppLifeCycleParam/writeAppLifeCycleParam/checkNetworkStatus
               switch (idConstant)
               {
                   case "keepScreenOn":
                       // Example: {"command":"keepScreenOn"} acquires the lock, sets screenKeptOn
                       // to true and answers code 0 with the message screen is on.
                       screenKeptOn = setScreenKeepOn(true);
                       callback.onCallBack(GsonUtil.getGson().toJson(buildResponseMap(0, "screen is on", null)));
                       break;
                   case "keepScreenOff":
                       screenKeptOn = setScreenKeepOn(false);
                       callback.onCallBack(GsonUtil.getGson().toJson(buildResponseMap(0, "screen is off", null)));


                       break;
                   case "readAppLifeCycleParam":
                       // The payload is parsed again with Gson into H5Command, whose data is cast
                       // to a list of keys. For example, a data value of ["a","b"] asks for the
                       // stored values of a and b.
                       H5Command command = GsonUtil.getGson().fromJson(args, H5Command.class);

                       handleGetStoredValues((List<String>) command.data, callback);

                       break;
                   case "writeAppLifeCycleParam":

                       // data must hold an object of string pairs. The pairs are stored in
                       // BaseApplication through putExtras, where readAppLifeCycleParam can read
                       // them later; an empty map is answered with code -1.
                       String keyAndValues = jsonObject.getString("data");
                       if (!TextUtils.isEmpty(keyAndValues)) {
                           Type constant = new TypeToken<Map<String, String>>()
                           {

                           }.getType();

                           Map<String, String> mapData = GsonUtil.getGson().fromJson(keyAndValues, constant);


                           if (mapData == null || mapData.size() == 0) {
                               callback.onCallBack(GsonUtil.getGson().toJson(buildResponseMap(-1, "not found data", null)));
                           }

                           BaseApplication.getInstance().putExtras(mapData);
                           break;

                       } else {
                           break;
                       }
                   case "checkNetworkStatus":

                       Map<String, String> data = new HashMap<>();
                       data.put("status", ContextUtils.getNetworkTypeName(getContext()));
                       callback.onCallBack(GsonUtil.getGson().toJson(buildResponseMap(0, "get data ok", data)));


                       break;

                   // Unknown commands are answered with code -1 and the message not found command.
                   default:
                       callback.onCallBack(GsonUtil.getGson().toJson(buildResponseMap(-1, "not found command", null)));


               }

            } catch (JSONException e) {
                callback.onCallBack(GsonUtil.getGson().toJson(buildResponseMap(-1, e.getMessage(), null)));
                e.printStackTrace();

            }


        } else {


            callback.onCallBack(GsonUtil.getGson().toJson(buildResponseMap(-1, "data is empty", null)));


        }
    }

    /**
     * Looks the keys up in BaseApplication and answers code 0 with the pairs found and an empty
     * message. A null or empty key list returns without answering.
     */
    private void handleGetStoredValues(List<String> keys, CallBackFunction callback) {
        if (keys == null || keys.size() == 0) {
            return;

        }


        Map<String, String> mapData = BaseApplication.getInstance().getExtrasFor(keys);
        callback.onCallBack(GsonUtil.getGson().toJson(buildResponseMap(0, "", mapData)));

    }


    /**
     * Opens the video room screen with the call details as ARouter extras when camera and
     * microphone are granted. Otherwise it requests them through this fragment with
     * videoRequestCode and does not open the room. busi_type carries the type argument, 0 or 1
     * from startVideoInvite.
     */
    private void startVideoCall(String roomId, String sendId, String senderName, String senderAvatar,
                                String jobTitle, String department, String userId, String sign, String orderId,String groupId,int type) {
        String[] videoChatPermissions =
                {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

        if (EasyPermissions.hasPermissions(hostActivity, videoChatPermissions)) {
            ARouter.getInstance().build("/video/room")
                    .withString("room_id", roomId)
                    .withString("doctor_id", sendId)
                    .withString("doctor_name", senderName)
                    .withString("doctor_avatar", senderAvatar)
                    .withString("doctor_title", jobTitle)
                    .withString("department", department)
                    .withString("user_id", userId)
                    .withString("sign_id", sign)
                    .withString("order_id", orderId)
                    .withString("group_id",groupId)
                    .withInt("busi_type",type)
                    .navigation();

        } else {

            EasyPermissions.requestPermissions(this, "开启视频需要相机和录像权限", videoRequestCode, videoChatPermissions);

        }


    }



    /**
     * Shows the notification settings dialog only when notifications are off. The bridge callback
     * is not answered in either case.
     */
    private void handleCheckNotifyPermission(String handlerName, String args, CallBackFunction callback) {

        showNotifySettingDialog(getContext());

    }

    /**
     * args must deserialize to ImagesInfo with images and currentIndex. Any parsing or start
     * failure is printed and ignored, and the page gets no answer either way.
     */
    private void handleShowImage(String handlerName, String args, CallBackFunction callback) {
        XLog.d(logTag,"showImage"+args);
        try {
            ImagesInfo imagesInfo = new Gson().fromJson(args, ImagesInfo.class);
            ImageBrowseActivity.start(getActivity(), imagesInfo.images, imagesInfo.currentIndex);


        } catch (Exception e) {

            e.printStackTrace();


        }

    }

    /**
     * Stores the accessToken and refreshToken fields of the JSON payload on the current user.
     * refreshTokenDone is set even for an empty payload, which makes later back presses open the
     * home route.
     */
    private void handleRefreshToken(String handlerName, String args,
                                    CallBackFunction callback) {
        XLog.d(logTag,"refreshToken"+args);
        refreshTokenDone = true;
        if (!TextUtils.isEmpty(args)) {
            HashMap dataObj = new Gson().fromJson(args, HashMap.class);
            BaseApplication.getCurrentUser().setRefreshToken((String) dataObj.get("refreshToken"));
            BaseApplication.getCurrentUser().setAccessToken((String) dataObj.get("accessToken"));
        }

    }

    /**
     * Public entry the host can use to tell the page to reload its data through h5RefreshData. The
     * reply is ignored, and nothing happens before the view exists.
     */
    public void refreshH5Data() {
        if (webView != null) {
            webView.callHandler("h5RefreshData", "", value->{

            });
        }
    }

    /**
     * Delegates to ContextUtils.reLogin with false; the payload is only logged.
     */
    private void handleReturnLogin(String handlerName, String args,
                                   CallBackFunction callback) {
        XLog.d(logTag,"returnLogin"+args);

        ContextUtils.reLogin(false);


    }

    /**
     * Logs in to the IM SDK through startBusiness, then runs startVideoInvite with the same
     * payload.
     */
    private void handleStartVideo(String handlerName, String args,
                                  CallBackFunction callback) {
        XLog.d(logTag,"startVideo"+args);

        startBusiness(args, videoFlag);

    }

    /**
     * Answers {"videoState":"1"} when the IM login status is logged in and "0" otherwise, without
     * trying to log in. retryVideoConnect is the variant that logs in.
     */
    private void handleGetVideoState(String handlerName,
                                     String args, CallBackFunction callback) {
        Log.e(logTag,"getVideoState"+args);
        boolean isConnected = V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
        Map dataMap = new HashMap();
        dataMap.put("videoState", isConnected ? "1" : "0");
        callback.onCallBack(new Gson().toJson(dataMap));
    }

    private void handleCheckLocationPermission(String handlerName,
                                               String args, CallBackFunction callback) {
        ContextUtils.isFineLocationEnabled(getContext());

    }

    /**
     * Opens this app's system details page, where the user can change permissions.
     */
    private void handleGoSystemSetting(String handlerName, String args,
                                       CallBackFunction callback) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getContext().getPackageName());
        intent.setData(uri);
        startActivity(intent);

    }


    /**
     * Reports the state asynchronously through notifyVideoConnectState rather than the bridge
     * callback. It reports at once when already logged in, otherwise after WmImSDK's login
     * finishes.
     */
    private void handleRetryVideoConnect(String handlerName,
                                         String args,CallBackFunction callbackFunction)
    {
        Log.e(logTag,"retryVideoConnect"+args);

        boolean isConnected=V2TIMManager.getInstance().getLoginStatus()==V2TIMManager.V2TIM_STATUS_LOGINED;
        if (isConnected)
        {
            notifyVideoConnectState("1");
        }else{
            WmImSDK.instance.login(new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    notifyVideoConnectState("0");

                }

                @Override
                public void onSuccess(Object data) {

                    notifyVideoConnectState("1");
                }
            },null);
        }

    }

    /**
     * Pushes {"videoState":state} to the page's videoConnectCallback handler and ignores its
     * reply.
     */
    private void notifyVideoConnectState(String state) {
        Map dataMap = new HashMap();
        dataMap.put("videoState", state);
        webView.callHandler("videoConnectCallback",new Gson().toJson(dataMap),value->{

        });
    }

    /**
     * Passes the payload to openMap, which reads its address field.
     */
    private void handleToNav(String handlerName, String args, CallBackFunction callback) {
        openMap(args);
    }

    private void handleBackRootView(String handlerName, String args, CallBackFunction callback) {
        XLog.d(logTag,"backRootView"+args);
        ARouter.getInstance().build("/app/home").navigation();


    }

    /**
     * Reads an optional number field as the maximum count, defaulting to 1; a non-numeric value
     * such as "two" keeps 1. The flag, the cleared selection and the saved callback are set after
     * showFileChooser returns, and the dialog only reports on a later tap. They are set even when
     * permissions were missing and no dialog appeared.
     */
    private void handleChooseImage(String handlerName, String args, CallBackFunction callback){

        Map<String, String> dataObj = new Gson().fromJson(args, new TypeToken<Map<String, String>>()
        {

        }.getType());
        int number = 1;

        if (dataObj != null) {

            if (dataObj.containsKey("number")) {
                try {
                    number = Integer.valueOf(dataObj.get("number"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }
        if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
            Logger.INSTANCE.debug("web 交互： chooseImage");
        }
        showFileChooser(number,2);
        this.chooseImageInProgress=true;
        if (selectedMedia != null) {
            selectedMedia.clear();
        }
        this.chooseImageCallback=callback;
    }







    /**
     * Compares the IM login status with 1. Any other status logs in first through startBusiness
     * with chatFlag; otherwise the chat screen opens at once.
     */
    private void handleStartChat(String handlerName, String args, CallBackFunction callback) {
            if(1!=V2TIMManager.getInstance().getLoginStatus()) {

                startBusiness(args,chatFlag);
            }else{
                openChatActivity(args);
            }
    }

    /**
     * Parses the payload into VideoChatInfo and passes it as the serializable chatInfo extra to
     * the chat route. An empty payload does nothing.
     */
    private void openChatActivity(String args) {

        if (TextUtils.isEmpty(args)) {

            return;
        }
        VideoChatInfo chatInfo = new Gson().fromJson(args, VideoChatInfo.class);
        Bundle data = new Bundle();
        data.putSerializable("chatInfo", chatInfo);

        ARouter.getInstance().build("/tim/chat")
                .with(data).navigation(hostActivity);
    }

    /**
     * Reads tel and type from the JSON payload. type 2 opens the dialer through
     * ContextUtils.dialPhone without a permission check. Any other type shows the call dialog when
     * CALL_PHONE is granted, or requests that permission. An empty payload shows the no-number
     * toast.
     */
    private void callPhone(String args) {

        if (TextUtils.isEmpty(args)) {
            Toast.makeText(getActivity(), "暂未收录电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(args);
            String phone = (String) jsonObject.get("tel");
            int type  = jsonObject.optInt("type");
            if (TextUtils.isEmpty(phone)) {
                phone = "";
            }
            if (type==2) {
                ContextUtils.dialPhone(getActivity(), phone);
                return;
            }

            if (EasyPermissions.hasPermissions(hostActivity, callPhonePermissions)) {

                ActivityUtil.showCallDialog(hostActivity, phone);
            } else {
                EasyPermissions.requestPermissions(hostActivity, "应用运行需要如下的权限", callPhoneRequestCode, callPhonePermissions);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on the UI thread after a download. It broadcasts a media scan for the named file and
     * shows a success or failure toast chosen by isSucc.
     */
    private void onDownloadFinished(String fileName, boolean isSucc) {
        Activity activity = this.getActivity();
        String scanFileName = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE;
        File file = new File(fileName);
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(scanFileName, uri);
        activity.sendBroadcast(intent);
        Toast.makeText(getActivity(), isSucc ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
    }

    private void updateUiState(Bundle data) {
        if (uiListener != null) {
            uiListener.updateUi(data);
        }
    }

    /**
     * Passes the show field to the UI listener as the string ui_close. A payload without show, or
     * with bad JSON, is printed and ignored.
     */
    private void handleCtrlNavClose(String handlerName, String args, final CallBackFunction callback) {
        final Bundle data = new Bundle();

        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject jsonObject = new JSONObject(args);
                String show = jsonObject.getString("show");
                data.putString("ui_close", show);
                updateUiState(data);


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Starts login with a FragmentReloadAction built for this fragment, then finishes the host
     * activity at once.
     */
    private void handleInvokeLogin(String handlerName, String args, CallBackFunction callback) {
        AccountUtil.login(null, new FragmentReloadAction(this));
        requireActivity().finish();
    }



    /**
     * Opens CaptureActivity for scanRequestCode when camera and storage are granted, and keeps the
     * callback for onActivityResult. Without those permissions it only requests them, and this
     * call's callback is not kept.
     */
    private void handleScanner(String handlerName, String args, CallBackFunction callback) {
        if (EasyPermissions.hasPermissions(getContext(), cameraAndStoragePermissions)) {

            CaptureActivity.startForResult(this.getActivity(), null, scanRequestCode);
            scanCallback = callback;

        } else {
            EasyPermissions.requestPermissions(getActivity(), "扫码需要以下权限", storagePermissionRequestCode, cameraAndStoragePermissions);

        }
    }

    /**
     * Starts ID card capture with idCardRequestCode. The result is parsed in onActivityResult and
     * sent to the page's IDCardCallback handler, not through this callback.
     */
    private void handleRecognizeIdCard(String handlerName, String args, CallBackFunction callback) {
        if (EasyPermissions.hasPermissions(getContext(), cameraAndStoragePermissions)) {
            OcrManager.startIdCardCapture(getActivity(), idCardRequestCode);
        } else {
            EasyPermissions.requestPermissions(getActivity(), "身份识别需要以下权限", storagePermissionRequestCode, cameraAndStoragePermissions);

        }

    }

    /**
     * Answers with the current user's info serialized by Gson.
     */
    private void handleGetUserInfo(String handlerName, String args, CallBackFunction callback) {
        String userInfo  = new Gson().toJson(BaseApplication.getCurrentUser().getUserInfo());
        XLog.d(logTag, "getUserInfo body:" + userInfo);
        callback.onCallBack(userInfo);

    }

    /**
     * display must be a JSON boolean; for example, {"display":false} sends ui_share false to the
     * UI listener. Without the field, getBoolean throws and nothing is sent.
     */
    private void handleDisplayShare(String handlerName, String args, CallBackFunction callback) {
        XLog.d(logTag,"displayShare data:" + args);
        final Bundle data = new Bundle();
        boolean isVisiable = true;
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject jsonObject = new JSONObject(args);
                isVisiable = jsonObject.getBoolean("display");
                data.putBoolean("ui_share", isVisiable);

                updateUiState(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Does nothing while the CMS setting disables sharing or while the payload does not parse into
     * WrapperShareData. The share board is shown only when the host is a WebActivity or a
     * WebNewActivity.
     */
    private void handleToShare(String handlerName, String args, CallBackFunction callback) {
        Log.e(logTag, "toShare data:" + args);
        if (!CmsSettingsInitTask.INSTANCE.isShareEnable()) {
            return;
        }
        WrapperShareData data = (WrapperShareData) SmartGsonUtil.toObj(args, WrapperShareData.class);
        if (data == null) {
            Logger.INSTANCE.error("分享数据为空");
            return;
        }
        FragmentActivity curActivity = getActivity();
        if (curActivity instanceof WebActivity) {
            WebActivity activity = (WebActivity) curActivity;
            activity.showShareBoard(data.data, data.getDisplayList());
        }

        if (curActivity instanceof WebNewActivity) {
            WebNewActivity activity = (WebNewActivity) curActivity;
            activity.showShareBoard(data.data, data.getDisplayList());
        }
    }

    /**
     * Failure toasts for the Base64 path and the file write, each posted to the UI thread by its
     * caller.
     */
    private void onImageProcessFailed() {
        Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
    }

    private void onNoImageData() {
        Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
    }

    private void onSaveImageFailed() {
        Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();

    }

    /**
     * Broadcasts a media scan for the saved file so the media store picks it up, then confirms
     * with a toast.
     */
    private void onImageSaved(File file) {
        Activity activity = WebFragment.this.getActivity();
        String scanFileName = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE;
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(scanFileName, uri);
        activity.sendBroadcast(intent);
        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();


    }


    /**
     * Writes the bitmap as a JPEG at quality 100 into the public DCIM directory. It reports back
     * on the UI thread because it runs on the worker thread started by onImageLongPressAction. Any
     * exception, including one from opening the file, reports failure.
     */
    private void saveBitmapToGallery(Bitmap bitmap, String fileName) {
        File destFile =
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            out.close();
            WebFragment.this.getActivity().runOnUiThread(() -> WebFragment.this.onImageSaved(destFile));


        } catch (Exception e) {
            WebFragment.this.getActivity().runOnUiThread(() -> WebFragment.this.onSaveImageFailed());
            e.printStackTrace();
        } finally {

            // The stream is closed a second time here. If opening failed it is still null, and the
            // resulting exception is swallowed like any other close error.
            try {
                out.close();
            } catch (Exception e) {

            }
        }

    }


    /**
     * Expects a data URL with a header before the first comma and the Base64 body after it; only
     * the second piece is decoded. Input without a comma throws ArrayIndexOutOfBoundsException,
     * and bytes that are not an image give a null bitmap.
     */
    public Bitmap decodeBase64Bitmap(String pureBase64Encoded) {
        String[] arr = pureBase64Encoded.split(",");

        byte[] decodedString = Base64.decode(arr[1], Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

    }

    /**
     * The file name is the MD5 of the current time in milliseconds joined with a fixed suffix,
     * plus .jpg. A null bitmap reports no image data, and any thrown exception reports a
     * processing failure.
     */
    public void saveBase64Image(String base64Image) {
        try {
            Bitmap bitmap = decodeBase64Bitmap(base64Image);
            if (bitmap != null) {
                saveBitmapToGallery(bitmap, FileNameUtils.md5(System.currentTimeMillis() + "honghu") + ".jpg");
            } else {
                WebFragment.this.getActivity().runOnUiThread(() -> WebFragment.this.onNoImageData());

            }

        } catch (Exception e) {
            WebFragment.this.getActivity().runOnUiThread(() -> WebFragment.this.onImageProcessFailed());
            e.printStackTrace();
        }

    }


    /**
     * Chooses the source by prefix: a value starting with http is downloaded, and anything else is
     * treated as a Base64 data URL. The HTTP call uses the blocking execute, so this must run off
     * the main thread, as the long-press action does. An unsuccessful response or an IOException
     * shows nothing.
     */
    public void saveImage(String imageUrl) {

        if (TextUtils.isEmpty(imageUrl))
            return;

        if (imageUrl.startsWith("http")) {
            Call<ResponseBody> requestCall = HttpRequest.getCall(imageUrl);

            try {
                Response<ResponseBody> response = requestCall.execute();
                if (response.isSuccessful()) {
                    // The file name is a 14-digit local timestamp in yyyyMMddHHmmss form plus
                    // .jpg.
                    String url = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";


                    boolean writeSucc = writeResponseToFile(response.body(), url);
                    WebFragment.this.getActivity().runOnUiThread(() -> WebFragment.this.onDownloadFinished(url, writeSucc));


                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            saveBase64Image(imageUrl);
        }
    }

    /**
     * Copies the body into a DCIM file of the given name in 4096-byte chunks and returns true
     * after a flush. An IOException while copying returns false, and the outer catch also turns a
     * failing close into false. contentLength is only logged and can be -1 when the length is
     * unknown.
     */
    private boolean writeResponseToFile(ResponseBody body, String url) {
        try {
            File destFile =
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), url);
            InputStream is = null;
            OutputStream os = null;
            try {

                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                is = body.byteStream();
                os = new FileOutputStream(destFile);
                while (true) {
                    int read = is.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    os.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d(logTag, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }


                os.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Opens another web page through the /web/main route with the url, the needCallback value as
     * need_param, and the nav flags. An empty payload opens nothing. A payload that Gson turns
     * into null opens a page built from a blank bean.
     */
    private void handleOpenNewWebView(String handlerName, String args, CallBackFunction callback) {
        XLog.d(logTag,"openNewWebView"+args);
        JsOpenNewWebBean webBean;
        if (!TextUtils.isEmpty(args)) {
            Gson gson = new Gson();
            webBean = gson.fromJson(args, JsOpenNewWebBean.class);
            if (webBean == null) {
                webBean = new JsOpenNewWebBean();
            }
           // needCallback "yes", in any letter case, reserves a new request code in
           // pendingCallbacks. That lets the opened page's closeWebView result be relayed to this
           // page as closeCallback.
           String needCallback= webBean.getNeedCallback();
            if (!TextUtils.isEmpty(needCallback)
                    &&  "yes".equalsIgnoreCase(needCallback))
            {
                // next request code; falls back to 100 once it no longer fits in 16 bits
                requestCodeSeed += (++requestCodeSeed);
                // The left operand is read before the increment, so 100 becomes 100 + 101 = 201,
                // then 201 + 202 = 403, then 807, 1615 and so on. After 51711 comes 103423, which
                // has bits above 0xffff, so the seed resets to 100.
                if ((requestCodeSeed & 0xffff0000) != 0) {
                    requestCodeSeed = 100;
                }
                pendingCallbacks.put(requestCodeSeed, needCallback);
            }

            // The request code passed here is the current seed in either case, so a page opened
            // without needCallback reuses the seed's last value.
            ARouter.getInstance().build("/web/main")
                    .withString("base_url", webBean.getUrl())
                    .withString("need_param", webBean.getNeedCallback())

                    .withString("show_right_close", webBean.getShowNavRightClose())
                    .withBoolean("hide_nav_bar",webBean.isHideNavBar())
                    .navigation(hostActivity, requestCodeSeed);
        }
    }


    /**
     * Calls a named JS handler with no data and passes its reply to callBackFunction.
     */
    public void callH5Handler(String functionInJs, CallBackFunction callBackFunction) {
        webView.callHandler(functionInJs, null, callBackFunction);
    }

    /**
     * After a token refresh the home route is opened first, and the back handling below still
     * runs. With stopBackEnabled the page decides through h5goBack. Otherwise the WebView steps
     * back in its history; at the start of history the host gets RESULT_OK and is finished only if
     * it is a WebNewActivity.
     */
    public void handleBackPressed() {

        if (refreshTokenDone) {
            XLog.d(logTag,"has refresh token");
            ARouter.getInstance().build("/app/home").navigation();
        }
        if (stopBackEnabled) {
            webView.callHandler("h5goBack", "", value->handleH5GoBack(value));
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                hostActivity.setResult(Activity.RESULT_OK);
                Activity activity = this.hostActivity;
                if (activity instanceof WebNewActivity) {
                    activity.finish();
                }
            }
        }

    }

    /**
     * The reply must carry integer backType and stopBack. backType 1 goes back, 2 finishes the
     * host, 3 reloads, and other values do nothing. For example, {"backType":3,"stopBack":1}
     * reloads and keeps back presses routed to the page, while stopBack 0 returns them to normal
     * handling. A reply missing either field changes nothing.
     */
    private void handleH5GoBack(String data) {
        if (TextUtils.isEmpty(data)) return;
        XLog.d(logTag, "h5goBack:" + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            int backType = jsonObject.getInt("backType");
            int stopBack = jsonObject.getInt("stopBack");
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
            }
            stopBackEnabled = (1 == stopBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Refuses to start while the top activity's simple name is RoomActivity or RoomInviteActivity.
     * The payload is a map of strings. Type "0" starts a call at once with fixed room values and
     * the stored video sign. Type "1" first creates a room through noticeModel, then sends the
     * patient business message to the group and starts the call with the room's doctor details.
     */
    private void startVideoInvite(String contentValue) {
        BaseApplication application = BaseApplication.getInstance();
        Activity topActivity = application.getTopActivity();
        if (!"RoomActivity".equals(topActivity.getClass().getSimpleName())
                && !"RoomInviteActivity".equals(topActivity.getClass().getSimpleName())) {
            Map<String, String> data = new Gson().fromJson(contentValue, new TypeToken<Map<String, String>>()
            {

            }.getType());

            String messageType = data.get("type");
            String orderId = (String) data.get("orderId");
            String senderName = (String) data.get("name");
            String groupId = (String) data.get("groupId");
            if ("0".equalsIgnoreCase(messageType)) {

                VideoSignInfo signInfo = BaseApplication.videoSignInfo;
                startVideoCall("99999", "test", "测试", "",
                        "", "", signInfo.userId, signInfo.sign, orderId,groupId,0);
            } else if ("1".equalsIgnoreCase(messageType)) {

                String doctorName = BaseApplication.getCurrentUser().getUserInfo().name;
                String senderAvatar = BaseApplication.getCurrentUser().getUserInfo().avatar;
                String senderId = (String) data.get("senderID");
                String doctorTitle = (String) data.get("sendName");
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("sender", RongIMClient.getInstance().getCurrentUserId());
                dataMap.put("senderDeviceId", ImConstants.CLIENT_ID);
                dataMap.put("type", "1");
                // The LiveData is observed with the view lifecycle owner, so no reply is delivered
                // once the view is destroyed. Only resultCode 200 carrying RoomData continues; any
                // other code shows the server message.
                noticeModel.createRoom(BaseApplication.videoSignInfo.userId,orderId,doctorName,new Gson().toJson(dataMap)).observe(getViewLifecycleOwner(),info->{

                    if (200 == info.resultCode) {
                        if (info.info instanceof RoomData) {
                            RoomData roomInfo = (RoomData)info.info;
                            String roomIdInfo = roomInfo.roomID;

                            noticeModel.sendPatientBusinessMessage(groupId, 1,
                                    V2TIMManager.getInstance().getLoginUser(), orderId, roomIdInfo,
                                    roomInfo.patientName, roomInfo.patientAvatar, roomInfo.patientSex, roomInfo.patientAge);
                            String senderNameInfo = roomInfo.doctorName;
                            String senderAvatarInfo = roomInfo.doctorAvatar;
                            // Missing title or section names become empty strings before they are
                            // passed to the room screen.
                            String doctorTitleInfo = TextUtils.isEmpty(roomInfo.doctorJobTitleName) ? "" : roomInfo.doctorJobTitleName;
                            String departmentInfo = TextUtils.isEmpty(roomInfo.doctorSectionName) ? "" : roomInfo.doctorSectionName;
                            VideoSignInfo signInfo = BaseApplication.videoSignInfo;
                            startVideoCall(roomIdInfo, senderId, senderNameInfo, senderAvatarInfo, doctorTitleInfo, departmentInfo
                                    , signInfo.userId, signInfo.sign, orderId, groupId,1);
                        }

                    }else
                        Toast.makeText(hostActivity, info.message, Toast.LENGTH_SHORT).show();
                });



            }

        } else {
            ToastUtil.toastLongMessage("您已经在视频聊天中，请结束后在重试。");
        }
    }


    /**
     * Refreshes ui_button on each URL check: true once the back-forward list holds three or more
     * entries, false for two. The weixin pay and alipays scheme URLs are always consumed, either
     * opening the handling app or showing an install toast. The alipays one is started for
     * alipayRequestCode, whose result onActivityResult only logs.
     */
    private Boolean interceptUrl(final Activity activity, final WebView view, final String url) {
        WebBackForwardList wbfl = view.copyBackForwardList();
        Bundle data = new Bundle();
        if (wbfl != null && wbfl.getSize() >= 3) {
            data.putBoolean("ui_button", true);
        } else {
            data.putBoolean("ui_button", false);
        }
        updateUiState(data);
        if (url.startsWith("weixin://wap/pay?")) {
            final Uri uri = Uri.parse(url);

            final Intent intent = new Intent();

            intent.setAction("android.intent.action.VIEW");

            intent.setData(uri);

            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(activity, "请先安装微信，再行支付！", Toast.LENGTH_SHORT).show();
            }
            return Boolean.TRUE;
        } else if (url.startsWith("alipays://")) {
            final Uri uri = Uri.parse(url);

            final Intent intent = new Intent();

            intent.setAction("android.intent.action.VIEW");

            intent.setData(uri);

            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                startActivityForResult(intent,alipayRequestCode);
            } else {
                Toast.makeText(activity, "请先安装支付宝！", Toast.LENGTH_SHORT).show();
            }
            return Boolean.TRUE;
        }
        // Other URLs go to the filters in UrlFilterRegistry. With none registered, the URL is not
        // intercepted.
        List<WebViewUrlFilter> filters = UrlFilterRegistry.getInstance().getFilters();




        if (filters.size() > 0) {
            // only the first registered filter decides
            Iterator<WebViewUrlFilter> iterator = filters.iterator();
            if (iterator.hasNext()) {
                return iterator.next().shouldInterceptUrl(getActivity(), view, url);
            }

        }
        return Boolean.FALSE;
    }
    /**
     * Installed as the WebView's URL-loading filter. The three checks run in order and stop at the
     * first that returns true, so interceptUrl and its ui_button update run only when neither
     * UrlSchemeHandler method handles the URL.
     */
    private Boolean shouldInterceptUrl(WebView view, String surelyUrl, Uri objUrl) {


        return UrlSchemeHandler.getInstance().handleUrl(surelyUrl)
                || UrlSchemeHandler.getInstance().handleSystemUri(WebFragment.this.getActivity(), objUrl, surelyUrl)
                || interceptUrl(hostActivity, view, surelyUrl);
    }

    /**
     * Builds a geo URI with empty coordinates and the address as the query: an address X gives
     * geo:,?q=X after Unicode escapes in X are turned back into characters. A missing address
     * field, or no app to open the URI, lands in the catch and shows the no-map toast. An empty
     * address shows the no-address toast.
     */
    private void openMap(String args) {
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject jsonObject = new JSONObject(args);
                String address = jsonObject.getString("address");
                if (!TextUtils.isEmpty(address)) {

                    String unescapeMsg = StringUtil.unescapeUnicode(address);
                    String lat="";
                    String lng="";
                    Uri uri = Uri.parse(String.format("geo:%s,%s?q=%s", lat,lng, unescapeMsg));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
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
     * Writes callbackData from the payload into the host intent as callBackData and sets that
     * intent as the RESULT_OK result. The opener's onActivityResult relays it to its page. The
     * host is finished only when it is a WebNewActivity; other hosts just hold the result.
     */
    private void handleCloseWebView(String handlerName, String args, CallBackFunction toastCallBack) {
        Intent intent = hostActivity.getIntent();
        String callbackData;
        if (!TextUtils.isEmpty(args)) {
            Gson gson = new Gson();
            Map dataObj = gson.fromJson(args, HashMap.class);
            if (dataObj != null) {
                callbackData = (String) dataObj.get("callbackData");
                intent.putExtra("callBackData", callbackData);
            }
        }
        XLog.d(logTag, "closeWebView" + args+"{}"+intent.toString());
        hostActivity.setResult(Activity.RESULT_OK, intent);
        Activity activity = this.hostActivity;
        if (activity instanceof WebNewActivity) {
            activity.finish();
        }
    }


    private void handleToPhone(String handlerName, String args, CallBackFunction callback) {
        callPhone(args);
    }




    /**
     * Consumes long presses on images, plain or linked, by offering a save dialog. Other targets
     * return false, so the WebView keeps its default handling.
     */
    private boolean handleLongClick(View v) {
        final WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null) {
            return false;
        }
        int type = result.getType();
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

            androidx.appcompat.app.AlertDialog.Builder alertDialog =
                    new androidx.appcompat.app.AlertDialog.Builder(WebFragment.this.getActivity());
            alertDialog.setItems(new String[]{"保存图片到图库", "取消"}
                    , (dialog, which) -> onImageLongPressAction(result, dialog, which));
            alertDialog.show();
            return true;

        }
        return false;
    }




    /**
     * Downloads are handed to an external browsable app through ACTION_VIEW instead of being
     * fetched here. startActivity throws if nothing can handle the URL.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri webUrl = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.addCategory(Intent.CATEGORY_BROWSABLE);

        intent.setData(webUrl);

        this.startActivity(intent);
    }


    /**
     * Item 0 saves the image on a new thread, because saveImage may run a blocking network call;
     * without storage permission it only requests that permission. Item 1 closes the dialog.
     */
    private void onImageLongPressAction(WebView.HitTestResult result, DialogInterface dialog, int which) {
        String imageUrl = result.getExtra();
        switch (which) {
            case 0:
                //保存图片
                if (EasyPermissions.hasPermissions(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new Thread(() -> WebFragment.this.saveImageFromUrl(imageUrl)).start();
                } else {
                    EasyPermissions.requestPermissions(hostActivity, "保存图片需要存储权限!", saveImagePermissionRequestCode,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case 1:
                dialog.dismiss();
                break;
        }


    }



    private void saveImageFromUrl(String imageUrl) {
        saveImage(imageUrl);
    }

    /**
     * Registers the named bridge handlers; the chrome, download and URL clients; and the page
     * state and app state listeners. It then resolves the start URL and loads it. Precedence: the
     * fragment arguments, or the host intent extras when there are none; then the intent's
     * base_url for a WebNewActivity host; then any mUrl value, which wins over both.
     */
    private void initView(View view) {
        webView = view.findViewById(R.id.web_content);
        XLog.d(logTag,"fragment web veiw:"+webView.toString());
        this.webView.registerHandler("closeWebView", (s, s2, callback) -> handleCloseWebView(s, s2, callback));
        this.webView.registerHandler("backRootView", (s, s2, callback) -> handleBackRootView(s, s2, callback));
        this.webView.registerHandler("openNewWebView", (s, s2, callback) -> handleOpenNewWebView(s, s2, callback));
        this.webView.registerHandler("returnLogin", (s, s2, callback) -> handleReturnLogin(s, s2, callback));
        this.webView.registerHandler("refreshToken", (s, s2, callback) -> handleRefreshToken(s, s2, callback));
        this.webView.registerHandler("startVideo", (s, s2, callback) -> handleStartVideo(s, s2, callback));
        this.webView.registerHandler("getVideoState", (s, s2, callback) -> handleGetVideoState(s, s2, callback));
        this.webView.registerHandler("retryVideoConnect", (s, s2, callback) -> handleRetryVideoConnect(s, s2, callback));
        //图片
        this.webView.registerHandler("showImage", (s, s2, callback) -> handleShowImage(s, s2, callback));
        this.webView.registerHandler("command", (s, s2, callback) -> handleCommand(s, s2, callback));

        this.webView.registerHandler("toNav", (s, s2, callback) -> handleToNav(s, s2, callback));
        this.webView.registerHandler("toPhone", (s, s2, callback) -> handleToPhone(s, s2, callback));
        this.webView.registerHandler("chooseImage", (s, s2, callback) -> handleChooseImage(s, s2, callback));
        // Answers with BaseApplication's H5 info serialized by Gson.
        this.webView.registerHandler("getH5EncryptionString", (s, s2, callback) -> callback.onCallBack(new Gson().toJson(BaseApplication.getH5Info())));
        this.webView.registerHandler("checkNotifyPermission", (s, s2, callback) -> handleCheckNotifyPermission(s, s2, callback));

        this.webView.registerHandler("checkLocationPermission", (s, s2, callback) -> handleCheckLocationPermission(s, s2, callback));
        this.webView.registerHandler("goSystemSetting", (s, s2, callback) -> handleGoSystemSetting(s, s2, callback));

        this.webView.registerHandler("getRongCloudMessageNumber", (s, s2, callback) -> handleGetUnreadCount(s, s2, callback));


        this.webView.registerHandler("scanner", (s, s2, callback) -> handleScanner(s, s2, callback));


        this.webView.registerHandler("recognizeIDCard", (s, s2, callback) -> handleRecognizeIdCard(s, s2, callback));

        this.webView.registerHandler("getUserInfo", (s, s2, callback) -> handleGetUserInfo(s, s2, callback));

        this.webView.registerHandler("displayShare", (s, s2, callback) -> handleDisplayShare(s, s2, callback));
        this.webView.registerHandler("toShare", (s, s2, callback) -> handleToShare(s, s2, callback));
        // Opens the notice list route; the callback is not answered.
        this.webView.registerHandler("toNoticeListActivity", (s, s2, callback) -> ARouter.getInstance().build("/notice/list").navigation());

        this.webView.registerHandler("startChat", (s, s2, callback) -> handleStartChat(s, s2, callback));


        this.webView.registerHandler("admitEnterConsult", (s, s2, callback) -> handleAdmitEnterConsult(s, s2, callback));


        this.webView.registerHandler("checkNetworkStatus",(s,s2,callback) -> handleCheckNetworkStatus(s, s2, callback));

        this.webView.registerHandler("h5command",(s,s2,callback)->handleH5CommandRequest(s, s2, callback));

        this.webView.registerHandler("ctrlNavClose", (s, s2, callback) -> handleCtrlNavClose(s, s2, callback));

        this.webView.registerHandler("invokeLogin", (s, s2, callback) -> handleInvokeLogin(s, s2, callback));



        this.webView.registerHandler("goSystemSetting", new BridgeHandler() {

            @Override
            public void handler(String handlerName, String data, final CallBackFunction func) {
                // 跳转到手机自带的权限管理页面去授予权限
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                hostActivity.startActivity(intent);
            }
        });
        // Requires originalId, path and environment strings. A missing field or bad JSON answers
        // code -1 with the raw data, and success sends no answer.
        webView.registerHandler("openMiniProgram", new BridgeHandler() {

            @Override
            public void handler(String handlerName, String data, final CallBackFunction func) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String userName = jsonObject.getString("originalId");
                    String path = jsonObject.getString("path");
                    String env = jsonObject.getString("environment");
                    WXAPI.INSTANCE.openMiniProgram(getContext(), userName, path, env);
                } catch (JSONException e) {
                    func.onCallBack(GsonUtil.getGson().toJson(buildResponseMap(-1, "data is error", data)));
                }
            }
        });
        // Parses color and textColor with Color.parseColor, for example "#336699". Both start at
        // 0xFFFFFF and keep that value when parsing fails. The status bar always gets the
        // background value, and a WebNewActivity host also restyles its title bar with both
        // values.
        webView.registerHandler("changeNavColor", new BridgeHandler() {

            @Override
            public void handler(String handlerName, String data, final CallBackFunction func) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String col = jsonObject.getString("color");
                    String textCol = jsonObject.getString("textColor");
                    int colInt =0xFFFFFF;
                    int textColInt =0xFFFFFF;
                    try {

                        colInt = Color.parseColor(col);
                        // the text color is only read when the background color is valid
                        try {
                            textColInt = Color.parseColor(textCol);
                        } catch (Exception e) {

                        }
                    } catch (Exception e) {

                    }

                    ActivityUtil.setStatusBarColor2(hostActivity, colInt);
                    if (hostActivity instanceof WebNewActivity) {
                        WebNewActivity webNewActivity = (WebNewActivity) hostActivity;
                        webNewActivity.applyTitleStyle(colInt,textColInt);
                    }
                } catch (JSONException e) {
                    func.onCallBack(GsonUtil.getGson().toJson(buildResponseMap(-1, "data is error", data)));
                }
            }
        });
        this.webView.setOnLongClickListener(v -> handleLongClick(v));


        // Handles geolocation prompts, full-screen custom views, page titles and file inputs for
        // the WebView.
        this.chromeClient = new WebChromeClient() {

            // System UI flags saved when a custom view goes full screen and restored when it is
            // hidden.
            int mOldVisiablity = -1;

            private AlertDialog mPermissionDialog;

            // Any open prompt is dismissed and a new dialog is built for each request, so only the
            // latest origin's callback can be answered from the dialog. Allow grants and remembers
            // the permission; deny refuses and remembers the refusal.
            private void showPermissionDialog(Context context, String origin,
                                              final GeolocationPermissions.Callback callback) {
                if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                    mPermissionDialog.dismiss();
                }
                mPermissionDialog = null;
                if (mPermissionDialog == null) {
                    mPermissionDialog = new AlertDialog.Builder(context)
                            .setMessage(
                                    String.format(context.getString(R.string.request_geo_permission_txt), origin))
                            .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, true))
                            .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                            .create();

                }
                if (!mPermissionDialog.isShowing()) {
                    mPermissionDialog.show();
                }

            }

            // Prompts only while the host activity is alive and not finishing.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                if (callback == null) {
                    return;
                }
                if (hostActivity != null && !hostActivity.isDestroyed() && !hostActivity.isFinishing()) {
                    showPermissionDialog(hostActivity, origin, callback);
                }

            }

            // Removes the full-screen view and shows the WebView again, then restores windowed
            // mode, portrait orientation and the saved system UI flags.
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (customView != null && customViewContainer != null) {

                    WebFragment.this.webView.setVisibility(View.VISIBLE);
                    customView.setVisibility(View.GONE);

                    customViewContainer.removeView(customView);
                    customView = null;
                    customViewContainer = null;

                }

                if (hostActivity != null) {
                    hostActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    hostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    hostActivity.getWindow().getDecorView().setSystemUiVisibility(mOldVisiablity);
                }

            }

            // An empty title, or one containing http such as a title that is itself a URL, is
            // replaced by the app name.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);


                Bundle data = new Bundle();
                if (TextUtils.isEmpty(title) || title.contains("http")) {
                    data.putString("ui_title", view.getContext().getString(R.string.app_name));

                } else {
                    data.putString("ui_title", title);
                }
                updateUiState(data);

            }

            // Only one custom view at a time: a second request is refused at once through its
            // callback. The view is added to the activity's content view in landscape with
            // immersive full-screen flags. The WebView is made INVISIBLE, so it keeps its layout
            // space.
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (hostActivity != null) {
                    if (customView != null) {
                        callback.onCustomViewHidden();
                        return;
                    }
                    if (customViewContainer == null) {
                        View decorView = hostActivity.findViewById(android.R.id.content);
                        if (decorView instanceof ViewGroup) {
                            customViewContainer = (ViewGroup) decorView;

                        }
                    }


                    if (customViewContainer != null) {
                        hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        customViewContainer.addView(view);
                        customViewCallback = callback;
                        customView = view;
                        WebFragment.this.webView.setVisibility(View.INVISIBLE);
                        mOldVisiablity = hostActivity.getWindow().getDecorView().getSystemUiVisibility();
                        hostActivity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                    }
                    hostActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    hostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

            }

            // Returning true tells the WebView that the callback will be answered. The listener
            // set in onCreate either answers it with null or stores it for the chooser.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (fileChooserListener != null) {
                    if (com.blankj.utilcode.util.AppUtils.isAppDebug()) Logger.INSTANCE.debug("调用交互： 原生调用文件选择方式 ");

                    fileChooserListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);

                }
                return true;

            }

        };
        // Download links are passed to onDownloadStart.
        this.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength));
        this.webView.setFilterOverrideUrlLoading((v, surelyUrl, objUrl) -> shouldInterceptUrl(v, surelyUrl, objUrl));


        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        WebViewUtil.configureWebSettings(webView, null);
        this.webView.setWebChromeClient(chromeClient);
        // Each page start injects the storage values through injectStorage.
        webView.setPageStateListener(new PageStateListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                injectStorage(view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        appStateListener = new AppStateListener.Listener() {
            @Override
            public void onBecameBackground() {
                dispatchLifecycleState(lifecycleStates[3]);

            }

            @Override
            public void onBecameForeground() {
                dispatchLifecycleState(lifecycleStates[1]);

            }

            @Override
            public void appRestore() {

            }
        };
        BaseApplication.getInstance().addAppStateListener(appStateListener);


        Bundle data = getArguments();
        if (data == null) {
            data = hostActivity.getIntent().getExtras();
        }
        String baseUrl = data.getString("base_url");

        String needParam = hostActivity.getIntent().getStringExtra("need_param");
        if (hostActivity instanceof WebNewActivity) {
            baseUrl = hostActivity.getIntent().getStringExtra("base_url");

        }
        if (data.getString("mUrl") != null) {
            XLog.d(logTag, "bundle.getString(WebViewUtil.SCHEME_URL_PARAM)=" + data.getString("mUrl"));
            baseUrl = data.getString("mUrl");

        }
        // The only check is that the URL contains http somewhere. Otherwise a toast is shown, the
        // host is finished and loading is skipped.
        boolean isHttpUrl = !TextUtils.isEmpty(baseUrl) && baseUrl.contains("http");

        if (!isHttpUrl) {
            Toast.makeText(hostActivity, "该功能开发中，敬请期待!", Toast.LENGTH_SHORT).show();

            hostActivity.finish();
            return;
        }
        // Cookies are synced for the dot-prefixed domain taken from the URL: a domain d gives .d,
        // which also matches its subdomains.
        WebViewUtil.syncCookies("." + StringUtil.extractDomain(baseUrl));
        loadPageUrl(baseUrl, needParam);
    }


    public WebUiCallback getUiListener() {
        return uiListener;
    }

    public void setUiListener(WebUiCallback uiListener) {
        this.uiListener = uiListener;
    }

    /**
     * Reads orderNo, asks the Micro platform for the chat target of that order and opens the IM
     * page. A request error is shown as a toast only when the host is a BaseActivity, and a
     * missing orderNo does nothing.
     */
    private void handleAdmitEnterConsult(String handlerName, String data,
                                         CallBackFunction toastCallBack) {

        XLog.d("jdoe", "WebFragment:initView:664 >>> 执行了打开私聊页面的交互：" + data);

        String orderMainNo = "";

        try {
            JSONObject jsonObject = new JSONObject(data);
            orderMainNo = jsonObject.getString("orderNo");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(orderMainNo)) {
            Map<String, String> params = new ArrayMap<>();
            params.put("orderMainNo", orderMainNo);
            HttpRequest.getWithParamsOnPlatform("dprs/order/target/oc", params, new HttpCallback<DoctorOrderResult>() {
                @Override
                public void onResult(final HttpInfo<DoctorOrderResult> result) {
                    if (result.isSuccess()) {
                        DoctorOrderResult doctorOrderResult = result.info;
                        startImPage(doctorOrderResult);
                    } else {
                        FragmentActivity activity = WebFragment.this.getActivity();
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).showToast(result.message);
                        }
                    }
                }
            }, PlatformType.Micro);
        }
    }

    /**
     * chatType 1 opens the IM page with WmImSDK type 1, types 2 and 3 both open type 3, and any
     * other value opens nothing.
     */
    private void startImPage(final DoctorOrderResult result) {


        switch (result.chatType) {
            case 1:
                hostActivity.startActivity(WmImSDK.instance.getStartIntent(result.targetId, 1));
                break;
            case 2:
            case 3:
                hostActivity.startActivity(WmImSDK.instance.getStartIntent(result.targetId, 3));
                break;
            default:
                break;
        }


    }



    /**
     * Reads command, lowercased, and values; stopback is the only known command. For example,
     * {"command":"stopBack","values":"true"} sets stopBackEnabled and answers "true", while any
     * other value such as "1" answers "false". Unknown commands are not answered.
     */
    private void handleCommand(String handlerName, String args, CallBackFunction toastCallBack) {
        XLog.d(logTag,"command"+args);

        if (!TextUtils.isEmpty(args)) {
            com.orhanobut.logger.Logger.e("command:" + args);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(args);

                String command = "";
                String commandValues = "";
                if (jsonObject.has("command")) {

                    command = jsonObject.optString("command").toLowerCase();
                }
                if (jsonObject.has("values")) {
                    commandValues = jsonObject.optString("values");
                }

                switch (command) {
                    case "stopback":
                        stopBackEnabled = "true".equals(commandValues);
                        toastCallBack.onCallBack(stopBackEnabled + "");
                        break;

                    default:
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Needs targetId and targetType. targetType "1" counts a private conversation, and any other
     * value a group. Replies hold the count as a string, for example {"unReadCount":"3"}. "-1"
     * marks an empty payload, an SDK error or a thrown exception. A payload without both keys gets
     * no reply.
     */
    private void handleGetUnreadCount(String s, String args, CallBackFunction callback) {
        Map<String, String> data = null;
        if (!TextUtils.isEmpty(args)) {
            Gson gson = new Gson();
            data = gson.fromJson(args, new TypeToken<Map<String, String>>()
            {

            }.getType());
            if (data.containsKey("targetId") && data.containsKey("targetType")) {
                Conversation.ConversationType type = "1".equals(data.get("targetType")) ?
                        Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;

                try {
                    RongIMClient.getInstance().getUnreadCount(type, data.get("targetId"), new RongIMClient.ResultCallback<Integer>() {


                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            callback.onCallBack("{\"unReadCount\":\"-1\"}");
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            callback.onCallBack("{\"unReadCount\":\"" + integer + "\"}");
                        }


                    });
                } catch (Exception e) {


                    callback.onCallBack("{\"unReadCount\":\"-1\"}");
                }
            }
        } else {
            callback.onCallBack("{\"unReadCount\":\"-1\"}");
        }

    }

    /**
     * Passes a call to the provider registered under that name in nativeBridgeManager. Names
     * without a provider, and calls the provider reports as failed, end here without an answer.
     */
    @Override
    public void handler(String handlerName, String data, CallBackFunction function) {

        XLog.d(logTag,"handler called; handlerName=" + handlerName + "; callBackFn=" + function);

        if (nativeBridgeManager != null && nativeBridgeManager.getActor(handlerName) != null) {
            boolean bizCallSuccess = nativeBridgeManager.getActor(handlerName).dispatchNativeBiz(handlerName, data, function);

            if (bizCallSuccess == true) {

                return;
            }

        }

    }
    /**
     * Outside environment hosts, and for URLs without /patient/h5/, buildUrlWithParams adds the
     * default params. For an environment URL whose ? comes before /patient/h5/, the query is
     * split: with ? at index 20, the first 21 characters get the default params and the rest
     * follows after &. Otherwise the authorization params are appended, fetched first through
     * loginModel when BaseApplication holds none.
     */
    private void loadPageUrl(String url, String needParam) {


        XLog.d(logTag,"即将加载的页面地址：>>>" + url);
        int index = url.indexOf("?");
        int indexUrl = StringUtil.isEnvironmentHost(url) ? url.indexOf("/patient/h5/") : -1;

        if (indexUrl < 0) {

            String loaddingUrl = buildUrlWithParams(url, needParam);
            webView.loadUrl(loaddingUrl);
        } else {
            if (index > 0 && index < indexUrl) {
                // the first part keeps the "?" so the default params follow it directly
                String subUrl1 = url.substring(0, index + 1);
                String subUrl2 = url.substring(index + 1);

                String subUrlTemp1 = buildUrlWithParams(subUrl1, needParam);


                String loaddingUrl = subUrlTemp1 + "&" + subUrl2;
                webView.loadUrl(loaddingUrl);
            } else {

                if (BaseApplication.getInstance().getAuthorization() != null && BaseApplication.getInstance().getAuthorization().getAuthParam() != null) {

                    final String url2 = StringUtil.appendAuth(url, new Gson().toJson(BaseApplication.getInstance().getAuthorization().getAuthParam()));
                    webView.loadUrl(url2);
                } else {

                    loginModel.getAuthorization().observe(this.getViewLifecycleOwner(), info -> handleAuthResult(url, info));


                }

            }

        }
    }

    /**
     * resultCode 200 stores the authorization and loads the URL with its params. Any other code
     * shows the message and finishes the host, as does a null result.
     */
    private void handleAuthResult(String url, HttpInfo info) {
        if (info != null) {
            if (info.resultCode == 200) {
                BaseApplication.setAuthorization((Authorization) info.info);
                String url2 = StringUtil.appendAuth(url, new Gson().toJson(BaseApplication.getInstance().getAuthorization().getAuthParam()));

                this.webView.loadUrl(url2);
            } else {
                Toast.makeText(hostActivity, info.message, Toast.LENGTH_SHORT).show();
                hostActivity.finish();
            }
        } else {
            hostActivity.finish();
        }
    }


    /**
     * Logs in through TimSDK and reports the result to the page through videoConnectCallback, as
     * handleRetryVideoConnect does.
     */
    private void initTimSdk() {
        TimSDK.loginWithCallback(new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {

                notifyVideoConnectState("0");


            }

            @Override
            public void onSuccess(Object data) {

                notifyVideoConnectState("1");
            }
        });
    }

    /**
     * Writes CHANNELID, and $$orgId when the intent has org_id, into both localStorage and
     * sessionStorage. From KitKat on this runs as four evaluateJavascript calls, and an empty org
     * script is still evaluated. Older versions load javascript: URLs and then reload the page.
     */
    private void injectStorage(WebView view) {
        String orgId = hostActivity.getIntent().getStringExtra("org_id");
        String localStorageOrgScript = "";
        String sessionStorageOrgScript = "";
        if (!TextUtils.isEmpty(orgId)) {
            localStorageOrgScript = "window.localStorage.setItem('$$orgId','" + orgId + "');";
            sessionStorageOrgScript = "window.sessionStorage.setItem('$$orgId','" + orgId + "');";

        }
        String localStorageZuXueChannel = "window.localStorage.setItem('CHANNELID','100104');";
        String localStorageJsInjection =
                "javascript:(function({ var localStorage = window.localStorage; localStorage.setItem('CHANNELID','100104');localStorage.setItem('tabs','1');localStorage.setItem('$$orgId','" + orgId + "');})()";
        String sessionStorageZuXueChannel = "window.sessionStorage.setItem('CHANNELID','100104');";

        String sessionStorageJsInjection =
                "javascript:(function({ var sessionStorage = window.sessionStorage; sessionStorage.setItem('CHANNELID','100104');sessionStorage.setItem('tabs','1');sessionStorage.setItem('$$orgId','" + orgId + "');})()";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            view.evaluateJavascript(localStorageZuXueChannel, null);
            view.evaluateJavascript(localStorageOrgScript, null);
            view.evaluateJavascript(sessionStorageZuXueChannel, null);
            view.evaluateJavascript(sessionStorageOrgScript, null);

        } else {


            view.loadUrl(localStorageJsInjection);
            view.loadUrl(sessionStorageJsInjection);
            view.reload();
        }

    }

    /**
     * Adds the default params unless needParam is "no" in any letter case. For example, null or
     * "yes" give appendHttpParamsDefault(rawUrl), while "NO" gives rawUrl unchanged.
     */
    private String buildUrlWithParams(String rawUrl, String needParam) {

        return TextUtils.isEmpty(needParam) ?
                StringUtil.appendHttpParamsDefault(rawUrl) : ("no".equalsIgnoreCase(needParam) ?
                rawUrl : StringUtil.appendHttpParamsDefault(rawUrl));
    }


    /**
     * Logs in to WmImSDK first and then dispatches on busType; a failed login shows its message.
     * An empty payload shows the bad-parameter toast without logging in.
     */
    private void startBusiness(String chatInfo, int busType) {
        Log.d(logTag," start busi:"+busType);
        if (TextUtils.isEmpty(chatInfo)) {
            Toast.makeText(hostActivity, "参数有误，请稍后重试！", Toast.LENGTH_SHORT).show();
            return;
        }

            WmImSDK.instance.login(null, info->{

                if (info.isSuccess()) {
                    dispatchBusinessFlag(chatInfo, busType);

                } else {
                    Toast.makeText(hostActivity, info.message, Toast.LENGTH_SHORT).show();

                }
            });

    }



    /**
     * Returns Unit as null so Kotlin callers can use it. Opens /web/main with base_url from the
     * arguments, or from the host intent extras when there are none.
     */
    private Unit openWebMainPage() {
        Bundle data = getArguments();
        if (data == null) {
            data = hostActivity.getIntent().getExtras();
        }
        ARouter.getInstance().build("/web/main").withString("base_url", data.getString("base_url")).navigation();
        return null;

    }

    /**
     * Unknown flags do nothing.
     */
    private void dispatchBusinessFlag(String chatInfo, int busType)
    {
        switch (busType)
        {


            case videoFlag:
                startVideoInvite(chatInfo);

                break;

            case chatFlag:
                openChatActivity(chatInfo);
                break;


        }
    }




    /**
     * Result listener for the chooseImage bridge path. Paths go to the page through
     * onMediaSelected, and the result becomes the next preselection.
     */
    PictureSelectorManager.SelectCallback multiImageListener=new PictureSelectorManager.SelectCallback() {
        @Override
        public void onResult(@NonNull ArrayList<LocalMedia> result) {
            onMediaSelected(result);
            selectedMedia=result;
        }

        @Override
        public void onCancel() {

        }
    };
    /**
     * Answers the WebView file input. An empty result or a cancel answers null; otherwise each
     * item's compressed file is turned into a URI by ContextUtils.getFileUri.
     */
    PictureSelectorManager.SelectCallback singleImageListener=new PictureSelectorManager.SelectCallback() {
        @Override
        public void onResult(@NonNull ArrayList<LocalMedia> result) {
            // 结果回调

            if (result.isEmpty())
                onFileChosen();
            else {
                int size = result.size();
                Uri[] media = new Uri[size];
                for (int i = 0; i < size; i++) {


                    Uri uri = ContextUtils.getFileUri(hostActivity, new File(result.get(i).getCompressPath()));
                    media[i] = uri;
                }
                onFileChosen(media);

            }
        }

        @Override
        public void onCancel() {
            onFileChosen();
        }
    };


    /**
     * Sends the picked files as URL-encoded UTF-8 paths, preferring the compressed path, then the
     * original, then an empty string; for example, a space encodes as + and a slash as %2F. An
     * empty list only shows a toast, and nothing is sent while no chooseImage callback is stored.
     */
    protected void onMediaSelected(List<LocalMedia> images) {
        if (images == null || images.size() == 0) {

            Toast.makeText(getActivity(), getString(R.string.tips_u_pick_nothing), Toast.LENGTH_SHORT).show();

        } else
        {
            List<String> paths = new ArrayList<>();

            for (int i = 0; i < images.size(); i++) {
                try {
                    String path = images.get(i).getCompressPath();
                    if (TextUtils.isEmpty(path)) {
                        path = images.get(i).getPath();
                    }
                    if (TextUtils.isEmpty(path)) path = "";
                    paths.add(URLEncoder.encode(path, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
            if (chooseImageCallback!=null) {
                String callbackData = HttpInfo.getCallbackArrayData(0, "图片地址包装成功", paths);
                Log.d(logTag," choose image data for H5:"+callbackData);
                chooseImageCallback.onCallBack(callbackData);

            }

        }


    }

    // 当APP页面离开或出现、应用进入后台或前台时，通知 H5 对应的生命周期状态
    private void dispatchLifecycleState(final String state) {


        // Sends {"type":state} to the page's appLifecycle handler, for example
        // {"type":"appEnterBackground"}. States not listed in lifecycleStates, and calls made
        // before the view exists, are ignored.
        if (webView == null) {
            return;
        }
        if (TextUtils.isEmpty(state)) {
            return;

        }
        boolean stateExists = false;
        for (String validState : lifecycleStates) {
            if (validState != null && validState.equals(state)) {
                stateExists = true;
                break;
            }
        }
        if (!stateExists) {
            return;

        }
        final String appLifeState = "{\"type\":\"" + state + "\"}";

        webView.callHandler("appLifecycle", appLifeState, value -> {

        });

    }

    /**
     * Kotlin-facing wrapper around openWebMainPage.
     */
    public Unit openWebMainPageFromApi() {
        openWebMainPage();
        return null;

    }


    /**
     * Builds the registry with four providers keyed by bridge name, each given this fragment and
     * the WebView. chooseUploadImg is also added as a host result listener so onActivityResult can
     * forward its results. regActors2Host runs last, after every provider is in place.
     */
    private void registerNativeProviders() {
        nativeBridgeManager = new JsFunctionRegistry();

        nativeBridgeManager.registerProvider("chooseUploadImg", new OssUploadProvider(this, webView));

        nativeBridgeManager.registerProvider("authorize", new OpenAuthProvider(this, webView));
        nativeBridgeManager.registerProvider("getOpenId", new GetOpenIDProvider(this, webView));
        nativeBridgeManager.registerProvider("queryOpenId", new QueryOpenIDProvider(this, webView));

        INativeFnRegActor chooseImgProvider = nativeBridgeManager.getActor("chooseUploadImg");
        if (chooseImgProvider != null && chooseImgProvider instanceof HostActivityResultListener) {

            nativeBridgeManager.addHostResultListener((HostActivityResultListener) chooseImgProvider);

        }

        nativeBridgeManager.regActors2Host();
    }
}
