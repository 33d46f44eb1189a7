/*
 * Drives repeated progress events for one message being sent. Each tick publishes "onProgress"
 * with the send struct, the message and a counter on TopicBus.
 */
package com.ixsavan.wemay.lib.wmim_kit.base;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.message.TopicBus;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

import java.util.List;

public class ProgressTracker {

    private static final String TAG = "ProgressUITest";

    private static final boolean DEBUG = false;

    private RawMessage message;

    private PeriodicTask ticker;

    private int progressCount;

    private void reportProgress(String header, List topics, MessageSendStruct progress, RawMessage message) {
        // The counter goes up by one per tick: it is 0 on the first post and 3 about three seconds
        // later.
        TopicBus.INSTANCE.publishToTopics(header, topics, "onProgress", progress, message, progressCount++);
    }

    public void startProgress(String header, List<String> topics, MessageSendStruct message, RawMessage rawMessage) {
        // A repeat call for the same message changes nothing. A different message cancels the old
        // ticker and resets the count to 0.
        if(rawMessage != this.message) {
            progressCount = 0;
            if(ticker != null) {
                ticker.cancel();
            }
            ticker = PeriodicTask.create(() -> reportProgress(header, topics, message, rawMessage));
            ticker.start();
            this.message = rawMessage;
        }
    }
}
