/*
 * Serves the user-facing network calls and local data. Each HTTP call returns a LiveData that
 * receives the server's HttpInfo once the callback fires, and successful login, logout and H5
 * requests mirror the result into the local tables on a new thread. Downloads stream a response
 * body into a file under external storage, reporting start, progress, finish and failure through a
 * ProgressCallback. State shared across calls lives in BaseApplication, which supplies the group
 * id and push client id and holds the current user and H5 info.
 */
package com.telnerex.common.repositories;

import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.db.DbBase;
import com.telnerex.common.entities.AdInfo;
import com.telnerex.common.entities.Authorization;
import com.telnerex.common.entities.H5Info;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.User;
import com.telnerex.common.entities.UserServer;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.ProgressCallback;
import com.telnerex.common.nets.ProgressHandler;
import com.telnerex.common.wmim.WmImSDK;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRepository {
    private final DbBase db;

    public UserRepository(DbBase db) {
        this.db = db;
    }

    /**
     * Writes the body in 1 KB chunks to the named file in the external storage root. onStart
     * always fires first, and a missing body ends with onFailure before any file is opened.
     */
    private void writeResponseToFile(final String fileName, Response<ResponseBody> mResponse, ProgressCallback downloadListener) {
        if (downloadListener != null) {
            downloadListener.onStart();
        }
        if (mResponse.body() == null) {
            if (downloadListener != null) {
                downloadListener.onFailure();
            }
            return;
        }
        InputStream inputStreamFile = mResponse.body().byteStream();
        // contentLength() is -1 when the length is unknown, which is why finishing is handled by
        // two separate checks below.
        long totalLength = mResponse.body().contentLength();
        OutputStream output = null;
        try {
            output = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), fileName));
            byte[] buffer = new byte[1024];
            int len = 0;
            long currentLength = 0;
            while ((len = inputStreamFile.read(buffer)) != -1) {
                output.write(buffer, 0, len);
                currentLength += len;
                Log.e("writeFile2Disk", "当前进度: " + currentLength);
                if (downloadListener != null) {
                    downloadListener.onProgress(currentLength, totalLength);
                }
                // Finish fires when the integer percentage reaches exactly 100. With 2048 total
                // bytes, after all 2048 are read it is 2048*100/2048 = 100, while at 2040 bytes it
                // is 99.
                if (totalLength > 0 && (int) (currentLength * 100 / totalLength) == 100) {
                    if (downloadListener != null) {
                        downloadListener.onFinish();
                    }
                }
            }
            // With an unknown or zero length no percentage can be computed, so onFinish fires once
            // after the stream ends.
            if (totalLength <= 0 && downloadListener != null) {
                downloadListener.onFinish();
            }
        } catch (FileNotFoundException e) {
            // This catch must stay before the IOException one because FileNotFoundException is its
            // subclass; here the file could not be opened, so there is nothing to delete.
            e.printStackTrace();
            if (downloadListener != null) {
                downloadListener.onFailure();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read or write failure leaves a partial file, so it is removed before failure is
            // reported.
            new File(Environment.getExternalStorageDirectory(), fileName).delete();
            if (downloadListener != null) {
                downloadListener.onFailure();
            }
        } finally {
            // Both streams are closed here whatever happened, each in its own try so that one
            // failing close does not skip the other.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStreamFile != null) {
                try {
                    inputStreamFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Enqueues the request. A network failure reports onFailure, while a response of any status is
     * written on a new thread so that file I/O stays off the callback thread.
     */
    public void download(final String fileName, String url, final ProgressCallback downloadListener) {
        HttpRequest.getCall(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (downloadListener != null) {
                    downloadListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        writeResponseToFile(fileName, response, downloadListener);
                    }
                }.start();
            }
        });
    }


    public MutableLiveData<HttpInfo<AdInfo>> getHomeAds() {
        MutableLiveData<HttpInfo<AdInfo>> data = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        // The home page ads are filtered by the group id held in BaseApplication.
        params.put("groupId", BaseApplication.getGroupId());
        HttpRequest.getWithParams("api/cms/home_page/app/show", params, new HttpCallback<AdInfo>() {
            @Override
            public void onResult(HttpInfo<AdInfo> result) {
                data.postValue(result);
            }
        });
        return data;
    }


    public MutableLiveData<HttpInfo<Authorization>> getAuthorization() {
        MutableLiveData<HttpInfo<Authorization>> data = new MutableLiveData<>();
        HttpRequest.getRaw("api/ucenter/thirds/authorization?businessType=hand_network", new HttpCallback<Authorization>() {
            @Override
            public void onResult(HttpInfo<Authorization> result) {
                data.postValue(result);
            }
        });
        return data;
    }


    public LiveData<HttpInfo<H5Info>> requestH5Info() {
        // Before the network call, a background thread takes the last stored H5 record, if any,
        // and publishes it through BaseApplication as the current value.
        new Thread(() -> {
            List<H5Info> h5Infos = BaseApplication.getInstance().getDatabase().getH5Dao().getAllH5Infos().getValue();
            if (h5Infos != null && !h5Infos.isEmpty()) {
                H5Info h5Info = h5Infos.get(h5Infos.size() - 1);
                BaseApplication.setH5Info(h5Info);
            }
        }).start();

        Map<String, String> params = new HashMap<>();
        params.put("flag", "1");
        MutableLiveData<HttpInfo<H5Info>> data = new MutableLiveData<>();
        HttpRequest.getWithParams("api/setting/dicts/list_app_to_h5", params, new HttpCallback<H5Info>() {

            @Override
            public void onResult(HttpInfo<H5Info> result) {
                // The result is posted before the save starts, so observers may see it while the
                // table still holds the old record.
                data.postValue(result);
                // Only a 200 result replaces the stored records, and the delete runs before the
                // insert so the table ends with just this one entry.
                if (result.resultCode == 200) {
                    new Thread(() -> {
                        H5Info h5Info = result.info;
                        db.getH5Dao().deleteAllH5Infos();
                        db.getH5Dao().insertH5Info(h5Info);
                        Log.d("UserRepository", " save h5Info ok");
                    }).start();

                }
            }
        });
        return data;
    }

    public LiveData<HttpInfo<Object>> logout(final User user) {
        MutableLiveData<HttpInfo<Object>> data = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("refreshToken", user.getRefreshToken());
        HttpRequest.getWithParams("api/ucenter/users/logout_of_native", params, new HttpCallback<Object>() {
            @Override
            public void onResult(HttpInfo<Object> result) {
                // The IM SDK is logged out whatever the server answers; only a 200 clears the
                // stored user and resets the application user to an empty User.
                WmImSDK.instance.logout();
                data.postValue(result);
                if (result.resultCode == 200) {
                    new Thread(() -> {
                        db.getUserDao().deleteUser(user);
                    }).start();
                    BaseApplication.setUser(new User());
                }
            }
        });
        return data;
    }


    public Call<ResponseBody> createDownloadCall(ProgressHandler handler, String url) {
        return HttpRequest.downloadWithProgress(url, handler);
    }


    public LiveData<List<H5Info>> observeH5Infos() {
        return db.getH5Dao().getAllH5Infos();
    }

    public LiveData<List<User>> observeUsers() {
        return db.getUserDao().getAllUsers();
    }


    public MutableLiveData<HttpInfo<User>> login(String phone, String verify) {
        MutableLiveData<HttpInfo<User>> data = new MutableLiveData<>();
        UserServer userServer = new UserServer();
        userServer.setVerifyCode(verify);
        userServer.setPhone(phone);
        // The push client id from BaseApplication is sent along with the phone and verification
        // code.
        userServer.setCid(BaseApplication.getPushClientId());
        HttpRequest.postJson("api/ucenter/users/login_of_native_v", userServer, new HttpCallback<User>() {
            @Override
            public void onResult(HttpInfo<User> result) {
                data.postValue(result);
                // On 200 the returned user is inserted into the local user table on a new thread,
                // and observeUsers reads from that table.
                if (result.resultCode == 200) {
                    new Thread(() -> {
                        User user = result.info;
                        db.getUserDao().insertUser(user);
                        Log.d("UserRepository", " save user ok");
                    }).start();

                }
            }
        });
        return data;
    }


}
