package com.ixsavan.wemay.lib.wmim_kit.conversation.adapter;

import com.ixsavan.wemay.lib.wmim_kit.conversation.ConversationListPresenter;

/**
 * reqTimeStamp is a long on success but a String on error, so the two callbacks cannot share one
 * value without converting it.
 */
public interface ConversationLoadListener {

    /**
     * 会话列表加载完成回调
     * @param isOnFirstPage 是否是第一页
     * @param reqTimeStamp 这次请求会话列表的时间
     * */
    void onLoaded(ConversationListPresenter presenter, boolean isOnFirstPage, long reqTimeStamp);

    /***
     *
     * 会话列表加载失败回调
     * @param errorMessage 错误信息
     * @param errorCode 错误码
     * @param reqTimeStamp 这次请求会话列表的时间
     */
    void onError(String errorMessage, int errorCode, String reqTimeStamp);
}
