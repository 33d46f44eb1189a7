/*
 * Pipeline stage that fills a conversation list with avatar, title, tags and status taken from a
 * local cache or a batch network call. transform works only off the main thread. It drops items
 * with an empty id or an id starting with "system", then binds cached info straight onto items
 * found in ConversationListStorage, unless refreshInfo is set. For the remaining items it posts
 * one request with their group and target ids. It then blocks for up to 10 seconds while the
 * callback saves each returned HubInfo and binds it onto the matching item. The input list is
 * returned with its items changed in place.
 */
package com.telnerex.common.wmim.pipe;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ThreadUtils;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.AbstractPipe;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.ConversationListShowInfo;
import com.telnerex.common.entities.ConversationListStorageInfo;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.MessageConversationLabelInfo;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.HttpResult;
import com.telnerex.common.nets.PlatformType;
import com.telnerex.common.utils.UIUtils;
import com.telnerex.common.widget.CenterImageSpan;
import com.telnerex.common.wmim.n.ConversationListStorage;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * 会话列表：请求网络信息，用 多线程
 * @param refreshInfo 是否刷新数据，刷新就不用 本地缓存信息
 */
public final class ConversationNetworkInfoThreadPipe extends AbstractPipe<List<? extends ConversationInfo>, List<? extends ConversationInfo>> {
    /**
     * Holds the helper that splits labels into a status and two display tags.
     */
    public static final Companion Companion = new Companion();
    /**
     * When true, the cache lookup is skipped and every valid item is fetched from the network.
     */
    private final      boolean refreshInfo;

    public ConversationNetworkInfoThreadPipe() {
        this(false);
    }

    public ConversationNetworkInfoThreadPipe(boolean refreshInfo) {
        this.refreshInfo = refreshInfo;
    }


    /**
     * Static bridges that take the pipe instance explicitly, so the anonymous callback can reach
     * the private methods.
     */
    public static final void applyStorageInfo(ConversationNetworkInfoThreadPipe this_, ConversationInfo newinfo, ConversationListStorageInfo info) {
        this_.bindConversationUi(newinfo, info);
    }

    public static final ConversationListStorageInfo convertHubInfo(ConversationNetworkInfoThreadPipe this_, ConversationListShowInfo.HubInfo it) {
        return this_.parseConversationNetworkInfo(it);
    }

    /**
     * Copies cached or fetched info onto one list item: avatar, title (with a star when followed),
     * left and right tags, and status text with a matching style.
     */
    private final void bindConversationUi(ConversationInfo conversationInfo, ConversationListStorageInfo storageInfo) {
        conversationInfo.setAvatarUrl(storageInfo.url);
        SpannableString spannableString = new SpannableString(storageInfo.title);
        if (storageInfo.followed) {
            // Appends the placeholder "#%#" and swaps each occurrence for a star image span. For
            // example, "Ann" becomes "Ann#%#" with the span over indexes 3 to 6. A title that
            // already contains "#%#" gets a star there as well.
            spannableString = new SpannableString(storageInfo.title + "#%#");
            Matcher matcher = Pattern.compile("#%#").matcher(spannableString);
            while (matcher.find()) {
                Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), R.mipmap.ic_star);
                // Bounds run from 4dp to 18dp horizontally and 0 to 14dp vertically, so the star
                // is 14dp square with a 4dp gap before it.
                drawable.setBounds(UIUtils.dp2px(4.0F), 0, UIUtils.dp2px(18.0F), UIUtils.dp2px(14.0F));
                spannableString.setSpan(new CenterImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        conversationInfo.setTitle(spannableString);
        conversationInfo.setTagTextLeft(storageInfo.labelFirst);
        conversationInfo.setTagTextRight(storageInfo.labelSecond);
        // A null status is stored as "" so the comparison below always has a string.
        conversationInfo.setStatusText(storageInfo.status == null ? "" : storageInfo.status);
        // Only the exact status text "待回复" gets the reply style. Every other status, including
        // empty, gets the default style.
        if (Intrinsics.areEqual(conversationInfo.getStatusText(), "待回复")) {
            conversationInfo.setStatusStyleResId(R.style.conversationListStatusReply);
        } else {
            conversationInfo.setStatusStyleResId(R.style.conversationListStatusDefault);
        }
    }

    /**
     * Builds a cache record from one network HubInfo and stamps it with the current time.
     */
    private final ConversationListStorageInfo parseConversationNetworkInfo(ConversationListShowInfo.HubInfo it) {
        ConversationListStorageInfo newinfo = new ConversationListStorageInfo();
        newinfo.targetId = it.targetId;
        newinfo.groupId = it.groupId;
        newinfo.title = it.sessionTitle;
        newinfo.url = it.avatar;
        newinfo.followed = it.followed;
        newinfo.stamp = System.currentTimeMillis();

        // Status and labels are set only when tags exist. Otherwise they keep the defaults of a
        // fresh ConversationListStorageInfo.
        if (it.tags != null && !it.tags.isEmpty()) {
            Companion.conversionToConversationListStorageInfo(it.tags, newinfo);
        }

        // Type "3" tag ids go to institutionTag and type "2" ids to businessTag, and null tags
        // give empty lists. Example: tags (2,a), (3,b), (3,c) give businessTag [a] and
        // institutionTag [b, c].
        ArrayList<String> tag3ListL = it.tags != null ? new ArrayList() : null;
        if (tag3ListL != null) {
            for (MessageConversationLabelInfo tag : it.tags) {
                if (Intrinsics.areEqual(tag.getTagType(), "3")) {
                    tag3ListL.add(tag.getTagId());
                }
            }
        }
        newinfo.institutionTag = tag3ListL != null ? tag3ListL : new ArrayList();

        ArrayList<String> tag2ListL = it.tags != null ? new ArrayList() : null;
        if (tag2ListL != null) {
            for (MessageConversationLabelInfo tag : it.tags) {
                if (Intrinsics.areEqual(tag.getTagType(), "2")) {
                    tag2ListL.add(tag.getTagId());
                }
            }
        }
        newinfo.businessTag = tag2ListL != null ? tag2ListL : new ArrayList();
        return newinfo;
    }

    @Override
    protected List<ConversationInfo> transform(List<? extends ConversationInfo> input) {
        // The method blocks on a wait further down, so on the main thread the input is returned
        // untouched. A null input becomes an empty list.
        if (ThreadUtils.isMainThread() || (input == null || input.isEmpty())) {
            return input == null ? CollectionsKt.emptyList() : (List<ConversationInfo>) input;
        }
        List<ConversationInfo> tempValInputL = input.stream().filter((m) -> {
            return !TextUtils.isEmpty((CharSequence) m.getUniqueId()) && !m.getUniqueId().startsWith("system");
        }).collect(Collectors.toList());
        // This filter has a side effect: items found in the cache are bound immediately and
        // dropped from the fetch list.
        List<ConversationInfo> tempNeedNetworkInfoL = tempValInputL.stream().filter((m) -> {
            boolean result;
            if (this.refreshInfo) {
                result = true;
            } else {
                ConversationListStorageInfo info = ConversationListStorage.getInstance().getConversationInfo(m.getUniqueId(), m.getConversationType());
                if (info != null) {
                    bindConversationUi(m, info);
                }

                result = info == null;
            }

            return result;
        }).collect(Collectors.toList());
        // Everything came from the cache, so no request is made.
        if (tempNeedNetworkInfoL == null || tempNeedNetworkInfoL.isEmpty())
            return (List<ConversationInfo>) input;
        List<ConversationInfo> tempNeedNetworkInfo = tempNeedNetworkInfoL;
        // The lock is a new local object on each call. The request is posted while the monitor is
        // held, so a callback on another thread waits at its synchronized block until wait
        // releases the monitor, and its notify cannot be missed.
        java.lang.Object lock = new java.lang.Object();
        synchronized (lock) {
            HashMap<String, java.lang.Object> reParam = new LinkedHashMap<>();
            // Type 3 ids go in groupIds and type 1 ids in targetIds. Items of any other type are
            // fetched in neither list and stay unbound.
            reParam.put("groupIds", tempNeedNetworkInfoL.stream().filter((it) -> {
                return it.getConversationType() == 3;
            }).map((it) -> {
                return it.getUniqueId();
            }).collect(Collectors.toList()));
            reParam.put("targetIds", tempNeedNetworkInfoL.stream().filter((it) -> {
                return it.getConversationType() == 1;
            }).map((it) -> {
                return it.getUniqueId();
            }).collect(Collectors.toList()));
            HttpRequest.postJsonOnPlatform("dprs/team_advice_group/patient/batchFillup", reParam, new HttpResult<ConversationListShowInfo>() {

                @Override
                public void onResult(HttpInfo<ConversationListShowInfo> info) {
                    // On failure or an empty body nothing is bound, but the notify below still
                    // runs and frees the waiting thread at once.
                    if (info != null && info.isSuccess() && info.info != null) {
                        ConversationListShowInfo result = info.info;
                        Iterable<ConversationListShowInfo.HubInfo> hubInfos = result.groupIdWithHub;
                        for (ConversationListShowInfo.HubInfo tempInfo : hubInfos) {
                            ConversationListStorageInfo newinfo = convertHubInfo(ConversationNetworkInfoThreadPipe.this, tempInfo);
                            // Saved under type 3, so the storage keys it by groupId, and
                            // getConversationInfo will find it on the next pass.
                            ConversationListStorage.getInstance().saveConversationInfo(newinfo.groupId, 3, newinfo);
                            ConversationInfo ifo = tempNeedNetworkInfo.stream()
                                    .filter((it) -> it.getConversationType() == 3 && Intrinsics.areEqual(it.getUniqueId(), newinfo.groupId))
                                    .findFirst()
                                    .orElse(null);
                            if (ifo == null)
                                continue;
                            applyStorageInfo(ConversationNetworkInfoThreadPipe.this, ifo, newinfo);
                        }
                        Iterable<ConversationListShowInfo.HubInfo> targetInfos = result.targetIdWithHub;
                        for (ConversationListShowInfo.HubInfo tempInfo : targetInfos) {
                            ConversationListStorageInfo newinfo = convertHubInfo(ConversationNetworkInfoThreadPipe.this, tempInfo);
                            ConversationListStorage.getInstance().saveConversationInfo(newinfo.targetId, 1, newinfo);
                            // Targets are matched against the whole input, whereas groups were
                            // matched only against the items that needed fetching.
                            ConversationInfo element = input
                                    .stream()
                                    .filter((it) -> it.getConversationType() == 1 && Intrinsics.areEqual(it.getUniqueId(), newinfo.targetId))
                                    .findFirst()
                                    .orElse(null);
                            if (element != null) {
                                applyStorageInfo(ConversationNetworkInfoThreadPipe.this, element, newinfo);
                            }
                        }
                    }
                    // Wakes the thread waiting in transform once every result has been saved and
                    // bound.
                    synchronized (lock) {
                        lock.notify();
                    }
                }
            }, PlatformType.Micro);

            try {
                java.lang.Object object = lock;
                long timeout = 10000L;
                // Waits at most 10000 ms. If the callback is later, transform returns the input
                // with the fetched items unfilled, and the late callback still saves and binds
                // them.
                object.wait(timeout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return (List<ConversationInfo>) input;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void conversionToConversationListStorageInfo(ArrayList<MessageConversationLabelInfo> labelInfos, ConversationListStorageInfo storageInfo) {
            ArrayList tags2 = new ArrayList();
            ArrayList tags3 = new ArrayList();
            for (MessageConversationLabelInfo label : labelInfos) {
                if ("2".equals(label.getTagType())) tags2.add(label);
                if ("3".equals(label.getTagType())) tags3.add(label);
            }
            // The first type "2" tag name becomes the status, or "" when there is none.
            String status = tags2.isEmpty() ? null : ((MessageConversationLabelInfo) tags2.get(0)).getTagName();
            storageInfo.status = status == null ? "" : status;
            // No type "3" tags clears both labels. A single tag sets only labelFirst and leaves
            // labelSecond as it was, and any tags past the second are ignored.
            if (tags3.isEmpty()) {
                storageInfo.labelFirst = "";
                storageInfo.labelSecond = "";
            } else {
                if (tags3.size() > 0) {
                    storageInfo.labelFirst = ((MessageConversationLabelInfo) tags3.get(0)).getTagName();
                }

                if (tags3.size() > 1) {
                    storageInfo.labelSecond = ((MessageConversationLabelInfo) tags3.get(1)).getTagName();
                }
            }

        }
    }
}
