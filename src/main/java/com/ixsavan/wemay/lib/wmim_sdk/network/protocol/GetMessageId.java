/*
 * Sends a message id with source and target provider types to the path held in GET_GROUP_ID_PATH
 * and returns the msgId field of the reply. The constructor fixes all three values, and
 * getMessageId posts them and answers null when the reply carries no result body.
 */
package com.ixsavan.wemay.lib.wmim_sdk.network.protocol;

import com.ixsavan.wemay.lib.wmim_sdk.network.NetworkManager;
import com.ixsavan.wemay.lib.wmim_sdk.network.ResponseData;
import com.ixsavan.wemay.lib.wmim_sdk.type.ImProvider;

import java.util.HashMap;
import java.util.Map;

public class GetMessageId {

    private static final String GET_GROUP_ID_PATH = "/imcenter/convert/groupId";
    private static final String PARAM_MESSAGE_ID = "messageId";
    private static final String PARAM_SOURCE_IM_TYPE = "sourceImType";
    private static final String PARAM_TARGET_IM_TYPE = "targetImType";

    private String orgMessageId;

    @ImProvider.ProviderAnnotation
    private int targetType;
    @ImProvider.ProviderAnnotation
    private int sourceType;

    public GetMessageId(String orgMessageId, int targetType, int sourceType) {
        this.orgMessageId = orgMessageId;
        this.targetType = targetType;
        this.sourceType = sourceType;
    }

    public String getMessageId() {
        HashMap<String, String> param = new HashMap<>();

        // String.valueOf writes a null orgMessageId as the text "null", and the two int types go
        // out as decimal text.
        param.put(PARAM_MESSAGE_ID, String.valueOf(orgMessageId));
        param.put(PARAM_SOURCE_IM_TYPE, String.valueOf(sourceType));
        param.put(PARAM_TARGET_IM_TYPE, String.valueOf(targetType));

        ResponseData<ImMsgConvertVO> responseData =
                new ResponseData<ImMsgConvertVO>() {
                };

        // The anonymous ResponseData subclass keeps ImMsgConvertVO visible at runtime; the result
        // is read immediately afterwards, so postSimple must fill responseData before it returns.
        NetworkManager.getInstance().postSimple(GET_GROUP_ID_PATH, param, responseData);
        if (responseData.getResultData() != null) {
            return responseData.getResultData().msgId;
        }
        return null;
    }

    /**
     * {@link ResponseData}
     */
    public static class ImMsgConvertVO {
        public String msgId;
    }
}
