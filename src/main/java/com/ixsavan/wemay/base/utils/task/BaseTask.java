package com.ixsavan.wemay.base.utils.task;

/**
 * 一个可执行的任务
 */
public abstract class BaseTask {
    public abstract void execute();
}
