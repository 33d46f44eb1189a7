/*
 * Asks the server to map a group id from the source provider's id space to the target's. The
 * constructor fixes the id and both types, and getGroupId posts them as form values and returns
 * the groupId field of the reply, or null when no result body comes back.
 */
package com.ixsavan.wemay.lib.wmim_sdk.network.protocol;

import com.ixsavan.wemay.lib.wmim_sdk.network.NetworkManager;
import com.ixsavan.wemay.lib.wmim_sdk.network.ResponseData;
import com.ixsavan.wemay.lib.wmim_sdk.type.ImProvider;

import java.util.HashMap;
import java.util.Map;

public class GetGroupId {

    private static final String GET_GROUP_ID_PATH = "/imcenter/convert/groupId";
    private static final String PARAM_GROUP_ID = "groupId";
    private static final String PARAM_SOURCE_IM_TYPE = "sourceImType";
    private static final String PARAM_TARGET_IM_TYPE = "targetImType";

    private String orgGroupId;

    @ImProvider.ProviderAnnotation
    private int targetType;
    @ImProvider.ProviderAnnotation
    private int sourceType;

    public GetGroupId(String orgGroupId, int targetType, int sourceType) {
        this.orgGroupId = orgGroupId;
        this.targetType = targetType;
        this.sourceType = sourceType;
    }

    public String getGroupId(){
        HashMap<String,String> param = new HashMap<>();

        // A null orgGroupId is sent as the text "null" because String.valueOf is used, not as a
        // missing parameter.
        param.put(PARAM_GROUP_ID,String.valueOf(orgGroupId));
        param.put(PARAM_SOURCE_IM_TYPE,String.valueOf(sourceType));
        param.put(PARAM_TARGET_IM_TYPE,String.valueOf(targetType));

        ResponseData<ImGroupConvertVO> responseData =
                new ResponseData<ImGroupConvertVO>() {};

        // responseData is an anonymous subclass so its VO type survives erasure; it is read right
        // after this call, so the call must have filled it by then.
        NetworkManager.getInstance().postSimple(GET_GROUP_ID_PATH, param, responseData);
        if (responseData.getResultData() != null) {
            return responseData.getResultData().groupId;
        }
        return null;
    }

    /**
     * {@link ResponseData}
     */
    public static class ImGroupConvertVO {
        public String groupId;
    }
}
