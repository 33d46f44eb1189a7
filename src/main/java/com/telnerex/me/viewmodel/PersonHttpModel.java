/*
 * Sends profile HTTP requests through HttpRequest and returns each response as LiveData. Every
 * method creates a new MutableLiveData and starts the request with a callback that posts the
 * HttpInfo into that holder. The holder is returned at once, before the response arrives. No state
 * is kept between calls, so each call sends a new request, and observers must attach to the
 * instance that call returned. postValue is used because the callback may run off the main thread.
 */
package com.telnerex.me.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.SimpleData;
import com.telnerex.common.entities.VerifyCodeType;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.utils.StringUtil;
import com.telnerex.me.entities.Person;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonHttpModel extends AndroidViewModel {
    public PersonHttpModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A plain GET with no parameters; the parsed Person arrives wrapped in HttpInfo.
     */
    public MutableLiveData<HttpInfo<Person>> getMyInfo() {
        MutableLiveData<HttpInfo<Person>> remoteLiveData = new MutableLiveData<>();
        HttpRequest.get("api/ucenter/user/app/my_info", new HttpCallback<Person>() {
            @Override
            public void onResult(HttpInfo<Person> httpInfo) {
                remoteLiveData.postValue(httpInfo);
            }
        });
        return remoteLiveData;
    }

    /**
     * 获取验证码
     */
    public LiveData<HttpInfo<SimpleData>> sendVerifyCode(final String phone, VerifyCodeType verifyCodeType) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // businessType carries the value of getCode() rather than the enum constant itself.
        map.put("businessType", verifyCodeType.getCode());
        // clientTicket is built by StringUtil.buildSignedParams from the same phone argument that
        // fills the phone field, so both values come from one input.
        map.put("clientTicket", StringUtil.buildSignedParams(phone));
        final MutableLiveData<HttpInfo<SimpleData>> userLive = new MutableLiveData<>();
        HttpRequest.postJson("api/ucenter/users/verify_code_app", map, new HttpCallback<SimpleData>() {
            @Override
            public void onResult(HttpInfo<SimpleData> httpInfo) {
                userLive.postValue(httpInfo);
            }
        });
        return userLive;
    }

    /**
     * 上传文件
     */
    public LiveData<HttpInfo<SimpleData>> uploadFiles(Map<String, String> map, File[] files) {
        MutableLiveData<HttpInfo<SimpleData>> mutableLiveData = new MutableLiveData<>();
        // map supplies the plain form fields and files supplies the file parts of the upload; the
        // reply is parsed as SimpleData, as in sendVerifyCode.
        HttpRequest.uploadFileToBasic("api/ucenter/files/server/upload", map, files, new HttpCallback<SimpleData>() {
            @Override
            public void onResult(HttpInfo<SimpleData> httpInfo) {
                mutableLiveData.postValue(httpInfo);
            }
        });
        return mutableLiveData;
    }

    /**
     * 更新用户信息
     */
    public MutableLiveData<HttpInfo<Object>> updateUserInfo(String avatar, String avatarId, String phone,
                                                            String cardNo, String id, String name) {
        MutableLiveData<HttpInfo<Object>> remoteLiveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        // Keys follow Person's field names, so the cardNo argument is sent as certificateNumber.
        map.put("avatarId", avatarId);
        map.put("avatar", avatar);
        map.put("certificateNumber", cardNo);
        map.put("id", id);
        map.put("name", name);
        map.put("phone", phone);
        HttpRequest.postJson("api/ucenter/user/app/my_info/update_avatar", map, new HttpCallback<Object>() {
            @Override
            public void onResult(HttpInfo<Object> httpInfo) {
                remoteLiveData.postValue(httpInfo);
            }
        });
        return remoteLiveData;
    }

    /**
     * 更新手机号
     */
    public MutableLiveData<HttpInfo<Object>> updatePhone(String oldPhone, String phone, String code) {
        MutableLiveData<HttpInfo<Object>> remoteLiveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("oldPhone", oldPhone);
        map.put("phone", phone);
        map.put("verifyCode", code);
        // This is the one PUT in this class; the code goes in verifyCode alongside the old and the
        // new number.
        HttpRequest.putRequest("api/ucenter/users/update_phone_of_native_v", map, new HttpCallback<Object>() {
            @Override
            public void onResult(HttpInfo<Object> httpInfo) {
                remoteLiveData.postValue(httpInfo);
            }
        });
        return remoteLiveData;
    }
}
