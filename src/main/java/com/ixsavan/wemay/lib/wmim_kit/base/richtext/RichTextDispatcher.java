/*
 * Fans each rich-text click out to every registered listener, in registration order.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.richtext;

import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

import java.util.ArrayList;
import java.util.List;

public enum RichTextDispatcher {
    INSTANCE;

    private final List<RichTextListener> listeners = new ArrayList<>();

    public void addListener(RichTextListener richTextListener) {
        // Null listeners are ignored, and duplicates are detected by equals, so a given listener
        // receives each click once.
        if (null != richTextListener) {
            if (!listeners.contains(richTextListener)) {
                listeners.add(richTextListener);
            }
        }
    }

    public void removeListener(RichTextListener richTextListener) {
        if (null != richTextListener) {
            listeners.remove(richTextListener);
        }
    }

    public void clear() {
        listeners.clear();
    }

    /**
     * Loops directly over the live list, so listeners should not add or remove listeners from
     * inside onClick.
     */
    public void dispatch(String textOrImageUrl, RichTextClickType clickType, RawMessage rawMessage) {
        for (RichTextListener listener : listeners) {
            listener.onClick(textOrImageUrl, clickType, rawMessage);
        }
    }

}
