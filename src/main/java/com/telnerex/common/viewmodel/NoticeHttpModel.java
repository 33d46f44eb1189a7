/*
 * Wraps the server calls for notices, quick-reply templates, IM rooms and video business messages.
 * Each public method builds its parameters as a Map, or passes an object straight through, makes
 * one HttpRequest call and returns a new LiveData. That LiveData gets the HttpInfo through
 * postValue when the callback fires. Calls share no state, and each returns before its request
 * completes. Only getNoticeTypes drives the loading state, using the pull-to-refresh style
 * LceListLoading.PULL_LOADING, which showContent clears when the result arrives.
 * sendBusinessMessage is a thin wrapper over sendPatientBusinessMessage, and both post to the same
 * video business endpoint as sendVideoCommand.
 */
package com.telnerex.common.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvitec.frame.lce.LceLoading;
import com.renvitec.frame.viewmodel.BaseViewModel;
import com.renvitec.net.base.LceListLoading;
import com.tencent.qcloud.tim.uikit.entity.VideoCommand;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.MessageList;
import com.telnerex.common.entities.NoticeList;
import com.telnerex.common.entities.QuickList;
import com.telnerex.common.entities.QuickReply;
import com.telnerex.common.entities.RoomData;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.HttpResult;
import com.telnerex.common.third.im.ImConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送消息网络请求
 */
public class NoticeHttpModel extends BaseViewModel {
    private final String className = getClass().getName();

    public NoticeHttpModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<HttpInfo<NoticeList>> getNoticeTypes() {
        MutableLiveData<HttpInfo<NoticeList>> httpInfoMutableLiveData = new MutableLiveData<>();
        // PULL_LOADING fills the third LceLoading slot, unlike the Boolean first slot the login
        // calls use, so the view can show list-refresh progress.
        showLoading(new LceLoading(null, null, LceListLoading.PULL_LOADING, null));
        HttpRequest.getRaw("api/cms/message/type/list", new HttpResult<NoticeList>() {
            @Override
            public void onResult(HttpInfo<NoticeList> httpInfo) {
                showContent();
                httpInfoMutableLiveData.postValue(httpInfo);
            }
        });
        return httpInfoMutableLiveData;
    }

    /**
     * 获取快速回复模板列表
     */
    public LiveData<HttpInfo<QuickList<QuickReply>>> getQuickReplyList(int page, int limit) {
        // page and limit are turned into strings by concatenation, e.g. page 2, limit 10 sends
        // pageNum "2" and pageSize "10".
        Map map = new HashMap();
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + limit);
        MutableLiveData<HttpInfo<QuickList<QuickReply>>> httpInfoMutableLiveData = new MutableLiveData<>();
        HttpRequest.getWithParams("/api/saas/product/quick_reply/reply_list", map, new HttpResult<QuickList<QuickReply>>() {
            @Override
            public void onResult(HttpInfo<QuickList<QuickReply>> httpInfo) {
                httpInfoMutableLiveData.postValue(httpInfo);
            }
        });
        return httpInfoMutableLiveData;
    }

    /**
     * 创建房间
     */
    public LiveData<HttpInfo<RoomData>> createRoom(String doctorId, String orderId, String doctorName, String jsonMess) {
        // TextUtils.isEmpty covers both null and "", so either one makes roomInfo "xxx".
        if (TextUtils.isEmpty(doctorName)) doctorName = "xxx";
        MutableLiveData<HttpInfo<RoomData>> httpInfoMutableLiveData = new MutableLiveData<>();
        Map map = new HashMap();
        // The doctor's id goes out under the key userID, and the doctor name under roomInfo.
        map.put("userID", doctorId);
        map.put("orderId", orderId);
        map.put("roomInfo", doctorName);
        map.put("msg", jsonMess);
        HttpRequest.postJson("api/ucenter/im/rooms/create_room", map, new HttpResult<RoomData>() {
            @Override
            public void onResult(HttpInfo<RoomData> httpInfo) {
                httpInfoMutableLiveData.postValue(httpInfo);
            }
        });
        return httpInfoMutableLiveData;
    }

    /**
     * 发送消息
     */
    public LiveData<HttpInfo> sendMessage(String orderId) {
        MutableLiveData<HttpInfo> httpInfoMutableLiveData = new MutableLiveData<>();
        Map map = new HashMap();
        map.put("orderId", orderId);
        // source is always sent as the string "1".
        map.put("source", "1");
        HttpRequest.postJson("api/ucenter/im/rooms/send_message", map, new HttpResult<Object>() {
            @Override
            public void onResult(HttpInfo<Object> httpInfo) {
                httpInfoMutableLiveData.postValue(httpInfo);
            }
        });
        return httpInfoMutableLiveData;
    }

    /**
     * 发送视频指令
     */
    public LiveData<HttpInfo> sendVideoCommand(VideoCommand videoCommand) {
        MutableLiveData<HttpInfo> httpInfoMutableLiveData = new MutableLiveData<>();
        // The VideoCommand object itself is the JSON body. This is the endpoint
        // sendPatientBusinessMessage posts its map to.
        HttpRequest.postJson("/api/ucenter/video/business", videoCommand, new HttpResult<Object>() {
            @Override
            public void onResult(HttpInfo<Object> httpInfo) {
                httpInfoMutableLiveData.postValue(httpInfo);
            }
        });
        return httpInfoMutableLiveData;
    }

    /**
     * Delegates with sex and age both 0. It swaps the last two string arguments because the target
     * takes senderName before senderAvatar, so each value lands on the right parameter.
     */
    public LiveData<HttpInfo> sendBusinessMessage(String groupId, int businessType, String senderId
            , String orderId, String roomName, String senderAvatar, String senderName) {
        return sendPatientBusinessMessage(groupId, businessType, senderId, orderId,
                roomName,
                senderName, senderAvatar, 0, 0
        );
    }

    public LiveData<HttpInfo> sendPatientBusinessMessage(String groupId, int businessType, String senderId
            , String orderId, String roomName, String senderName, String senderAvatar, int sex, int age) {
        // The raw Map mixes value types: businessType, patientSex and patientAge go in as Integer,
        // the rest as String. roomName is sent under the key roomId.
        Map map = new HashMap();
        map.put("groupId", groupId);
        map.put("businessType", businessType);
        map.put("orderId", orderId);
        map.put("roomId", roomName);
        map.put("avatar", senderAvatar);
        map.put("senderName", senderName);
        map.put("senderId", senderId);
        // senderDeviceId comes from ImConstants.CLIENT_ID, not from the arguments.
        map.put("senderDeviceId", ImConstants.CLIENT_ID);


        // The sender's name and avatar are sent twice, also as patientName and patientAvatar, so
        // both key pairs always carry the same values.
        map.put("patientName", senderName);
        map.put("patientAvatar", senderAvatar);
        map.put("patientSex", sex);
        map.put("patientAge", age);
        MutableLiveData<HttpInfo> httpInfoMutableLiveData = new MutableLiveData<>();
        HttpRequest.postJson("/api/ucenter/video/business", map, new HttpResult<Object>() {
            @Override
            public void onResult(HttpInfo<Object> httpInfo) {
                httpInfoMutableLiveData.postValue(httpInfo);
            }
        });
        return httpInfoMutableLiveData;
    }

    /**
     * 添加快速回复
     */
    public LiveData<HttpInfo> addQuickReply(String content) {
        MutableLiveData<HttpInfo> httpInfoMutableLiveData = new MutableLiveData<>();
        Map map = new HashMap();
        map.put("content", content);
        HttpRequest.postJson("/api/saas/product/quick_reply/add", map, new HttpResult<Object>() {
            @Override
            public void onResult(HttpInfo<Object> httpInfo) {
                httpInfoMutableLiveData.postValue(httpInfo);
            }
        });
        return httpInfoMutableLiveData;
    }

    /**
     * 删除快速回复
     */
    public LiveData<HttpInfo> deleteQuickReply(String id) {
        MutableLiveData<HttpInfo> httpInfoMutableLiveData = new MutableLiveData<>();
        // The id is appended to the path with plain concatenation, with no encoding. A null id
        // turns into the text "null" in the URL.
        HttpRequest.get("/api/saas/product/quick_reply/delete/" + id, new HttpResult<Object>() {
            @Override
            public void onResult(HttpInfo<Object> httpInfo) {
                httpInfoMutableLiveData.postValue(httpInfo);
            }
        });
        return httpInfoMutableLiveData;
    }

    /**
     * 编辑快速回复
     */
    public LiveData<HttpInfo> editQuickReply(String content, int id) {
        // Unlike the add call, the id goes in as an Integer and the request uses PUT.
        Map map = new HashMap();
        map.put("content", content);
        map.put("id", id);
        MutableLiveData<HttpInfo> httpInfoMutableLiveData = new MutableLiveData<>();
        HttpRequest.putRequest("/api/saas/product/quick_reply/edit", map, new HttpResult<Object>() {
            @Override
            public void onResult(HttpInfo<Object> httpInfo) {
                httpInfoMutableLiveData.postValue(httpInfo);
            }
        });
        return httpInfoMutableLiveData;
    }

    public LiveData<HttpInfo<MessageList>> getMessageList(String sendType, String templateType, int page) {
        MutableLiveData<HttpInfo<MessageList>> httpInfoMutableLiveData = new MutableLiveData<>();
        Map map = new HashMap();
        map.put("sendType", sendType);
        map.put("templateType", templateType);
        // The page key here is "page", not "pageNum" as in getQuickReplyList. pageSize is fixed at
        // "20", so page 3 asks for items 41 to 60 if pages start at 1.
        map.put("page", "" + page);
        map.put("pageSize", "20");
        HttpRequest.getWithParams("api/cms/message/list", map, new HttpResult<MessageList>() {
            @Override
            public void onResult(HttpInfo<MessageList> httpInfo) {
                httpInfoMutableLiveData.postValue(httpInfo);
            }
        });
        return httpInfoMutableLiveData;
    }

}
