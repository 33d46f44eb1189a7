/*
 * Asks the server to map an account id from one IM provider's id space into another's. The
 * constructor fixes the id and both provider types, and getAccountId posts them to the convert
 * endpoint and returns the converted id, or null when the reply has no result body.
 */
package com.ixsavan.wemay.lib.wmim_sdk.network.protocol;

import com.ixsavan.wemay.lib.wmim_sdk.network.NetworkManager;
import com.ixsavan.wemay.lib.wmim_sdk.network.ResponseData;
import com.ixsavan.wemay.lib.wmim_sdk.type.ImProvider;

import java.util.HashMap;
import java.util.Map;

public class GetAccountId {

    private static final String GET_ACCOUNT_ID_PATH = "/imcenter/convert/accountId";
    private static final String PARAM_ACCOUNT_ID = "accountId";
    private static final String PARAM_SOURCE_IM_TYPE = "sourceImType";
    private static final String PARAM_TARGET_IM_TYPE = "targetImType";

    private String orgAccountId;
    @ImProvider.ProviderAnnotation
    private int targetType;
    @ImProvider.ProviderAnnotation
    private int sourceType;

    public GetAccountId(String orgAccountId, int targetType,
                        int sourceType) {
        this.orgAccountId = orgAccountId;
        this.targetType = targetType;
        this.sourceType = sourceType;
    }


    public String getAccountId() {
        HashMap<String, String> param = new HashMap<>();

        // String.valueOf turns a null orgAccountId into the text "null", so the server receives
        // that literal instead of an empty value.
        param.put(PARAM_ACCOUNT_ID, String.valueOf(orgAccountId));
        param.put(PARAM_SOURCE_IM_TYPE, String.valueOf(sourceType));
        param.put(PARAM_TARGET_IM_TYPE, String.valueOf(targetType));

        // 返回的ImAccountConvertVO
        ResponseData<ImAccountConvertVO> responseData =
                new ResponseData<ImAccountConvertVO>() {
                };
        // The braces above make an anonymous subclass, so the VO type argument stays readable at
        // runtime; the result is read straight after this call, so postSimple must fill
        // responseData before it returns.
        NetworkManager.getInstance().postSimple(GET_ACCOUNT_ID_PATH, param, responseData);
        if (responseData.getResultData() != null) {
            return responseData.getResultData().accountId;
        }
        return null;
    }

    public static class ImAccountConvertVO {
        public String accountId;
    }
}
