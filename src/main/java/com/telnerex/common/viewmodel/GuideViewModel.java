/*
 * Supplies the launch screen with its data. Three requests cover the splash ad, the bottom tab
 * menu for a group and the app-to-H5 dictionary. Two queries return users and H5 entries from the
 * local database. Each request method creates a new LiveData per call and fills it from the HTTP
 * callback. The caller must observe the returned object, since nothing else keeps it.
 */
package com.telnerex.common.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvitec.frame.viewmodel.BaseViewModel;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.AdInfo;
import com.telnerex.common.entities.H5Info;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.TabMenu;
import com.telnerex.common.entities.User;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启动页：启动图、底部菜单、H5 字典，以及本地保存的用户
 */
public class GuideViewModel extends BaseViewModel {

    public GuideViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<HttpInfo<AdInfo>> requestAdInfo() {
        // postValue works from any thread, so delivery does not depend on which thread the
        // callback runs on.
        MutableLiveData<HttpInfo<AdInfo>> data = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        // The group comes from the application here, while requestTabMenu takes it as an argument.
        params.put("groupId", BaseApplication.getGroupId());
        HttpRequest.getWithParams("api/cms/home_page/app/show", params, new HttpCallback<AdInfo>() {
            @Override
            public void onResult(HttpInfo<AdInfo> httpInfo) {
                // The whole HttpInfo is posted, failures included, so observers must check success
                // themselves.
                data.postValue(httpInfo);
            }
        });
        return data;
    }

    public LiveData<HttpInfo<TabMenu>> requestTabMenu(String groupId) {
        MutableLiveData<HttpInfo<TabMenu>> data = new MutableLiveData<>();
        // The group id is inserted into the path. For example, group 42 requests
        // /api/cms/app_menu_page/menus/42.
        HttpRequest.getRaw(String.format("/api/cms/app_menu_page/menus/%s", groupId), new HttpCallback<TabMenu>() {
            @Override
            public void onResult(HttpInfo<TabMenu> httpInfo) {
                data.postValue(httpInfo);
            }
        });
        return data;
    }

    public LiveData<HttpInfo<H5Info>> requestH5Info() {
        MutableLiveData<HttpInfo<H5Info>> data = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("flag", "1");
        params.put("groupId", BaseApplication.getGroupId());
        HttpRequest.getWithParams("api/setting/dicts/list_app_to_h5", params, new HttpCallback<H5Info>() {
            @Override
            public void onResult(HttpInfo<H5Info> httpInfo) {
                data.postValue(httpInfo);
            }
        });
        return data;
    }

    public LiveData<List<User>> queryUsers() {
        // The DAO's LiveData is returned directly, so observers receive the current rows and any
        // later changes the DAO reports.
        return BaseApplication.getInstance().getDatabase().getUserDao().getAllUsers();
    }

    public LiveData<List<H5Info>> queryH5Infos() {
        return BaseApplication.getInstance().getDatabase().getH5Dao().getAllH5Infos();
    }
}
