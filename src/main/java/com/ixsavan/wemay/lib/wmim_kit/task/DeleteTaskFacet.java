/*
 * The entry point for deleting messages. dispatchDelete sends a message to the DeleteSpec for its
 * element type, and five create methods (custom, emoji, image, phonic, text) each build and start
 * one delete task. The static block runs on the first use of any static member, so the specs exist
 * before dispatchDelete does its first lookup. Every create method passes a constructor call as a
 * DeleteTaskFactory lambda to the shared startTask, so each returned task has already been
 * started.
 */
package com.ixsavan.wemay.lib.wmim_kit.task;

import com.ixsavan.wemay.lib.wmim_kit.base.delete.spec.DeleteCustomMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.spec.DeleteEmojiMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.spec.DeleteImageMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.spec.DeleteNoneMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.spec.DeletePhonicMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.spec.DeleteSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.spec.DeleteTextMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.spec.DeleteTipsMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.spec.DeleteUnknownMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.DeleteStruct;
import com.ixsavan.wemay.lib.wmim_kit.delete.AbstractDeleteMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.delete.DeleteCustomMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.delete.DeleteEmojiMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.delete.DeleteImageMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.delete.DeletePhonicMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.delete.DeleteTextMessageTask;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public abstract class DeleteTaskFacet {
    
    private static final String TAG = "DeleteTaskFacet";
    private static final boolean DEBUG = false;
    
    private DeleteTaskFacet() {
    
    }
    
    
    /**
     * 注册各消息类型的删除处理
     */
    static {
        // The spec instances are not kept; only the act of constructing them matters here.
        new DeleteTextMessageSpec();
        new DeleteEmojiMessageSpec();
    
        new DeleteImageMessageSpec();
        new DeletePhonicMessageSpec();
    
        new DeleteCustomMessageSpec();
        new DeleteNoneMessageSpec();
    
        new DeleteTipsMessageSpec();
        new DeleteUnknownMessageSpec();
    }
    
    public static void dispatchDelete(WMMessage wm) {
        try {
            // Any exception here, including one caused by a null message or a null lookup result,
            // is caught and only printed, so the caller is never told the delete failed.
            DeleteSpec.SPECS.get(wm.getMessage().getElemType()).deleteMessage(wm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    创建并启动一个任务
     */
    public static AbstractDeleteMessageTask createCustomDeleteTask(DeleteStruct deleteStruct, ResultCallback<WMMessage> callback) {

        // The lambda delays construction so that startTask both creates and starts the task; the
        // struct and callback go to the task unchanged.
        return startTask(() -> new DeleteCustomMessageTask(deleteStruct,callback));
    }

    public static AbstractDeleteMessageTask createEmojiDeleteTask(DeleteStruct deleteStruct, ResultCallback<WMMessage> callback) {

        return startTask(() -> new DeleteEmojiMessageTask(deleteStruct,callback));
    }

    public static AbstractDeleteMessageTask createImageDeleteTask(DeleteStruct deleteStruct, ResultCallback<WMMessage> callback) {

        return startTask(() -> new DeleteImageMessageTask(deleteStruct,callback));
    }
    
    
    // 启动任务
    private static AbstractDeleteMessageTask startTask(DeleteTaskFactory factory) {
        // start() is called before the task is returned, so callers get a task that has already
        // been started and must not start it again.
        AbstractDeleteMessageTask t = factory.create();
        t.start();
        return t;
    }

    /**
     * Lets each create method hand its own constructor call to the shared startTask.
     */
    private interface DeleteTaskFactory {
        AbstractDeleteMessageTask create();
    }


    public static AbstractDeleteMessageTask createPhonicDeleteTask(DeleteStruct deleteStruct, ResultCallback<WMMessage> callback) {
        // Phonic deletes take the same create-then-start path.
        return startTask(() -> new DeletePhonicMessageTask(deleteStruct,callback));
    }

    public static AbstractDeleteMessageTask createTextDeleteTask(DeleteStruct deleteStruct, ResultCallback<WMMessage> callback) {
        // Text deletes take the same path; the caller's callback is passed through as given.
        return startTask(() -> new DeleteTextMessageTask(deleteStruct,callback));
    }

}
