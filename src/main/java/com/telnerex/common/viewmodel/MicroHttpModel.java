/*
 * Fetches data from the PlatformType.Micro backend with HttpRequest.getWithParamsOnPlatform,
 * passing no query parameters. Each call makes a new MutableLiveData that the callback fills
 * through postValue. One method fetches a token for the messaging service; the other fetches the
 * list of message types and also logs it.
 */
package com.telnerex.common.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.MessageInformation;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.HttpResult;
import com.telnerex.common.nets.PlatformType;
import com.telnerex.common.utils.GsonUtil;

import java.util.List;

public class MicroHttpModel extends AndroidViewModel {

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private final String tag = getClass().getName();

    public MicroHttpModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<HttpInfo<Object>> requestRongCloudToken() {
        final MutableLiveData<HttpInfo<Object>> httpInfoMutableLiveData = new MutableLiveData<>();
        // Null means the GET carries no parameters.
        HttpRequest.getWithParamsOnPlatform("imcenter/user/getrongcloudtoken", null, new HttpResult<Object>() {
            @Override
            public void onResult(HttpInfo<Object> httpInfo) {
                httpInfoMutableLiveData.postValue(httpInfo);
            }
        }, PlatformType.Micro);

        return httpInfoMutableLiveData;
    }

    public LiveData<HttpInfo<List<MessageInformation>>> requestMessageTypes() {
        final MutableLiveData<HttpInfo<List<MessageInformation>>> httpInfoMutableLiveData = new MutableLiveData<>();
        HttpRequest.getWithParamsOnPlatform("notifycenter/api/insite/typeList", null, new HttpResult<List<MessageInformation>>() {
            @Override
            public void onResult(HttpInfo<List<MessageInformation>> httpInfo) {
                httpInfoMutableLiveData.postValue(httpInfo);
                // Logs after posting, and serializes the whole HttpInfo wrapper, not just the
                // list, with the shared Gson instance.
                Log.d(tag, GsonUtil.getGson().toJson(httpInfo));
            }
        }, PlatformType.Micro);

        return httpInfoMutableLiveData;
    }

}
