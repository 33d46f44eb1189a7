/*
 * Lists the kinds of chat record rows, each with an int code that puts a type number in the top
 * byte and is used as a RecyclerView view type. Each constant registers itself in SuperCache while
 * it is built, which lets fromCode map an int back to its constant. setRecycledViewPools raises
 * the recycle pool cap only for the left and right text, image, phonic and emoji layouts.
 */
package com.ixsavan.wemay.lib.wmim_kit.message;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 消息记录类型
 */
public enum MessageType implements MessageTypeMasks {
    /**
     * 未知消息
     */
    MSG_UNKNOWN(0x0000_0000),
    /**
     * 定制消息 居中显示
     */
    MSG_TIPS(0x01 << TYPE_SHIFT),
    /**
     * 文本消息 左
     */
    MSG_TEXT(0x02 << TYPE_SHIFT),
    /**
     * 文本消息 右
     */
    MSG_TEXT_RIGHT(0x03 << TYPE_SHIFT),
    /**
     * 图片消息 左
     */
    MSG_IMAGE(0x04 << TYPE_SHIFT),
    /**
     * 图片消息 右
     */
    MSG_IMAGE_RIGHT(0x05 << TYPE_SHIFT),
    /**
     * 语音消息 左
     */
    MSG_PHONIC(0x06 << TYPE_SHIFT),
    /**
     * 语音消息 右
     */
    MSG_PHONIC_RIGHT(0x07 << TYPE_SHIFT),
    /**
     * 表情消息 左
     */
    MSG_EMOJI(0x08 << TYPE_SHIFT),
    /**
     * 表情消息 右
     */
    MSG_EMOJI_RIGHT(0x09 << TYPE_SHIFT),
    /**
     * 定制消息 左
     */
    MSG_CUSTOM(0x0A << TYPE_SHIFT),
    /**
     * 定制消息 右
     */
    MSG_CUSTOM_RIGHT(0x0B << TYPE_SHIFT),
    /**
     * 其他消息
     */
    MSG_SPARE(0x0C << TYPE_SHIFT),
    ;
    
    private static final String CACHE_NAME = "MessageType";
    private static final boolean DEBUG = false;
    /**
     * 每种布局类型在回收池中最多缓存的数量
     */
    public static final int MAX_RECYCLED_VIEWS = 20;
    
    /**
     * The type number is shifted into the top byte, so MSG_TIPS is 0x01 << 24 = 0x01000000. The
     * low 24 bits are zero for every constant, and codes stay positive because the largest type
     * number, 0x0C, is below 0x80.
     */
    private final int code;
    
    MessageType(int code) {
        this.code = code;
        // This runs once per constant while the enum class initializes, so all 13 codes are cached
        // before any call to fromCode can run.
        SuperCache.INSTANCE.put(CACHE_NAME, code, this);
    }
    
    public static MessageType fromCode(int code) {
        // A code that was never registered, such as one with nonzero low 24 bits, falls back to
        // MSG_UNKNOWN instead of null.
        return (MessageType) SuperCache.INSTANCE.get(CACHE_NAME, code, MSG_UNKNOWN);
    }
    
    
    /**
     * 为文本、图片、语音、表情消息的布局类型设定回收池缓存上限
     *
     * @param recyclerView RecyclerView
     * @see MessageType#setPoolMaxRecycled
     */
    public static void setRecycledViewPools(RecyclerView recyclerView) {
        for (MessageType type : values()) {
            // A constant matched by no case is skipped, because the switch has no default.
            switch (type) {
                case MSG_UNKNOWN:
                case MSG_TIPS:
                case MSG_CUSTOM:
                case MSG_CUSTOM_RIGHT:
                case MSG_SPARE:
                    // These layouts keep the pool's default limit.
                    break;
                case MSG_TEXT:
                case MSG_TEXT_RIGHT:
                case MSG_IMAGE:
                case MSG_IMAGE_RIGHT:
                case MSG_PHONIC:
                case MSG_PHONIC_RIGHT:
                case MSG_EMOJI:
                case MSG_EMOJI_RIGHT:
                    // Each of the eight left and right layouts gets MAX_RECYCLED_VIEWS (20) slots.
                    setPoolMaxRecycled(recyclerView, type);
                    break;
            }
        }
    }
    
    /**
     * 设定指定布局类型在回收池中的缓存上限
     *
     * @param recyclerView RecyclerView
     * @param type         type
     */
    public static void setPoolMaxRecycled(RecyclerView recyclerView, final MessageType type) {
        RecyclerView.RecycledViewPool pool = null;
        // If the RecyclerView is null, the call does nothing.
        if (recyclerView != null) pool = recyclerView.getRecycledViewPool();
        if (pool != null) pool.setMaxRecycledViews(type.getCode(), MAX_RECYCLED_VIEWS);
    }
    
    
    public int getCode() {
        return code;
    }
}
