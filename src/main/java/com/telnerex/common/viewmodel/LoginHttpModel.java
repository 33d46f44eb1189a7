/*
 * Wraps account requests for the UI as LiveData. Methods that call the server build a body (a Map,
 * a UserServer or a CancelServer) and send it through HttpRequest to an api/ucenter path. Each
 * such call returns a new MutableLiveData that its HttpResult callback fills once the reply
 * arrives. The other methods pass straight to one shared UserRepository for logout, stored users,
 * authorization and file downloads. No result is cached between calls, so callers must observe the
 * LiveData that each call returns.
 */
package com.telnerex.common.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvitec.frame.viewmodel.BaseViewModel;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.Authorization;
import com.telnerex.common.entities.CancelServer;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.SimpleData;
import com.telnerex.common.entities.User;
import com.telnerex.common.entities.UserServer;
import com.telnerex.common.entities.VerifyCodeType;
import com.telnerex.common.nets.ProgressCallback;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.HttpResult;
import com.telnerex.common.nets.ProgressHandler;
import com.telnerex.common.repositories.UserRepository;
import com.telnerex.common.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Call;

public final class LoginHttpModel extends BaseViewModel {
    /**
     * Built when the view model is created, from the database held by the BaseApplication
     * instance, so that instance must already exist; every delegating method below uses this one
     * repository.
     */
    @NotNull
    private UserRepository userRepository = new UserRepository(BaseApplication.getInstance().getDatabase());

    public LoginHttpModel(@NotNull Application application) {
        super(application);
    }


    @NotNull
    public final LiveData<HttpInfo<Object>> logout(@Nullable User user){
        LiveData<HttpInfo<Object>> data = userRepository.logout(user);
        return data;
    }

  @NotNull
  public final LiveData<HttpInfo<Object>> postNoticeStatus(boolean receiveSwitch, boolean sendBusinessSwitch, boolean sendInformationSwitch) {
    final MutableLiveData<HttpInfo<Object>> httpInfoMutableLiveData = new MutableLiveData<>();
    // A raw Map whose keys become the JSON field names of the request body; the three booleans are
    // sent as given.
    final Map map = new HashMap();
    map.put("receiveSwitch", receiveSwitch);
    map.put("sendBusinessSwitch", sendBusinessSwitch);
    map.put("sendInformationSwitch", sendInformationSwitch);
    // The callback uses postValue, not setValue, because it may run off the main thread; LiveData
    // then delivers the value on the main thread.
    HttpRequest.postJson("api/ucenter/user/app/my_info/update_notification", map, new HttpResult<Object>() {
      @Override
      public void onResult(@NotNull HttpInfo<Object> httpInfo) {
        httpInfoMutableLiveData.postValue(httpInfo);
      }
    });
    return httpInfoMutableLiveData;
  }

    @NotNull
    public final Call<ResponseBody> pullFile(@Nullable String path, @Nullable ProgressHandler handler) {
        Call<ResponseBody> call = userRepository.createDownloadCall(handler,path);
        return call;
    }

    @NotNull
    public final LiveData<List<User>> selectUsers(){
        LiveData<List<User>> data = userRepository.observeUsers();
        return data;
    }






    /**
     * 设置密码
     */
    @NotNull
    public final MutableLiveData<HttpInfo<Object>> setPassword(@Nullable String phone, @Nullable String oldPassword, @Nullable String password){
        final MutableLiveData<HttpInfo<Object>> userLive = new MutableLiveData<>();
        UserServer server = new UserServer();
        server.setPhone(phone);
        server.setOldPassword(oldPassword);
        server.setPassword(password);
        HttpRequest.putRequest("api/ucenter/users/upwd_of_native", server, new HttpResult<Object>() {
            @Override
            public void onResult(@NotNull HttpInfo<Object> httpInfo) {
                userLive.postValue(httpInfo);
            }
        });
        return userLive;
    }

    /**
     * 更新密码
     */
    @NotNull
    public final LiveData<HttpInfo<Object>> updatePassword(@Nullable String phone,@Nullable String password, @Nullable String verifyCode){
        UserServer server = new UserServer();
        server.setPassword(password);
        server.setPhone(phone);
        server.setVerifyCode(verifyCode);
        final MutableLiveData<HttpInfo<Object>> userLive = new MutableLiveData<>();
        HttpRequest.putRequest("api/ucenter/users/upwd_of_native_v", server, new HttpResult<Object>() {
            @Override
            public void onResult(@NotNull HttpInfo<Object> httpInfo) {
              userLive.postValue(httpInfo);
            }
        });
        return userLive;
    }

    /**
     * 注销账号
     */
    @NotNull
    public final LiveData<HttpInfo<Object>> cancellation(@Nullable String reason, @Nullable String code){
        // CancelServer is filled through its public fields, not through setters.
        CancelServer server = new CancelServer();
        server.reason = reason;
        server.code = code;
        final MutableLiveData<HttpInfo<Object>> cancellation = new MutableLiveData<>();
        HttpRequest.postJson("api/ucenter/cancellation/apply", server, new HttpResult<Object>() {
            @Override
            public void onResult(@NotNull HttpInfo<Object> httpInfo) {
                cancellation.postValue(httpInfo);
            }
        });
        return cancellation;
    }

  /**
   * 文件下载方法
   * @param fileName 文件名称
   * @param path 文件路径
   * @param downloadListener 下载监听
   */
  public final void downFile(@Nullable String fileName, @Nullable String path, @Nullable ProgressCallback downloadListener) {
    userRepository.download(fileName, path, downloadListener);
  }

    @NotNull
    public final MutableLiveData<HttpInfo<Authorization>> getAuthorization(){
        // Hands back the repository's own LiveData object instead of wrapping it in a new one.
        MutableLiveData<HttpInfo<Authorization>> authorization = userRepository.getAuthorization();
        return authorization;
    }

    /**
     * 发送验证码到手机
     * @param phone 电话号码
     * @param type 类型
     */
    @NotNull
    public final LiveData<HttpInfo<SimpleData>> getCode(@NotNull String phone, @NotNull VerifyCodeType type){
        Map map = new HashMap();
        map.put("phone", phone);
        // Sends the enum's server code, not its Java name, as businessType.
        map.put("businessType", type.getCode());
        // The ticket is derived from the phone number alone and goes out in the same body as a
        // signed companion to it.
        String clientTicket = StringUtil.buildSignedParams(phone);
        map.put("clientTicket", clientTicket);
        final MutableLiveData<HttpInfo<SimpleData>> userLive = new MutableLiveData<>();
        HttpRequest.postJson("api/ucenter/users/verify_code_app", map, new HttpResult<SimpleData>() {
            @Override
            public void onResult(@NotNull HttpInfo<SimpleData> httpInfo) {
                userLive.postValue(httpInfo);
            }
        });
        return userLive;
    }


}
