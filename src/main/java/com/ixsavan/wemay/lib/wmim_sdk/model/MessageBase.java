/*
 * Abstract base for message models. It stores the name, type, title, content and flags given to
 * the five-argument constructor. Subclasses supply the rest, such as IDs, statuses, sequence,
 * sender, receiver, timestamp and the wrapped WMMessage. The no-argument constructor leaves the
 * strings null and type and flags zero.
 */
package com.ixsavan.wemay.lib.wmim_sdk.model;

import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.type.MessageTypes;

import java.util.List;

/**
 * base msg model
 */

public abstract class MessageBase {
    private String name;
    @MessageTypes.MessageTypeAnnotation
    private int type;
    private String title;
    private String content;
    /**
     * Annotated with StatusFlags.Flag and meant to hold FLAG_NONE or FLAG_SET; nothing here checks
     * the value.
     */
    @StatusFlags.Flag
    private int flags;
    /**
     * Left null by both constructors; subclasses assign it.
     */
    protected WMMessage message;

    public MessageBase(){}

    public MessageBase(String name, @MessageTypes.MessageTypeAnnotation int type, String title, String content, @StatusFlags.Flag int flag) {
        this.name = name;
        this.type = type;
        this.title = title;
        this.content = content;
        this.flags = flag;
    }

    public int getFlags() {
        return flags;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public abstract List<Long> getIds();

    public abstract List<Integer> getStatuses();

    public abstract long getSeq();

    public abstract String getSender();

    public abstract String getReceiver();

    public abstract String getExtra();

    public abstract long getTimestamp();

    public abstract boolean isEnabled();

    public abstract int getCode();

    public abstract int getPriority();

    public abstract WMMessage getWMMessage();

    public abstract String getText();
}
