/*
 * Builds JSON trace events for IM login, logout, message fetching and group message receipt and
 * hands them to the ReportManager singleton. Each tracing path checks
 * RequestIMConfig.isNeedTrace() before building any JSON. Login and fetch events use the
 * contact_tx event with a provider label taken from WMIMManager's current channel type; group
 * receipt events use the provider string the caller passes. Single-event methods swallow any
 * exception, so a failed trace does not disturb the caller.
 */
package com.ixsavan.wemay.lib.wmim_sdk.u;

import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.network.protocol.RequestIMConfig;
import com.ixsavan.wemay.lib.wmim_sdk.type.ImProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IMTrace {


    private static final String GROUP_RECEIVE_EVENT = "group_message_receive";
    /**
     * Login, logout and fetch events share this name and differ by which key they carry.
     */
    private static final String CONTACT_TX_EVENT = "contact_tx";

    private static final String MESSAGE_ID_KEY = "message_ID";
    private static final String RECEIVE_TIME_KEY = "receive_time";
    private static final String LOGIN_STATUS_KEY = "login_status";
    private static final String IM_PROVIDER_KEY = "im_provider";
    private static final String GET_MESSAGE_KEY = "get_message";

    public static final String TENGXUN = "tengxun";
    public static final String RONGYUN = "rongyun";


    /**
     * Sends get_message as the string "False" together with the current provider label.
     */
    public static void traceGetMessage() {
        if (!RequestIMConfig.isNeedTrace()) return;
        try {
            JSONObject data = new JSONObject();
            data.put(GET_MESSAGE_KEY, "False");
            data.put(IM_PROVIDER_KEY, getProviderName());
            ReportManager.getInstance().reportEvent(CONTACT_TX_EVENT, data);
        } catch (Exception e) {

        }
    }

    /**
     * Maps the current channel type to a label; for example type 2 gives "tengxun", and any
     * unknown type gives an empty string rather than null.
     */
    private static String getProviderName() {
        if (WMIMManager.getInstance().getCurrentChannelType()==ImProvider.RONGYUN_PROVIDER) {
            return RONGYUN;
        }else if(WMIMManager.getInstance().getCurrentChannelType()==ImProvider.TENGXUN_PROVIDER){
            return TENGXUN;
        }
        return "";
    }

    /**
     * Reads the ID and timestamp before delegating; the trace switch is only checked inside
     * traceGroupMessageDetail.
     */
    public static void traceGroupMessage(WMMessage message,String provider) {
         traceGroupMessageDetail(message.getMessage().getMsgID(),message.getMessage().getTimestamp(),provider);
    }

    public static void traceGroupMessageDetail(String msgId,long timestamp,String provider){
        if (!RequestIMConfig.isNeedTrace()) return;
        try {
            JSONObject data = new JSONObject();
            data.put(MESSAGE_ID_KEY,msgId);
            data.put(RECEIVE_TIME_KEY, timestamp);
            data.put(IM_PROVIDER_KEY, provider);
            ReportManager.getInstance().reportEvent(GROUP_RECEIVE_EVENT, data);
        } catch (Exception e) {

        }
    }

    /**
     * Sends all messages in one batch call; a message whose JSON fails to build is left out, and
     * an empty list still yields a reportBatch call with an empty list.
     */
    public static void traceGroupMessageBatch(List<WMMessage> list,String provider) {
        if (!RequestIMConfig.isNeedTrace()) return;
        List<JSONObject> messageList=new ArrayList<>();
        for(WMMessage message :list){
            try {
                JSONObject data = new JSONObject();
                data.put(MESSAGE_ID_KEY,message.getMessage().getMsgID());
                data.put(RECEIVE_TIME_KEY,message.getMessage().getTimestamp());
                data.put(IM_PROVIDER_KEY,provider);
                messageList.add(data);
            } catch (Exception e) {

            }
        }
        ReportManager.getInstance().reportBatch(GROUP_RECEIVE_EVENT,messageList);
    }

    public static void traceLogin() {
        if (!RequestIMConfig.isNeedTrace()) return;
        try {
            JSONObject data = new JSONObject();
            data.put(LOGIN_STATUS_KEY, "True");
            data.put(IM_PROVIDER_KEY, getProviderName());
            ReportManager.getInstance().reportEvent(CONTACT_TX_EVENT, data);
        } catch (Exception e) {

        }
    }

    /**
     * Unlike traceLogin, this event carries no provider label.
     */
    public static void traceLogout() {
        if (!RequestIMConfig.isNeedTrace()) return;
        try {
            JSONObject data = new JSONObject();
            data.put(LOGIN_STATUS_KEY, "False");
            ReportManager.getInstance().reportEvent(CONTACT_TX_EVENT, data);
        } catch (Exception e) {

        }
    }
}
