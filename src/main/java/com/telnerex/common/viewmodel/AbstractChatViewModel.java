/*
 * Drives network work for one chat conversation, whose kind is held in conversationType and set
 * through setConversationType before requests are built. refreshConversationInfo fetches session
 * details. It turns each returned hub record into a storage record through
 * parseConversationNetworkInfo, writes it into ConversationListStorage and posts a refresh event
 * for the message list. refreshPluginNew queries chat plugin settings and hands them to an
 * optional callback and to chatPluginInfoLiveData, paired with the input view that asked.
 * syncNoticeStatus aligns the local notification status with the server's flag, and checkMember
 * queries group membership; every request targets PlatformType.Micro and finishes in an HttpResult
 * callback.
 */
package com.telnerex.common.viewmodel;

import android.app.Application;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.ixsavan.wemay.lib.wmim_kit.base.proxy.InputView;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.type.MessageTypes;
import com.renvitec.frame.lce.LceLoading;
import com.renvitec.frame.viewmodel.BaseViewModel;
import com.telnerex.common.entities.ChatPluginInfo;
import com.telnerex.common.entities.ConversationListShowInfo;
import com.telnerex.common.entities.ConversationListStorageInfo;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.MessageConversationLabelInfo;
import com.telnerex.common.entities.WMEvents;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.HttpResult;
import com.telnerex.common.nets.PlatformType;
import com.telnerex.common.widget.DefaultInterface;
import com.telnerex.common.wmim.WmImSDK;
import com.telnerex.common.wmim.n.ConversationListStorage;
import com.telnerex.common.wmim.pipe.ConversationNetworkInfoThreadPipe;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 文件简述：会话相关viewmodel
 */
public class AbstractChatViewModel extends BaseViewModel {
    /**
     * Conversation kind that shapes request parameters. It starts at 1, and the code branches only
     * on 1 and 3, so any other value takes the fallback paths: empty id lists in
     * refreshConversationInfo and chatType "2" in refreshPluginNew.
     */
    private int conversationType = 1;

    public AbstractChatViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Static bridge so the anonymous HttpResult in refreshConversationInfo can reach the private
     * parser; it delegates to parseConversationNetworkInfo on the given view model.
     */
    public static final ConversationListStorageInfo convertHubInfo(AbstractChatViewModel viewModel, ConversationListShowInfo.HubInfo tempInfo) {
        return viewModel.parseConversationNetworkInfo(tempInfo);
    }

    /**
     * Asks the server to fill in details for one conversation. The id goes into groupIds when
     * conversationType is 3 and into targetIds when it is 1. For example, with type 1 and id "x"
     * the body is groupIds=[] and targetIds=["x"]; with any other type both lists are empty.
     */
    public final void refreshConversationInfo(@NotNull String targetId) {
        Intrinsics.checkNotNullParameter(targetId, "targetId");
        showLoading(new LceLoading(true, null, null, null, 14, null));
        HttpRequest.postJsonOnPlatform(
                "dprs/team_advice_group/patient/batchFillup",
                MapsKt.mapOf(new Pair[]{
                        TuplesKt.to("groupIds", this.conversationType == 3 ? CollectionsKt.listOf(targetId) : CollectionsKt.emptyList()),
                        TuplesKt.to("targetIds", this.conversationType == 1 ? CollectionsKt.listOf(targetId) : CollectionsKt.emptyList())
                }),
                new HttpResult<ConversationListShowInfo>() {
                    @Override
                    public void onResult(@Nullable HttpInfo<ConversationListShowInfo> httpInfo) {
                        // Content is restored before the success check, so the loading state also
                        // ends on failure and on a null result.
                        showContent();
                        if (httpInfo != null && httpInfo.isSuccess()) {
                            ConversationListShowInfo showInfo = httpInfo.info;
                            // Group entries are stored under their groupId with type 3. The event
                            // is posted after the storage call and carries the same record, so
                            // listeners get what was just stored.
                            if (showInfo != null && showInfo.groupIdWithHub != null) { //groupId的会话
                                Iterable<ConversationListShowInfo.HubInfo> iterable = showInfo.groupIdWithHub;
                                AbstractChatViewModel viewModel = AbstractChatViewModel.this;
                                Iterator iterator = iterable.iterator();
                                while (iterator.hasNext()) {
                                    ConversationListShowInfo.HubInfo hubInfo = (ConversationListShowInfo.HubInfo) iterator.next();
                                    Intrinsics.checkNotNullExpressionValue(hubInfo, "tempInfo");
                                    ConversationListStorageInfo storageInfo = AbstractChatViewModel.convertHubInfo(viewModel, hubInfo);
                                    ///修改会话状态
                                    ConversationListStorage.getInstance().removeConversationInfo(storageInfo.groupId, 3, storageInfo);
                                    ///刷新会话UI
                                    EventBus.getDefault().post(WMEvents.RefreshMessageFragment.obtain(storageInfo));
                                }
                            }
                            if (showInfo != null && showInfo.targetIdWithHub != null) {//targetId的会话
                                Iterable<ConversationListShowInfo.HubInfo> iterable2 = showInfo.targetIdWithHub;
                                AbstractChatViewModel viewModel = AbstractChatViewModel.this;
                                Iterator iterator = iterable2.iterator();
                                while (iterator.hasNext()) {
                                    ConversationListShowInfo.HubInfo hubInfo = (ConversationListShowInfo.HubInfo) iterator.next();
                                    Intrinsics.checkNotNullExpressionValue(hubInfo, "tempInfo");
                                    ConversationListStorageInfo storageInfo = AbstractChatViewModel.convertHubInfo(viewModel, hubInfo);
                                    // Single-chat entries are stored under targetId with type 1,
                                    // mirroring the group branch above.
                                    ConversationListStorage.getInstance().removeConversationInfo(storageInfo.targetId, 1, storageInfo);
                                    //更新会话UI
                                    EventBus.getDefault().post(WMEvents.RefreshMessageFragment.obtain(storageInfo));
                                }
                            }
                        }
                    }
                },
                PlatformType.Micro
        );
    }

    /**
     * Builds a new storage record from a hub record and stamps it with the current time, so each
     * refresh carries a new stamp. Tag ids are split by tag type: type "3" goes to institutionTag
     * and type "2" to businessTag. For tags [(3,a),(2,b),(3,c)] the result is institutionTag [a,c]
     * and businessTag [b], and tags of other types land in neither list.
     */
    private final ConversationListStorageInfo parseConversationNetworkInfo(ConversationListShowInfo.HubInfo tempInfo) {
        ConversationListStorageInfo storageInfo = new ConversationListStorageInfo();
        storageInfo.targetId = tempInfo.targetId;
        storageInfo.groupId = tempInfo.groupId;
        storageInfo.title = tempInfo.sessionTitle;
        storageInfo.url = tempInfo.avatar;
        storageInfo.followed = tempInfo.followed;
        storageInfo.stamp = System.currentTimeMillis();
        //tags
        ConversationNetworkInfoThreadPipe.Companion.conversionToConversationListStorageInfo(tempInfo.tags, storageInfo);
        //institutionTags
        Iterable institutionSource = tempInfo.tags;
        ArrayList institutionTags = null;
        // Null tags leave the list null at this point, and the check below replaces it with an
        // empty list, so institutionTag is never null.
        if (institutionSource != null) {
            ArrayList filtered = new ArrayList();
            for (Object tag : institutionSource) {
                if (Intrinsics.areEqual(((MessageConversationLabelInfo) tag).getTagType(), "3")) {
                    filtered.add(tag);
                }
            }
            // Initial capacity is the filtered count; ids are copied in tag order and duplicates
            // are kept.
            institutionTags = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            Iterator iterator = filtered.iterator();
            while (iterator.hasNext()) {
                institutionTags.add(((MessageConversationLabelInfo) iterator.next()).getTagId());
            }
        }
        if (institutionTags == null) {
            institutionTags = new ArrayList();
        }
        storageInfo.institutionTag = institutionTags;
        //businessTags
        Iterable businessSource = tempInfo.tags;
        ArrayList businessTags = null;
        if (businessSource != null) {
            ArrayList filtered = new ArrayList();
            for (Object tag : businessSource) {
                if (Intrinsics.areEqual(((MessageConversationLabelInfo) tag).getTagType(), "2")) {
                    filtered.add(tag);
                }
            }
            businessTags = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            Iterator iterator = filtered.iterator();
            while (iterator.hasNext()) {
                businessTags.add(((MessageConversationLabelInfo) iterator.next()).getTagId());
            }
        }
        // Same null fallback as for institution tags, so businessTag is never null either.
        if (businessTags == null) {
            businessTags = new ArrayList();
        }
        storageInfo.businessTag = businessTags;
        return storageInfo;
    }

    /**
     * Applies the default sourceType: when bit 2 of mask is set, the passed sourceType is replaced
     * by "2". A non-null handler throws UnsupportedOperationException before any request is made.
     */
    public static void refreshPluginNewDefault(AbstractChatViewModel viewModel, String targetId, String sourceType, DefaultInterface.ResultCallBack refreshPluginCallBack, InputView inputMethod, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshPluginNew");
        }
        viewModel.refreshPluginNew(targetId, (mask & 2) != 0 ? "2" : sourceType, refreshPluginCallBack, inputMethod);
    }

    // 接口获取会话插件信息
    public final void refreshPluginNew(@NotNull String targetId, @NotNull String sourceType, @Nullable DefaultInterface.ResultCallBack refreshPluginCallBack, @NotNull InputView inputMethod) {
        Intrinsics.checkNotNullParameter(targetId, "targetId");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        Intrinsics.checkNotNullParameter(inputMethod, "inputMethod");
        Map params = new ArrayMap();
        // chatType is "1" only for conversationType 1; every other type, including 3, sends "2".
        params.put("chatType", this.conversationType == 1 ? "1" : "2");
        params.put("targetId", targetId);
        params.put("sourceType", sourceType);
        HttpRequest.getWithParamsOnPlatform(
                "/dprs/chat_tool/patient/query",
                params,
                new HttpResult<ChatPluginInfo>() {
                    @Override
                    public void onResult(@Nullable HttpInfo<ChatPluginInfo> httpInfo) {
                        // On failure or a null result, neither the callback nor the LiveData
                        // fires, so observers keep the last posted value.
                        if (httpInfo != null && httpInfo.isSuccess()) {
                            if (refreshPluginCallBack != null) {
                                refreshPluginCallBack.callBack(httpInfo.info);
                            }
                            // The callback runs first, synchronously, while postValue delivers to
                            // observers later on the main thread. The pair lets observers apply
                            // the plugins to the input view that made the request.
                            getChatPluginInfoLiveData().postValue(new Pair<>(inputMethod, httpInfo.info));
                        }
                    }
                },
                PlatformType.Micro
        );
    }

    @MessageTypes.MessageTypeAnnotation
    public static void getConversationType$annotations() {

    }

    /**
     * Set this before calling the request methods, because each one reads the type when it builds
     * its parameters. Changing it later has no effect on requests already sent.
     */
    public final void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    /**
     * Queries the server's notification flag for this conversation as the current IM user, then
     * reads the local status through WmImSDK with conversation type 3.
     */
    public final void syncNoticeStatus(@NotNull String targetId) {
        Intrinsics.checkNotNullParameter(targetId, "targetId");
        HttpRequest.postJsonOnPlatform(
                "imcenter/msg/operate/notice/query",
                MapsKt.mapOf(
                        new Pair[]{TuplesKt.to("imUserId", WMIMManager.getInstance().getCurrentUserId(2)),
                                TuplesKt.to("targetId", targetId)}
                ),
                new HttpResult<Boolean>() {
                    @Override
                    public void onResult(@Nullable HttpInfo<Boolean> httpInfo) {
                        if (httpInfo != null && httpInfo.isSuccess()) {
                            // 获取当前会话的免打扰状态，做比对处理
                            WmImSDK.INSTANCE.getConversationNotificationStatus(targetId, 3, result -> {
                                // Local 1 with server true sets the local status to 0, and a local
                                // value other than 1 with server false sets it to 1. The other
                                // combinations leave the local status as it is, and a non-Integer
                                // result changes nothing.
                                if (result instanceof Integer) {
                                    if ((Integer) result == 1) {
                                        if (httpInfo.info) {
                                            WmImSDK.INSTANCE.setConversationNotificationStatus(targetId, 3, 0);
                                        }
                                    } else {
                                        if (!httpInfo.info) {
                                            WmImSDK.INSTANCE.setConversationNotificationStatus(targetId, 3, 1);
                                        }
                                    }
                                }
                            });
                        }
                    }
                },
                PlatformType.Micro
        );
    }

    /**
     * Sends a membership check for the current user in the group named by targetId.
     */
    public final void checkMember(@NotNull String targetId) {
        Intrinsics.checkNotNullParameter(targetId, "targetId");
        HttpRequest.getWithParamsOnPlatform(
                "imcenter/group/check_member",
                MapsKt.mapOf(new Pair[]{
                        TuplesKt.to("groupId", targetId),
                        TuplesKt.to("userId", WMIMManager.getInstance().getCurrentUserId(2))
                }),
                new HttpResult<Boolean>() {
                    @Override
                    public void onResult(@Nullable HttpInfo<Boolean> httpInfo) {

                    }
                },
                PlatformType.Micro
        );
    }

    /**
     * Holds the latest plugin result together with the input view it belongs to; only
     * refreshPluginNew writes to it.
     */
    @NotNull
    private final MutableLiveData<Pair<InputView, ChatPluginInfo>> chatPluginInfoLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Pair<InputView, ChatPluginInfo>> getChatPluginInfoLiveData() {
        return this.chatPluginInfoLiveData;
    }

    public final int getConversationType() {
        return this.conversationType;
    }

}
