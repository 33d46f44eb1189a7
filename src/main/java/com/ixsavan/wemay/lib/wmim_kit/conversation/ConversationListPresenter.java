package com.ixsavan.wemay.lib.wmim_kit.conversation;

import com.ixsavan.wemay.lib.wmim_kit.conversation.adapter.ConversationAdapter;
import com.ixsavan.wemay.lib.wmim_kit.conversation.adapter.ConversationDataSource;
import com.ixsavan.wemay.lib.wmim_kit.conversation.adapter.ConversationLoadListener;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.Pipe;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.impl.ConversationInfoPipe;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.impl.ConversationSortPipe;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.impl.ListPipeline;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 会话列表数据：从 IM 取会话，经 pipe 链（转换 → 自定义 pipe → 排序）后交给列表
 */
public class ConversationListPresenter implements ConversationDataSource {
    private static final int PAGE_SIZE = 100;
    /** pipe 链在这个线程上跑：网络补全信息的 pipe 会阻塞等待 */
    private static final ExecutorService PIPE_THREAD = Executors.newSingleThreadExecutor();

    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private final ListPipeline<List<MessageBase>, List<ConversationInfo>> pipeline = new ListPipeline<>();
    private ConversationAdapter adapter;
    private ConversationLoadListener loadListener;
    private long reqTimeStamp;

    public ConversationListPresenter() {
        pipeline.addFirst(new ConversationInfoPipe(this));
        pipeline.append(new ConversationSortPipe(this, true));
    }

    /** 在排序之前加入的 pipe */
    public void addListPipe(Pipe<?, ?> pipe) {
        pipeline.insertBeforeTail(pipe);
    }

    public void setLoadListener(ConversationLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void loadConversation() {
        long req = System.currentTimeMillis();
        reqTimeStamp = req;
        WMIMManager.getMessageManager().loadConversations(0, PAGE_SIZE, new ResultCallback<com.ixsavan.wemay.lib.wmim_sdk.model.ConversationInfo>() {
            @Override
            public void onSuccess(com.ixsavan.wemay.lib.wmim_sdk.model.ConversationInfo result) {
                List<MessageBase> conversations = new ArrayList<>(result.conversations);
                PIPE_THREAD.execute(() -> {
                    try {
                        pipeline.process(conversations);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                if (loadListener != null) loadListener.onError(desc, code, String.valueOf(req));
            }
        });
    }

    /** 排序后的会话（主线程） */
    public void showConversations(List<ConversationInfo> conversations) {
        dataSource.clear();
        dataSource.addAll(conversations);
        long unread = 0;
        for (ConversationInfo info : conversations) unread += info.getUnreadCount();
        ConversationManager.getInstance().setTotalUnreadCount(unread);
        if (adapter != null) adapter.notifyDataSetChanged();
        if (loadListener != null) loadListener.onLoaded(this, true, reqTimeStamp);
    }

    public void applyConversations(List<ConversationInfo> conversations) {
        showConversations(conversations);
    }

    @Override
    public void setAdapter(ConversationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    @Override
    public boolean addConversations(List<ConversationInfo> conversations) {
        dataSource.addAll(conversations);
        if (adapter != null) adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean updateConversations(List<ConversationInfo> conversations) {
        for (ConversationInfo update : conversations) {
            for (int i = 0; i < dataSource.size(); i++) {
                if (dataSource.get(i).getUniqueId().equals(update.getUniqueId())) dataSource.set(i, update);
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean deleteConversations(List<ConversationInfo> conversations) {
        boolean removed = dataSource.removeAll(conversations);
        if (adapter != null) adapter.notifyDataSetChanged();
        return removed;
    }
}
