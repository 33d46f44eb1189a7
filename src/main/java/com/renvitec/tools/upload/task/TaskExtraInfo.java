/*
 * Base type for extra task parameters; clone() returns Object's shallow field copy, or null when
 * CloneNotSupportedException is caught.
 */
package com.renvitec.tools.upload.task;

import androidx.annotation.NonNull;

/**
 * 任务的其他拓展参数
 */
public abstract class TaskExtraInfo implements Cloneable {

    @NonNull
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
