/*
 * Wraps three account requests for the current app user. Token refresh and cid update go to the
 * default service; each returns a new LiveData at once and fills it from the callback with
 * postValue, which can be called from any thread, so observers see the HttpInfo only once the
 * response arrives. Saving push registration data goes to the Micro platform and its response is
 * ignored.
 */
package com.telnerex.common.nets;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.SyncCidParam;
import com.telnerex.common.entities.User;
import com.telnerex.common.utils.DeviceIdUtils;

import java.util.HashMap;
import java.util.Map;

public class CountRepository {

    /**
     * Sends the current group id as the groupId query parameter; the returned LiveData holds no
     * value until the response arrives.
     */
    public MutableLiveData<HttpInfo<Object>> refreshToken() {
        final MutableLiveData mutableLiveData = new MutableLiveData();

        Map<String, String> params = new HashMap<>();
        params.put("groupId", BaseApplication.getGroupId());
        HttpRequest.getWithParams(HttpPath.TOKENS_REFRESH, params, new HttpCallback<Object>() {
            @Override
            public void onResult(HttpInfo<Object> httpInfo) {
                mutableLiveData.postValue(httpInfo);
            }
        });
        return mutableLiveData;
    }

    /**
     * groupId and cid travel in the PUT body, not as a query string.
     */
    public LiveData<HttpInfo<Object>> updateUserAppCid(String orgId, String cid) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", orgId);
        params.put("cid", cid);
        final MutableLiveData<HttpInfo<Object>> userLive = new MutableLiveData<>();
        HttpRequest.putRequest(HttpPath.UPDATE_USER_APP_CID, params, new HttpCallback<Object>() {
            @Override
            public void onResult(HttpInfo<Object> httpInfo) {
                userLive.postValue(httpInfo);
            }
        });
        return userLive;
    }

    /**
     * Without a logged-in user no request is made; otherwise the phone, device id and the given
     * cid are posted together with constant values for the other fields.
     */
    public void saveUserPushInfo(String cid) {
        User user = BaseApplication.getCurrentUser();
        if (user == null) {
            return;
        }
        HttpRequest.postJsonOnPlatform(HttpPath.PUSH_USER_INFO_SAVE,
                new SyncCidParam(
                        user.getPhone(),
                        "2",
                        DeviceIdUtils.getDeviceId(BaseApplication.getInstance()),
                        "GETUI",
                        cid,
                        "10013510111"
                ), new HttpCallback<Object>() {
                    @Override
                    public void onResult(HttpInfo<Object> httpInfo) {

                    }
                }, PlatformType.Micro);
    }

}
