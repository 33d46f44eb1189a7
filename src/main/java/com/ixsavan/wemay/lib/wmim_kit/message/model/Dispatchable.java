package com.ixsavan.wemay.lib.wmim_kit.message.model;

/**
 * 可派遣任务接口
 *
 */
public interface Dispatchable {

    /**
     * 执行任务
     */
    void dispatch();

}
