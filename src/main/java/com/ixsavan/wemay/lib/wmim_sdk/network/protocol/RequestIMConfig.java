/*
 * Fetches the common IM configuration for the current account and applies two of its switches
 * before returning it. requestIMConfig posts the account id, then sets the channel choice in
 * Channel and the shared static tracing flag, which stays at its default true until a reply with a
 * body arrives.
 */
package com.ixsavan.wemay.lib.wmim_sdk.network.protocol;

import android.text.TextUtils;

import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.network.NetworkManager;
import com.ixsavan.wemay.lib.wmim_sdk.network.ResponseData;
import com.ixsavan.wemay.lib.wmim_sdk.channel.Channel;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求IM配置
 */
public class RequestIMConfig {

    private static final String REQUEST_COMMON_PATH = "/imcenter/config/common";
    private static final String PARAM_ACCOUNT_ID = "accountId";
    private static final String NEED_TRACE = "0";
    public static final String RONG_TYPE = "1"; //融云通道
    public static final String TIM_TYPE = "2";  //腾讯通道

    /**
     * 是否需要埋点
     */
    private static boolean isNeedTrace = true;

    public static boolean isNeedTrace() {
        return isNeedTrace;
    }

    public static void setIsNeedTrace(boolean isNeedTrace) {
        RequestIMConfig.isNeedTrace = isNeedTrace;
    }

    /**
     * 返回im配置
     */
    public CommonConfigVO requestIMConfig() {
        String accountId = WMIMManager.getInstance().getChannelInfo(2);
        // A null or empty value is sent as an empty accountId instead of being left out, so the
        // parameter is always present.
        if (TextUtils.isEmpty(accountId)) {
            accountId = "";
        }
        HashMap<String, String> param = new HashMap<>();
        param.put(PARAM_ACCOUNT_ID, accountId);

        ResponseData<CommonConfigVO> responseData =
                new ResponseData<CommonConfigVO>() {
                };

        NetworkManager.getInstance().postSimple(REQUEST_COMMON_PATH, param, responseData);
        if (responseData.getResultData() != null) {
            // Any pushChannel other than TIM_TYPE, including null, turns the TIM channel off;
            // calling equalsIgnoreCase on the constant avoids a null dereference.
            Channel.setTimChannel(TIM_TYPE.equalsIgnoreCase(responseData.getResultData().pushChannel));
            // Tracing is on only when dataTrackingSwitch matches NEED_TRACE; null or any other
            // value turns it off.
            isNeedTrace = NEED_TRACE.equalsIgnoreCase(responseData.getResultData().dataTrackingSwitch);
            return responseData.getResultData();
        }
        // With no body, the channel and tracing flags keep their previous values.
        return null;
    }

    /**
     * {@link ResponseData}
     */
    public static class CommonConfigVO {
        public String imSwitch;
        public String pushChannel; //1 Rongyun 2 TIM
        public String dataTrackingSwitch; //是否允许埋点 0 允许 1 不允许
    }
}
