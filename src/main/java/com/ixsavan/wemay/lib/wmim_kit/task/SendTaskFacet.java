/*
 * Builds and starts send tasks for five message kinds: custom, emoji, image, phonic and text. Each
 * create method passes its constructor call as a SendTaskFactory lambda to the shared startTask,
 * which starts the task before returning it. Unlike the delete and revoke facades, it registers no
 * specs and dispatches nothing.
 */
package com.ixsavan.wemay.lib.wmim_kit.task;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendListener;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.task.send.SendCustomMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.task.send.SendEmojiMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.task.send.SendImageMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.task.send.SendMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.task.send.SendPhonicMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.task.send.SendTextMessageTask;

public abstract class SendTaskFacet {
    
    private static final String TAG = "SendTaskFacet";
    private static final boolean DEBUG = false;
    
    private SendTaskFacet() {
    }

    /*
    创建并启动一个任务
     */
    public static SendMessageTask createCustomSendTask(MessageSendStruct sendStruct, MessageSendListener messageListener) {

        // The struct and listener are handed to the task's constructor as they are; the listener
        // gets the send outcome.
        return startTask(() -> new SendCustomMessageTask(sendStruct,messageListener));
    }

    public static SendMessageTask createEmojiSendTask(MessageSendStruct sendStruct, MessageSendListener messageListener) {

        return startTask(() -> new SendEmojiMessageTask(sendStruct,messageListener));
    }

    public static SendMessageTask createImageSendTask(MessageSendStruct sendStruct, MessageSendListener messageListener) {

        return startTask(() -> new SendImageMessageTask(sendStruct,messageListener));
    }
    
    
    // 启动任务
    private static SendMessageTask startTask(SendTaskFactory factory) {
        // start() runs before the return, so callers get a task that has already been started and
        // must not start it again.
        SendMessageTask t = factory.create();
        t.start();
        return t;
    }

    private interface SendTaskFactory {
        /**
         * Lets each create method pass its own constructor call into the shared startTask.
         */
        SendMessageTask create();
    }


    public static SendMessageTask createPhonicSendTask(MessageSendStruct sendStruct, MessageSendListener messageListener) {
        // Phonic sends take the same create-then-start path.
        return startTask(() -> new SendPhonicMessageTask(sendStruct,messageListener));
    }

    public static SendMessageTask createTextSendTask(MessageSendStruct sendStruct, MessageSendListener messageListener) {
        // Text sends follow it too, returning the task so callers can keep a reference to it.
        return startTask(() -> new SendTextMessageTask(sendStruct,messageListener));
    }

}
