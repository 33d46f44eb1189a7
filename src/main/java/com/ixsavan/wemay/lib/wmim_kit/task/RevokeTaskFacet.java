/*
 * The entry point for revoking messages. dispatchRevoke finds the RevokeSpec for a message's
 * element type and calls its revoke, and five create methods (custom, emoji, image, phonic, text)
 * each build a revoke task and start it at once. The static block runs when the class first
 * initializes, which happens on the first call to any static method, so spec construction always
 * comes before dispatchRevoke's first lookup. Each create method passes its constructor call as a
 * RevokeTaskFactory lambda to one shared startTask, which starts the task before returning it.
 */
package com.ixsavan.wemay.lib.wmim_kit.task;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec.RevokeCustomMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec.RevokeEmojiMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec.RevokeImageMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec.RevokeNoneMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec.RevokePhonicMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec.RevokeSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec.RevokeTextMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec.RevokeTipsMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec.RevokeUnknownMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.revoke.AbstractRevokeMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.revoke.RevokeCustomMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.revoke.RevokeEmojiMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.revoke.RevokeImageMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.revoke.RevokePhonicMessageTask;
import com.ixsavan.wemay.lib.wmim_kit.revoke.RevokeTextMessageTask;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public abstract class RevokeTaskFacet {
    
    private static final String TAG = "RevokeTaskFacet";
    private static final boolean DEBUG = false;
    
    private RevokeTaskFacet() {
    }
    
    
    /**
     * 注册各消息类型的撤销处理
     */
    static {
    
        // These objects are made only for what their constructors do; no reference to them is
        // kept.
        new RevokeTextMessageSpec();
        new RevokeEmojiMessageSpec();
        
        new RevokeImageMessageSpec();
        new RevokePhonicMessageSpec();
        
        new RevokeCustomMessageSpec();
        new RevokeNoneMessageSpec();
        
        new RevokeTipsMessageSpec();
        new RevokeUnknownMessageSpec();
    }
    
    public static void dispatchRevoke(WMMessage wm) {
        try {
            // A failure anywhere in this chain, such as a null message, a null spec or an
            // exception from revoke, is caught and printed, and the caller gets no signal of it.
            RevokeSpec.SPECS.get(wm.getMessage().getElemType()).revoke(wm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    创建并启动一个任务
     */
    public static AbstractRevokeMessageTask createCustomRevokeTask(MessageRevokeStruct revokeStruct, ResultCallback<WMMessage> callback) {

        // The MessageRevokeStruct and callback are captured by the lambda and given to the task's
        // constructor as they are.
        return startTask(() -> new RevokeCustomMessageTask(revokeStruct,callback));
    }

    public static AbstractRevokeMessageTask createEmojiRevokeTask(MessageRevokeStruct revokeStruct, ResultCallback<WMMessage> callback) {

        return startTask(() -> new RevokeEmojiMessageTask(revokeStruct,callback));
    }

    public static AbstractRevokeMessageTask createImageRevokeTask(MessageRevokeStruct revokeStruct, ResultCallback<WMMessage> callback) {

        return startTask(() -> new RevokeImageMessageTask(revokeStruct,callback));
    }
    
    
    // 启动任务
    private static AbstractRevokeMessageTask startTask(RevokeTaskFactory factory) {
        // The task is started before it is returned, so callers receive a task that has already
        // been started.
        AbstractRevokeMessageTask t = factory.create();
        t.start();
        return t;
    }

    /**
     * A private factory type, so that each create method can hand its constructor call to
     * startTask.
     */
    private interface RevokeTaskFactory {
        AbstractRevokeMessageTask create();
    }


    public static AbstractRevokeMessageTask createPhonicRevokeTask(MessageRevokeStruct revokeStruct, ResultCallback<WMMessage> callback) {
        // Phonic revokes follow the same create-then-start path.
        return startTask(() -> new RevokePhonicMessageTask(revokeStruct,callback));
    }

    public static AbstractRevokeMessageTask createTextRevokeTask(MessageRevokeStruct revokeStruct, ResultCallback<WMMessage> callback) {
        // Text revokes follow it too; the returned task lets callers keep a reference after it has
        // started.
        return startTask(() -> new RevokeTextMessageTask(revokeStruct,callback));
    }

}
