package com.ixsavan.wemay.base.utils.task;

import com.ixsavan.wemay.base.utils.thread.ThreadUtils;

/**
 * 一个可执行的任务: 子类实现 execute 或 send, start 在后台线程执行
 */
public abstract class BaseTask {
    public void start() {
        ThreadUtils.execute(this::execute);
    }

    public void execute() {
        send();
    }

    public void send() {
    }
}
