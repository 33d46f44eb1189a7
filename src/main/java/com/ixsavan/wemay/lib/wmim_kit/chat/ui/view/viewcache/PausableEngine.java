package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.viewcache;

/**
 * 触发引擎
 * <ul>
 * <li>可停止</li>
 * <li>可恢复</li>
 * </ul>
 */
public interface PausableEngine {

    /**
     * 设置触发间隔
     *
     * @param interval 触发间隔ms
     */
    void setInterval(long interval);

    /**
     * 启动
     */
    void start();

    /** 停止 */
    void stop();

    /** 暂停 */
    void pause();

    /** 恢复暂停 */
    void resume();
}
