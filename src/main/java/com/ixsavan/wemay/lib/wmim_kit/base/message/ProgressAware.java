package com.ixsavan.wemay.lib.wmim_kit.base.message;

/**
 * Adds an integer progress value to a conversation provider.
 */
public interface ProgressAware extends ConversationProvider {

    /**
     * 获取进度
     */
    int progress();
}
