/*
 * Terminal stage of a conversation pipeline: it takes the converted list, sorts it with
 * UIKitUtils.sortConversations and hands it to the ConversationListPresenter. With asyncRefresh
 * set, sorting and showConversations run in a task passed to ThreadUtils.runOnUiThread; otherwise
 * sorting and applyConversations run on the calling thread. transform returns null, so
 * AbstractPipe forwards nothing and any pipe linked after this one never runs.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.impl;

import com.ixsavan.wemay.base.utils.thread.ThreadUtils;
import com.ixsavan.wemay.lib.wmim_kit.conversation.ConversationListPresenter;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.AbstractPipe;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.PipeException;
import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationSortPipe extends AbstractPipe<List<ConversationInfo>, List<ConversationInfo>> {
    private static final String TAG = "e";
    private ConversationListPresenter conversationList;
    /**
     * Chooses between the posted path and the direct path in refreshConversations; setAsync can
     * change it later.
     */
    private boolean asyncRefresh;

    public ConversationSortPipe(ConversationListPresenter conversationList, boolean asyncRefresh) {
        this.conversationList = conversationList;
        this.asyncRefresh = asyncRefresh;
    }


    /**
     * Runs inside the task given to ThreadUtils.runOnUiThread, so the sort happens there as well,
     * not on the pipeline thread.
     */
    private void dispatchConversations(ArrayList<ConversationInfo> infoList) {
        List<ConversationInfo> sortinfo = UIKitUtils.sortConversations(infoList);
        conversationList.showConversations(sortinfo);
    }

    private List<ConversationInfo> sortConversations(List<ConversationInfo> infoList) {
        List<ConversationInfo> noTagList = new ArrayList<>();

        // 置顶
        List<ConversationInfo> topList = new ArrayList<>();

        // 全@me
        List<ConversationInfo> hasAllMsgList = new ArrayList<>();

        // 有@me
        List<ConversationInfo> hasMsgList = new ArrayList<>();

        for (int i = 0; i <= infoList.size() - 1; i++) {
            ConversationInfo info = infoList.get(i);

            switch (info.getAtMessageCount()) {
                case 1:
                    hasAllMsgList.add(info);
                    break;
                case 2:
                    hasMsgList.add(info);
                    break;
                case 0: // no @
                    if (info.isTop()) {
                        topList.add(info);
                    } else {
                        noTagList.add(info);
                    }
                    break;
            }
        }

        if (hasAllMsgList.size() > 1) {
            Collections.sort(hasAllMsgList);
        }
        if (hasMsgList.size() > 1) {
            Collections.sort(hasMsgList);
        }
        if (topList.size() > 1) {
            Collections.sort(topList);
        }
        List<ConversationInfo> totalTopList = new ArrayList<>();
        totalTopList.addAll(hasAllMsgList);
        totalTopList.addAll(topList);
        totalTopList.addAll(hasMsgList);

        if (noTagList.size() > 1) {
            Collections.sort(noTagList);
        }

        totalTopList.addAll(noTagList);
        return totalTopList;
    }

    @Override
    protected List<ConversationInfo> transform(List<ConversationInfo> val) throws PipeException {
        // All output reaches the presenter as a side effect of this call.
        refreshConversations(val);
        return null;
    }

    public void refreshConversations(List<ConversationInfo> conversations) {
        Logger.verbose(TAG, "onRefreshConversation conversations:" + conversations);
        // Without a presenter the batch is dropped without any log beyond the verbose line above.
        if (conversationList == null) {
            return;
        }

        // Copied into a new ArrayList so the posted task works on a snapshot that later changes to
        // the caller's list cannot affect.
        ArrayList<ConversationInfo> conversationDataList = new ArrayList<>(conversations);

        if (asyncRefresh) {
            ThreadUtils.runOnUiThread(() -> dispatchConversations(conversationDataList));
        } else {
            // The direct path calls applyConversations while the posted path calls
            // showConversations, so the two modes reach different presenter methods.
            conversationList.applyConversations(UIKitUtils.sortConversations(conversationDataList));
        }
    }

    /**
     * Affects only later refreshConversations calls; a task that is already posted still runs.
     */
    public void setAsync(boolean async) {
        this.asyncRefresh = async;
    }
}
