/*
 * A WebView whose JavaScript bridge carries JSON messages both ways. Page calls reach
 * handleMessage through the jsBridge interface. A message with a responseId completes a pending
 * callHandler callback. Any other message goes to the handler registered under its name, or to
 * defaultHandler, and the reply closure sends the answer back under the page's callbackId. Native
 * calls made before the first onPageFinished wait in startupMessages and are flushed, in order,
 * once that page finishes.
 */
package com.telnerex.common.web.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixsavan.lib.wmagent.AnalyticsBridge;
import com.telnerex.common.web.JsBridge;
import com.telnerex.common.web.utils.WebResourceInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 带 JS 桥的 WebView.
 * 页面 → 原生: 页面脚本(android_jsbridge.js)调用 {@link #JS_INTERFACE}.call(json), json 为
 * {handlerName, data, callbackId} (调用原生方法) 或 {responseId, responseData} (应答原生的调用);
 * 原生 → 页面: WebViewJavascriptBridge._handleMessageFromNative(json), json 为 {handlerName, data, callbackId}
 * 或 {responseId, responseData}. 页面加载完成前原生发出的消息先排队, onPageFinished 时发出.
 */
public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";
    public static final String JS_INTERFACE = "AndroidJsBridge";
    /**
     * The %s receives a quoted JSON string, so the page gets the message as one string argument.
     */
    public static final String TO_PAGE = "WebViewJavascriptBridge._handleMessageFromNative(%s);";

    /** 页面跳转前的拦截: 返回 true 表示已处理 */
    public interface UrlFilter {
        Boolean shouldOverride(WebView view, String url, Uri uri);
    }

    /**
     * Looked up by exact name before falling back to defaultHandler. Registering the same name
     * again replaces the earlier handler.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * Callbacks wait here until the page answers with the matching responseId. Each one is removed
     * when it fires, so it runs at most once.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * Non-null only until the first page finishes. After that it stays null and messages are
     * dispatched at once.
     */
    private List<String> startupMessages = new ArrayList<>();
    private final JsBridge jsBridge = new JsBridge();
    /**
     * Only incremented, so together with the timestamp it keeps callback ids distinct within this
     * view.
     */
    private long uniqueId = 0;
    private UrlFilter urlFilter;
    private PageStateListener pageStateListener;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The interface receives the page's call(json) and forwards each message to handleMessage.
        jsBridge.setHandlers(new ConcurrentHashMap<>());
        jsBridge.setCallback(this::handleMessage);
        addJavascriptInterface(jsBridge, JS_INTERFACE);
        AnalyticsBridge.register(this);
        setWebViewClient(new BridgeWebViewClient());
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null name or null handler is ignored without any error.
        if (handlerName != null && handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void setFilterOverrideUrlLoading(UrlFilter filter) {
        this.urlFilter = filter;
    }

    public void setPageStateListener(PageStateListener listener) {
        this.pageStateListener = listener;
    }

    /** 调用页面注册的方法 handlerName; callback 收到页面的应答 */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                // Produces ids such as JAVA_CB_3_ followed by the current milliseconds. The page
                // must echo the id back as responseId.
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            Log.e(TAG, "callHandler", e);
        }
        // Queued text is dispatched unchanged in onPageFinished.
        if (startupMessages != null) {
            startupMessages.add(message.toString());
        } else {
            dispatchToPage(message.toString());
        }
    }

    private void dispatchToPage(String message) {
        // quote turns the JSON into a JavaScript string literal. For example, {"a":1} becomes
        // "{\"a\":1}".
        String script = String.format(TO_PAGE, JSONObject.quote(message));
        // evaluateJavascript must run on the UI thread, so calls from other threads are posted to
        // it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }

    /** 页面发来的一条消息 */
    void handleMessage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            Log.w(TAG, "malformed bridge message: " + json);
            return;
        }
        String responseId = message.optString("responseId");
        // optString returns an empty string when the key is missing, so only a non-empty
        // responseId marks a response.
        if (!responseId.isEmpty()) {
            CallBackFunction callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                // A missing or JSON-null responseData arrives as null. An object arrives as its
                // JSON text.
                callback.onCallBack(message.isNull("responseData") ? null : message.opt("responseData").toString());
            }
            return;
        }
        String callbackId = message.optString("callbackId");
        // Without a callbackId the page expects no answer, so the reply discards its data.
        CallBackFunction reply = data -> {
            if (!callbackId.isEmpty()) {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    Log.e(TAG, "reply", e);
                }
                dispatchToPage(response.toString());
            }
        };
        String handlerName = message.optString("handlerName");
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        // setDefaultHandler(null) makes calls to unregistered names vanish without an answer.
        if (handler != null) {
            handler.handler(handlerName, message.isNull("data") ? null : message.opt("data").toString(), reply);
        }
    }

    class BridgeWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With no filter, returning false lets the WebView load the URL itself.
            if (urlFilter == null) {
                return false;
            }
            String surelyUrl = url;
            try {
                // The filter gets the decoded string along with a Uri parsed from the raw URL. If
                // decoding fails, the raw string is passed instead.
                surelyUrl = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e) {
                Log.w(TAG, "undecodable url " + url);
            }
            // A null answer from the filter counts as false.
            return Boolean.TRUE.equals(urlFilter.shouldOverride(view, surelyUrl, Uri.parse(url)));
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse response = WebResourceInterceptor.shouldInterceptRequest(view, request);
            // The interceptor's response wins. Otherwise the normal network load proceeds.
            return response != null ? response : super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (pageStateListener != null) {
                pageStateListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (startupMessages != null) {
                // The field is cleared before dispatching, so calls made during the flush go out
                // directly, after the queued ones.
                List<String> queued = startupMessages;
                startupMessages = null;
                for (String message : queued) {
                    dispatchToPage(message);
                }
            }
            if (pageStateListener != null) {
                pageStateListener.onPageFinished(view, url);
            }
        }
    }
}
