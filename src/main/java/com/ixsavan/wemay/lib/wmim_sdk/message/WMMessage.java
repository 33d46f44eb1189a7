/*
 * Wraps an IMessage from the underlying IM layer together with SDK-side flags, a numeric type and
 * a fallback sequence number. The no-argument constructor wraps a new empty Rong message, the
 * IMessage constructor wraps the given one, and the long constructor wraps nothing. Sequence reads
 * and writes prefer the wrapped message and use the local seq field only when no message is
 * wrapped.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

import com.ixsavan.wemay.lib.wmim_sdk.impl.rong.RongMessageWrapper;

import io.rong.imlib.model.Message;

@SuppressWarnings("ALL")
public class WMMessage {
    /**
     * wm message default type
     */
    public static final int WM_ELEM_TYPE_NONE = 0;//Message type is not set
    public static final int WM_ELEM_TYPE_TEXT = 1;//Text message
    public static final int WM_ELEM_TYPE_CUSTOM = 2;//Custom message
    public static final int WM_ELEM_TYPE_IMAGE = 3;//Picture message
    public static final int WM_ELEM_TYPE_SOUND = 4;//Voice message
    public static final int WM_ELEM_TYPE_VIDEO = 5;//Video message
    public static final int WM_ELEM_TYPE_FILE = 6;//File message
    public static final int WM_ELEM_TYPE_LOCATION = 7;//Position message
    public static final int WM_ELEM_TYPE_FACE = 8;//Face message

    /**
     * the real message refer
     */
    private IMessage message;

    private boolean isAdded = false;
    private boolean isAVChatRoomMessage = false;

    /**
     * Fallback sequence number, read only when message is null.
     */
    private long seq;

    private int type;

    public WMMessage() {
        /**
         * wrap an empty Rong message
         */
        message = new RongMessageWrapper(new Message());
    }

    public IMessage getMessage() {
        return message;
    }

    /**
     * With a wrapped message the result always comes from it, so a value stored by setSeq is not
     * seen until the message is set to null.
     */
    public long getSeq() {
        if (null != getMessage()) {
            return getMessage().getSeq();
        } else {
            return seq;
        }
    }

    public int getType() {
        return type;
    }

    public boolean isAVChatRoomMessage() {
        return isAVChatRoomMessage;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAVChatRoomMessage(boolean AVChatRoomMessage) {
        isAVChatRoomMessage = AVChatRoomMessage;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * When a message is wrapped, the argument is discarded and the wrapped message's current seq
     * is copied instead.
     */
    public void setSeq(long seq) {
        if (null != getMessage()) {
            this.seq = getMessage().getSeq();
        } else {
            this.seq = seq;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves message null, so getSeq returns the given seq.
     */
    public WMMessage(long seq) {
        this.seq = seq;
    }

    /**
     * wraps the given message
     *
     * @param message message
     */
    public WMMessage(IMessage message) {
        this.message = message;
    }
}
