/*
 * Sends one instant message through the SDK's extra manager and reports each stage to a listener.
 * The constructor copies the type, description, raw message, sender and receiver from the send
 * context into a State and notifies the listener right away. Subclasses supply the raw message
 * through createMessageSpec, which runs during construction. send() passes those values to the
 * SDK, and its callback updates the raw message status and the context's sending flag on success,
 * final error or progress, retrying failed sends while the shared counter allows.
 */
package com.ixsavan.wemay.lib.wmim_kit.task.send;

import com.ixsavan.wemay.base.utils.task.BaseTask;
import com.ixsavan.wemay.lib.wmim_kit.base.conversation.spec.ConversationSpecFacet;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendListener;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.task.send.spec.CustomSendSpec;
import com.ixsavan.wemay.lib.wmim_kit.task.send.spec.EmojiSendSpec;
import com.ixsavan.wemay.lib.wmim_kit.task.send.spec.ImageSendSpec;
import com.ixsavan.wemay.lib.wmim_kit.task.send.spec.PhonicSendSpec;
import com.ixsavan.wemay.lib.wmim_kit.task.send.spec.SendMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.task.send.spec.TextSendSpec;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.SendCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * AbstractSendMessageTask
 */
public abstract class SendMessageTask extends BaseTask {
    private static final String TAG = "AbstractSendMessageTask";
    private static final boolean DEBUG = false;

    static {
        // Builds each send spec once when this class first loads; the instances are discarded, so
        // any effect comes only from their constructors.
        new TextSendSpec();
        new ImageSendSpec();
        new PhonicSendSpec();
        new EmojiSendSpec();
        new CustomSendSpec();
    }

    private final MessageSendStruct context;
    private final SendMessageSpec.State state;
    /**
     * Starts at 1, and canRetry decrements before comparing, so the first error takes it to 0 and
     * returns false, meaning no resend happens from this value.
     */
    private final AtomicInteger retriesLeft = new AtomicInteger(1);

    protected SendMessageTask(MessageSendStruct context, MessageSendListener listener) {
        this.context = context;

        MessageBase message = context.getTarget();
        state = new SendMessageSpec.State();
        state.type = message.getType();
        state.describe = ConversationSpecFacet.describeModel(message);
        // Called from the constructor before subclass fields are initialized, so implementations
        // should rely only on the context argument.
        state.rawMessage = createMessageSpec(context);
        state.sender = message.getSender();
        state.receiver = message.getReceiver();
        state.listener = listener;
        // Fires before any send attempt, so the listener sees the raw message before it has any
        // SDK result; the listener must not be null here.
        listener.onSend(context,state.rawMessage);
    }

    protected abstract RawMessage createMessageSpec(MessageSendStruct context);

    private boolean canRetry() {
        return retriesLeft.decrementAndGet() > 0;
    }

    @Override
    public void send() {
        final int type = state.type;
        final String describe = state.describe;
        final RawMessage rawMessage = state.rawMessage;
        final String from = state.sender;
        final String to = state.receiver;
        final MessageSendListener listener = state.listener;

        // A send() re-entered from onError reuses the same State values, so every attempt sends
        // identical content and addressing.
        WMIMManager.getExtraManager().sendMessage(type, rawMessage.getMessage2(), describe,
                from, to, new SendCallback<WMMessage>() {
                    @Override
                    public void onSuccess(WMMessage value) {
                        rawMessage.setStatus(SendStatus.SUCCESS);
                        // The same SDK message is passed as both arguments.
                        rawMessage.setMessages(value, value);

                        // Clears the sending flag and stores the delivered message before the
                        // listener runs, so the listener sees the finished state.
                        context.setSending(false);
                        context.updateMessage(value);
                        if (listener != null) {
                            listener.onSuccess(context, rawMessage,value);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // A retry issues a fresh SDK request with a new callback, sharing only the
                        // retry counter.
                        if (canRetry()) {
                            send();
                        } else {
                            rawMessage.setStatus(SendStatus.FAIL);
                            context.setSending(false);
                            if (listener != null) {
                                listener.onError(context, rawMessage, code, message);
                            }
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Each progress report sets the status back to SEND.
                        rawMessage.setStatus(SendStatus.SEND);
                        if (listener != null) {
                            listener.onProgress(context, rawMessage, progress);
                        }
                    }
                });
    }
}
