/*
 * Handles the login screen's server calls: one-tap login, SMS-code login, password login,
 * requesting a verification code, and fetching the app logo, plus a pass-through to the
 * repository's authorization data. Each call builds its request body, sends it through HttpRequest
 * and at once returns a fresh LiveData, which gets the HttpInfo once the callback runs. The three
 * login paths share one follow-up: on result code 200 the returned User is written through the
 * database's user DAO on a new thread. Calls that show a loading state pair showLoading before the
 * request with showContent in the callback.
 */
package com.telnerex.common.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvitec.frame.lce.LceLoading;
import com.renvitec.frame.viewmodel.BaseViewModel;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.Authorization;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.LogoBean;
import com.telnerex.common.entities.SimpleData;
import com.telnerex.common.entities.User;
import com.telnerex.common.entities.UserServer;
import com.telnerex.common.entities.VerifyCodeType;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.HttpResult;
import com.telnerex.common.repositories.UserRepository;
import com.telnerex.common.utils.StringUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewLoginViewModel extends BaseViewModel {

    /**
     * Built when the view model is created, from the application's database; only getAuthorization
     * reads it.
     */
    @NotNull
    private UserRepository userRepository = new UserRepository(BaseApplication.getInstance().getDatabase());

    public NewLoginViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * The five strings go out as JSON fields named after the parameters. The returned LiveData
     * stays empty until the server answers.
     */
    public final LiveData<HttpInfo<User>> postOneLogin(@NotNull String processId, @NotNull String token,
                                                 @NotNull String authcode, @NotNull String cid, @NotNull String groupId, @NotNull final Function0<Unit> dismissDialog) {
        MutableLiveData<HttpInfo<User>> httpInfoMutableLiveData = new MutableLiveData<>();
        Map map = new HashMap();
        map.put("processId", processId);
        map.put("token", token);
        map.put("authcode", authcode);
        map.put("cid", cid);
        map.put("groupId", groupId);
        HttpRequest.postJson("api/ucenter/users/oneLogin", map, new HttpResult<User>() {
            @Override
            public void onResult(@NotNull HttpInfo<User> httpInfo) {
                // Runs before anything else in the callback, so the caller's dialog closes
                // whatever the result code is.
                dismissDialog.invoke();
                httpInfoMutableLiveData.postValue(httpInfo);
                // Only code 200 saves the user, but every result, failures included, has already
                // been posted so the observer can react to it.
                if (httpInfo.resultCode == 200) {
                    // The write runs on its own thread, off the callback's thread. Because
                    // postValue happened first, an observer may run before the user row is stored.
                    new Thread(() -> {
                        User info = httpInfo.info;
                        BaseApplication.getInstance().getDatabase().getUserDao().insertUser(info);
                        Log.d("UserRepository", " save user ok");
                    }).start();
                }
            }
        });
        return httpInfoMutableLiveData;
    }

    /**
     * 短信登录
     */
    public final MutableLiveData<HttpInfo<User>> smsLogin(@Nullable String phone, @Nullable String code) {
        MutableLiveData<HttpInfo<User>> userLive = new MutableLiveData<>();
        UserServer user = new UserServer();
        user.setVerifyCode(code);
        user.setPhone(phone);
        user.setCid(BaseApplication.getPushClientId());
        // The loading state is cleared only by showContent in the callback, so it stays on until a
        // result arrives.
        showLoading(new LceLoading(Boolean.TRUE, null, null, null));
        HttpRequest.postJson("api/ucenter/users/login_of_native_v", user, new HttpResult<User>() {
            @Override
            public void onResult(@NotNull HttpInfo<User> httpInfo) {
                showContent();
                userLive.postValue(httpInfo);
                if (httpInfo.resultCode == 200) {
                    new Thread(() -> {
                        User info = httpInfo.info;
                        BaseApplication.getInstance().getDatabase().getUserDao().insertUser(info);
                        Log.d("UserRepository", " save user ok");
                    }).start();
                }
            }
        });
        return userLive;
    }

    /**
     * Returns the repository's own LiveData instance, not a copy made here.
     */
    public final MutableLiveData<HttpInfo<Authorization>> getAuthorization() {
        return userRepository.getAuthorization();
    }

    /**
     * 获取短信/语音验证码
     */
    @NotNull
    public final LiveData<HttpInfo<SimpleData>> getCode(@NotNull String phone, VerifyCodeType type) {
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("businessType", type.getCode());
        String clientTicket = StringUtil.buildSignedParams(phone);
        map.put("clientTicket", clientTicket);
        MutableLiveData<HttpInfo<SimpleData>> userLive = new MutableLiveData<>();
        showLoading(new LceLoading(Boolean.TRUE, null, null, null));
        HttpRequest.postJson("api/ucenter/users/verify_code_app", map, new HttpResult<SimpleData>() {
            @Override
            public void onResult(@NotNull HttpInfo<SimpleData> httpInfo) {
                showContent();
                userLive.postValue(httpInfo);
            }
        });
        return userLive;
    }

    /**
     * 获取最新的logo
     */
    public final LiveData<HttpInfo<LogoBean>> getLogo() {
        MutableLiveData<HttpInfo<LogoBean>> httpInfoMutableLiveData = new MutableLiveData<>();
        // With no format arguments, String.format returns the path as written. Unlike the other
        // endpoints here, this path starts with a slash.
        String s = String.format("/api/cms/patient_app/app_info");
        HttpRequest.getRaw(s, new HttpResult<LogoBean>() {
            @Override
            public void onResult(@NotNull HttpInfo<LogoBean> httpInfo) {
                httpInfoMutableLiveData.postValue(httpInfo);
            }
        });
        return httpInfoMutableLiveData;
    }

    /**
     * 登录
     *
     * @param phone  手机号
     * @param passwd 密码
     */
    @NotNull
    public final MutableLiveData<HttpInfo<User>> login(@Nullable String phone, @Nullable String passwd) {
        // Follows the same flow as smsLogin, with a password in place of the verify code and the
        // login_of_native endpoint. On success it saves the user without the log line.
        UserServer user = new UserServer();
        user.setPassword(passwd);
        user.setPhone(phone);
        user.setCid(BaseApplication.getPushClientId());
        MutableLiveData<HttpInfo<User>> userLive = new MutableLiveData<>();
        showLoading(new LceLoading(Boolean.TRUE, null, null, null));
        HttpRequest.postJson("api/ucenter/users/login_of_native", user, new HttpResult<User>() {
            @Override
            public void onResult(@NotNull HttpInfo<User> httpInfo) {
                showContent();
                userLive.postValue(httpInfo);
                if (httpInfo.resultCode == 200) {
                    new Thread(() -> {
                        User info = httpInfo.info;
                        BaseApplication.getInstance().getDatabase().getUserDao().insertUser(info);
                    }).start();
                }
            }
        });
        return userLive;
    }
}
