package com.ixsavan.wemay.lib.wmim_kit.message.model;

/**
 * 可完成任务接口
 *
 */
public interface Completable {

    /**
     * 任务完成操作
     */
    void complete();

}
