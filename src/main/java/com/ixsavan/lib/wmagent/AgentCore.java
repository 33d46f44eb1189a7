/*
 * Acts as one process-wide agent that reports page views, clicks, custom events and a single
 * location visit to an HTTP collector. The base URL, identifiers and app details all come from the
 * host passed to init. init hooks activity lifecycle callbacks that forward created and resumed
 * activities to AgentHooks, then fetches a remote on/off switch in the background; the track entry
 * points return early while that switch is closed. Each track call takes its timestamp on the
 * caller's thread and hands the send step to AsyncTask, where a hand-built JSON body goes out
 * through one lazily built OkHttp client. Before init the host is null, so the host-backed getters
 * return null and every send step stops at its empty base URL check.
 */
package com.ixsavan.lib.wmagent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public enum AgentCore {
    INSTANCE;

    /**
     * 1 means reporting is switched off and 0 means on; seeded from storage and then from the
     * server, and read by trackActivity, trackEvent, trackFragment, trackClick and trackVisit.
     */
    private int switchClosed;
    String extra;

    /**
     * Set by init; while it is null, every host-backed getter below returns null.
     */
    private AgentHost host;

    private String uuid;

    private OkHttpClient httpClient;

    /**
     * Limits sendVisitEvent to one report per process; it is set before the request is enqueued,
     * so a visit whose attempts all fail is not tried again.
     */
    private boolean visitReported;

    /**
     * Stores the host, registers lifecycle callbacks and starts the switch fetch off the calling
     * thread; each further call registers another set of callbacks.
     */
    public static void init(AgentHost host) {
        AgentCore agent = AgentCore.getInstance();
        agent.host = host;
        host.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { AgentHooks.onActivityCreated(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { AgentHooks.trackActivity(activity); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });

        // fetchSwitch reads storage and builds a network request, so it runs on an AsyncTask
        // worker.
        AsyncTask.execute(() -> INSTANCE.fetchSwitch());
    }

    /**
     * Applies the last saved switch value first, so tracking honours it before the server replies,
     * then asks the server for the current value; only a stored 1 counts as closed.
     */
    private void fetchSwitch() {
        switchClosed = SizeStore.readStoredSize(getApplication2(), "AgentSwitchClose", 0) == 1 ? 1 : 0;

        String baseUrl = getBaseUrl2();
        if (TextUtils.isEmpty(baseUrl)) return;


        // The base URL is joined before formatting, so it needs a trailing slash and must not
        // contain a percent sign, which String.format would read as a format specifier.
        String url = String.format(baseUrl + "listener/monitor/application/switch?domain=%s&platformId=1&projectId=%s", getPackageName(), getProjectId2());
        long timestamp = System.currentTimeMillis();
        // A null payload makes buildRequest issue a GET.
        Request request = buildRequest(AgentUtils.buildHeaders(timestamp), url, null);

        INSTANCE.getHttpClient().newCall(request).enqueue(new Callback() {
            // Retry budget shared across clones because the same callback object is re-enqueued:
            // the first attempt plus two retries gives at most three tries.
            private int retries = 2;

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();

                if (retries > 0) {
                    --retries;
                    call.clone().enqueue(this);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        // optString returns the text of data whether it holds a nested object or a
                        // JSON-encoded string, and the second parse turns it into an object; a
                        // missing data field yields an empty string, whose parse throws and is
                        // caught below.
                        JSONObject jsonObject = new JSONObject(new JSONObject(body).optString("data"));
                        int optInt = jsonObject.optInt("isClose", 0);

                        // Any value other than 1 counts as open, e.g. an isClose of 2 becomes 0.
                        int isClose = optInt == 1 ? 1 : 0;
                        // Storage is written only when the value actually changes.
                        if (switchClosed != isClose) {
                            switchClosed = isClose;
                            SizeStore.writeStoredSize(INSTANCE.getApplication2(), "AgentSwitchClose", INSTANCE.switchClosed);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 自定义事件
     *
     * @param eventType 事件类型
     * @param eventInfo 自定义事件内容(JSON字符串)
     */
    private void sendCustomEvent(String eventType, String eventInfo, long timestamp) {
        String baseUrl = getBaseUrl2();
        if (TextUtils.isEmpty(baseUrl)) return;

        // eventType's closing quote is appended by whichever branch below runs.
        String jsonPayload = "{" + "\"domain\":" + '"' + getPackageName() + '"' + "," + "\"areaId\":" + '"' + getAreaId() + '"' + "," + "\"eventType\":" + '"' + eventType;
        // eventInfo is inserted raw, so it must already be valid JSON; null or empty becomes an
        // empty object, e.g. type share with info {"a":1} gives
        // ..."eventType":"share","eventInfo":{"a":1}}.
        if (TextUtils.isEmpty(eventInfo)) {
            jsonPayload += '"' + "," + "\"eventInfo\":{}" + "}";
        } else {
            jsonPayload += '"' + "," + "\"eventInfo\":" + eventInfo + "}";
        }
        Request request = buildRequest(AgentUtils.buildHeaders(timestamp), baseUrl + "log/v1/event", jsonPayload);
        sendRequest(request);

        if (isDebug2()) {
            Log.w("TelneRexAgent", "自定义事件: " + jsonPayload);
        }
    }

    /**
     * 上报当前页面
     *
     * @param page      页面地址
     * @param timestamp 事件发生的时刻
     */
    private void sendPageEvent(String page, long timestamp) {
        String baseUrl = getBaseUrl2();
        if (TextUtils.isEmpty(baseUrl)) return;

        String jsonPayload = "{" + "\"domain\":" + '"' + getPackageName() + '"' + "," + "\"areaId\":" + '"' + getAreaId() + '"' + "," + "\"uri\":" + '"' + page + '"' + "}";
        Request request = buildRequest(AgentUtils.buildHeaders(timestamp), baseUrl + "log/v1/page", jsonPayload);
        sendRequest(request);

        if (isDebug2()) {
            Log.w("TelneRexAgent", "进入页面: " + page);
        }
    }

    /**
     * 上报点击事件
     *
     * @param v          被点击的对象
     * @param actionType action类型
     * @param timestamp  事件发生的时刻
     */
    private void sendActionEvent(View v, String actionType, long timestamp) {
        try {
            String baseUrl = getBaseUrl2();
            if (TextUtils.isEmpty(baseUrl)) return;

            // Slot 0 is the page path and slot 1 the element path; a null result sends nothing.
            String[] info = ViewFinder.getViewPath(v);
            if (info == null) return;

            String jsonPayload = "{" + "\"domain\":" + '"' + getPackageName() + '"' + "," + "\"uri\":" + '"' + info[0] + '"' + "," + "\"actiontype\":" + '"' + actionType + '"' + "," + "\"areaId\":" + '"' + getAreaId() + '"' + "," + "\"xpath\":" + '"' + info[1];
            // Position is added only when the direct parent is a list container, and
            // PositionProvider is checked first so a custom container's numbering wins; the value
            // goes out as a quoted string, e.g. 3 becomes "3".
            ViewParent parent = v.getParent();
            if (parent instanceof PositionProvider) {
                jsonPayload += '"' + "," + "\"position\":" + '"' + ((PositionProvider) parent).getPosition(v);
            } else if (parent instanceof RecyclerView) {
                jsonPayload += '"' + "," + "\"position\":" + '"' + ((RecyclerView) parent).getChildAdapterPosition(v);
            } else if (parent instanceof AdapterView<?>) {
                jsonPayload += '"' + "," + "\"position\":" + '"' + ((AdapterView<?>) parent).getPositionForView(v);
            }
            // Each optional field leaves its closing quote open for the next append, and the final
            // append closes the last field and the object; the button label is escaped because it
            // may hold quotes.
            if (v instanceof Button) {
                jsonPayload += '"' + "," + "\"requestValue\":" + '"' + escapeJson(((Button) v).getText().toString());
            }
            jsonPayload += '"' + "}";
            Request request = buildRequest(AgentUtils.buildHeaders(timestamp), baseUrl + "log/v1/action", jsonPayload);
            sendRequest(request);

            if (isDebug2()) {
                // Covers the time from the tap to after the request is enqueued, including the
                // view path lookup.
                long consumeTimes = System.currentTimeMillis() - timestamp;
                Log.e("TelneRexAgent", Thread.currentThread().getName() + " ->  计算耗时: " + consumeTimes + "\n 页面地址: " + info[0] + "\n 元素路径: " + info[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendVisitEvent(double latitude, double longitude, long timestamp) {
        String baseUrl = getBaseUrl2();
        if (TextUtils.isEmpty(baseUrl)) return;
        // Checked after the base URL test, so a visit attempted while no base URL is set can still
        // be reported later.
        if (visitReported) return;
        visitReported = true;

        // Latitude and longitude are written as bare JSON numbers, unlike the quoted string
        // fields.
        String jsonPayload = "{" + "\"channelid\":" + '"' + getChannel2() + '"' + "," + "\"domain\":" + '"' + getPackageName() + '"' + "," + "\"areaId\":" + '"' + getAreaId() + '"' + "," + "\"latitude\":" + latitude + "," + "\"longitude\":" + longitude + "}";

        Request request = buildRequest(AgentUtils.buildHeaders(timestamp), baseUrl + "log/v1/visit", jsonPayload);
        getHttpClient().newCall(request).enqueue(new Callback() {
            // Unlike sendRequest, visit reports retry up to twice through the same callback.
            private int retries = 2;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries > 0) {
                    --retries;
                    call.clone().enqueue(this);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });

        if (isDebug2()) {
            Log.e("TelneRexAgent", "访问事件: " + latitude + ", " + longitude);
        }
    }

    /**
     * Fire-and-forget: failures are dropped and each response is closed so its connection is
     * released.
     */
    private void sendRequest(Request request) {
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }

    /**
     * headers is an alternating name/value array as Headers.of expects; a null payload gives a
     * body-less GET, and any other payload, even empty, a JSON POST.
     */
    private Request buildRequest(String[] headers, String url, @Nullable String jsonPayload) {
        RequestBody body;
        String method;
        if (jsonPayload == null) {
            body = null;
            method = "GET";
        } else {
            body = RequestBody.create(AgentConstants.jsonMediaType, jsonPayload);
            method = "POST";
        }
        return new Request.Builder().url(url).headers(Headers.of(headers)).method(method, body).build();
    }

    // Escapes a value for use inside a quoted JSON string
    private static String escapeJson(String value) {
        String quoted = JSONObject.quote(value);
        // Removes the surrounding quotes that JSONObject.quote adds, e.g. say "hi" becomes say
        // \"hi\" ready to sit inside an existing pair of quotes.
        return quoted.substring(1, quoted.length() - 1);
    }

    private void trackPage(String page) {
        // Taken on the caller's thread so it marks when the page appeared, not when the worker
        // runs.
        long timestamp = System.currentTimeMillis();
        AsyncTask.execute(() -> sendPageEvent(page, timestamp));
    }

    private OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // Ten-second connect, read and write timeouts; OkHttp's own connection retry is off,
            // so only the switch and visit callbacks retry.
            httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(false).build();
        }
        return httpClient;
    }

    public static AgentCore getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity2() {
        return host == null ? null : host.getTopActivity();
    }

    boolean isDebug2() {
        return host != null && host.isDebug();
    }

    /**
     * Registers a page name from the nominate dialog; it ignores the switch and passes the raw
     * response to the caller's callback, and with no base URL it returns without calling that
     * callback.
     */
    void savePage(String page, String name, Callback callback) {
        String baseUrl = getBaseUrl2();
        if (TextUtils.isEmpty(baseUrl)) return;

        // projectId is written unquoted, so it is sent as a JSON number; the name is escaped while
        // the page path is inserted as is.
        String jsonPayload = "{" + "\"projectId\":" + getProjectId2() + "," + "\"domain\":" + '"' + getPackageName() + '"' + "," + "\"areaId\":" + '"' + getAreaId() + '"' + "," + "\"pagePath\":" + '"' + page + '"' + "," + "\"pageName\":" + '"' + escapeJson(name) + '"' + "," + "\"platformId\":" + 1 + "}";
        Request request = buildRequest(AgentUtils.buildHeaders(System.currentTimeMillis()), baseUrl + "api/monitor/pageEvent/save", jsonPayload);
        getHttpClient().newCall(request).enqueue(callback);
    }

    void saveView(String page, String xpath, String name, Callback callback) {
        String baseUrl = getBaseUrl2();
        if (TextUtils.isEmpty(baseUrl)) return;

        // Same body as savePage plus the element xpath; only the name is escaped.
        String jsonPayload = "{" + "\"projectId\":" + getProjectId2() + "," + "\"domain\":" + '"' + getPackageName() + '"' + "," + "\"areaId\":" + '"' + getAreaId() + '"' + "," + "\"pagePath\":" + '"' + page + '"' + "," + "\"xpath\":" + '"' + xpath + '"' + "," + "\"name\":" + '"' + escapeJson(name) + '"' + "," + "\"platformId\":" + 1 + "}";
        Request request = buildRequest(AgentUtils.buildHeaders(System.currentTimeMillis()), baseUrl + "api/monitor/viewEvent/save", jsonPayload);
        getHttpClient().newCall(request).enqueue(callback);
    }

    /**
     * Runs for each resumed activity; activities implementing AgentMarker are never reported, and
     * the page id is the fully qualified class name.
     */
    void trackActivity(Activity activity) {
        try {
            if (switchClosed == 1) return;
            if (activity instanceof AgentMarker) return;
            String page = activity.getClass().getName();

            trackPage(page);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void trackEvent(String eventType, @Nullable String event) {
        if (switchClosed == 1) return;
        long timestamp = System.currentTimeMillis();
        AsyncTask.execute(() -> sendCustomEvent(eventType, event, timestamp));
    }

    /**
     * Only fragments whose root view tag is a String starting with fgPath: are reported, with the
     * prefix removed, e.g. fgPath:home/list reports home/list; a fragment with no view throws
     * inside the try and is skipped.
     */
    void trackFragment(Fragment fragment) {
        try {
            if (switchClosed == 1) return;
            if (fragment instanceof AgentMarker) return;
            Object tag = fragment.getView().getTag();
            if (tag instanceof String && ((String) tag).startsWith("fgPath:")) {
                trackPage(((String) tag).replace("fgPath:", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Views implementing AgentMarker are skipped; the view itself is read later on the worker
     * thread.
     */
    void trackClick(View v, String action, boolean isTrust) {
        if (switchClosed == 1) return;
        if (v instanceof AgentMarker) return;
        long timestamp = System.currentTimeMillis();
        AsyncTask.execute(() -> sendActionEvent(v, action, timestamp));
    }

    public void trackVisit(double latitude, double longitude) {
        if (switchClosed == 1) return;
        long timestamp = System.currentTimeMillis();
        AsyncTask.execute(() -> sendVisitEvent(latitude, longitude, timestamp));
    }

    public String getAreaId() {
        return host == null ? null : host.getAppAreaId();
    }

    public String getPackageName() {
        return host == null ? null : host.getAppPackageName();
    }

    /**
     * Generated on the first call and kept only in memory for this process.
     */
    public String getUuid() {
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    public String getToken() {
        return host == null ? null : host.getAppToken();
    }

    public String getUid() {
        return host == null ? null : host.getAppUid();
    }

    public String getUnionUid() {
        return host == null ? null : host.getAppUnionuid();
    }

    public String getUserAgent() {
        return host == null ? null : host.getAppUserAgent();
    }

    public String getVersion() {
        return host == null ? null : host.getAppVersion();
    }

    public String getBaseUrl2() {
        return host == null ? null : host.getBaseUrl();
    }

    public String getChannel2() {
        return host == null ? null : host.getChannel();
    }

    public Context getApplication2() {
        return host == null ? null : host.getApplication();
    }

    public String getNetworkType2() {
        return host == null ? null : host.getNetworkType();
    }

    public String getProjectId2() {
        return host == null ? null : host.getProjectId();
    }

    /**
     * Supplies every app-specific value the agent sends; the getters are called again for each
     * request rather than cached.
     */
    public interface AgentHost {
        String getAppAreaId();

        String getAppPackageName();

        String getAppToken();

        String getAppUid();

        String getAppUnionuid();

        String getAppUserAgent();

        String getAppVersion();

        String getBaseUrl();

        String getChannel();

        String getNetworkType();

        Application getApplication();

        boolean isDebug();

        Activity getTopActivity();

        String getProjectId();
    }
}
