/*
 * Recalls a sent message through the recall endpoint. All five constructor values are final and
 * become query parameters, so one instance describes exactly one recall. revoke() calls getSimple
 * and turns the Boolean body into a primitive, treating a missing body as failure;
 * revoke(callback) hands the same parameters to getWithError and relays both outcomes to the
 * caller's callback.
 */
package com.ixsavan.wemay.lib.wmim_sdk.network.protocol;

import com.ixsavan.wemay.lib.wmim_sdk.network.ErrorCallback;
import com.ixsavan.wemay.lib.wmim_sdk.network.NetworkManager;
import com.ixsavan.wemay.lib.wmim_sdk.network.ResponseData;
import com.ixsavan.wemay.lib.wmim_sdk.type.ImProvider;

import java.util.HashMap;
import java.util.Map;

public class MsgRevoke {

    private static final String MSG_REVOKE_PATH = "/imcenter/msg/operate/recall";
    private static final String PARAM_CHAT_TYPE = "chatType";
    private static final String PARAM_IM_TYPE = "imType";
    private static final String PARAM_MSG_ID = "msgId";
    private static final String PARAM_OPERATE_ID = "operateId";
    private static final String PARAM_TARGET_ID = "targetId";

    private final int chatType;

    @ImProvider.ProviderAnnotation
    private final int imType;
    private final String msgId;
    private final String operateId;
    private final String targetId;

    public MsgRevoke(int chatType, @ImProvider.ProviderAnnotation int imType, String msgId, String operateId, String targetId) {
        this.chatType = chatType;
        this.imType = imType;
        this.msgId = msgId;
        this.operateId = operateId;
        this.targetId = targetId;
    }

    public boolean revoke() {
        HashMap<String, String> param = new HashMap<>();

        // Each value goes out as text: chatType and imType as decimal numbers, and a null String
        // field as the literal "null" through String.valueOf.
        param.put(PARAM_CHAT_TYPE, String.valueOf(chatType));
        param.put(PARAM_IM_TYPE, String.valueOf(imType));
        param.put(PARAM_MSG_ID, String.valueOf(msgId));
        param.put(PARAM_OPERATE_ID, String.valueOf(operateId));
        param.put(PARAM_TARGET_ID, String.valueOf(targetId));

        ResponseData<Boolean> responseData =
                new ResponseData<Boolean>() {
                };

        NetworkManager.getInstance().getSimple(MSG_REVOKE_PATH, param, responseData);
        // The check keeps the Boolean from being unboxed while null, which would throw
        // NullPointerException; a missing body counts as not revoked.
        if (responseData.getResultData() != null) {
            return responseData.getResultData();
        }
        return false;
    }

    public void revoke(ErrorCallback<Boolean> callback) {
        HashMap<String, String> param = new HashMap<>();

        param.put(PARAM_CHAT_TYPE, String.valueOf(chatType));
        param.put(PARAM_IM_TYPE, String.valueOf(imType));
        param.put(PARAM_MSG_ID, String.valueOf(msgId));
        param.put(PARAM_OPERATE_ID, String.valueOf(operateId));
        param.put(PARAM_TARGET_ID, String.valueOf(targetId));

        // The wrapper lets callers pass a null callback, in which case both the response and the
        // error are dropped instead of dereferencing null.
        ErrorCallback<Boolean> errorCallback = new ErrorCallback<Boolean>() {

            @Override
            public void onResponse(ResponseData<Boolean> response) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        };

        // The result comes only through errorCallback; this overload returns nothing itself.
        NetworkManager.getInstance().getWithError(MSG_REVOKE_PATH, param, errorCallback);
    }
}
