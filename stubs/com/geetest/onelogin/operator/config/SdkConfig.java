/* Stand-in for Geetest OneLogin's SDK settings (operator.config.SdkConfig). */
package com.geetest.onelogin.operator.config;

import com.geetest.onelogin.operator.sdk.JYException;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    public String appId, appKey;
    public int timeout;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public void init(String appId, String appKey, int timeout) {
        this.appId = appId;
        this.appKey = appKey;
        this.timeout = timeout;
    }

    public static JSONObject parseError(JYException e) {
        JSONObject o = new JSONObject();
        try {
            o.put("resultCode", e.getCode());
            o.put("resultDesc", e.getMessage());
        } catch (JSONException ignored) {
        }
        return o;
    }
}
