/*
 * Holds a fixed value and passes it to one MessageBindable listener on demand, but only after the
 * value has been marked dirty.
 */
package com.ixsavan.wemay.lib.wmim_kit.base;

import java.util.Set;

public abstract class ObservableValue<T> {

    private final T value;

    private MessageBindable<T> listener;

    private volatile boolean dirty;


    protected ObservableValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setListener(MessageBindable<T> listener) {
        if(this.listener != listener) {
            this.listener = listener;
        }
    }

    /**
     * Under the lock, listener.applyStatus decides from the keys whether bindMessage runs. dirty
     * is cleared either way, so a second call without setDirty(true) does nothing.
     */
    public void dispatchChanges(ObservableValue<T> value, Set<String> keys) {
        synchronized (this) {
            if (dirty && listener != null) {
                final boolean vital = listener.applyStatus(this, keys);
                if (vital) {
                    listener.bindMessage(this, this.value);
                }
            }
            dirty = false;
        }
    }

    public void setDirty(boolean dirty) {
        synchronized (this) {
            this.dirty = dirty;
        }
    }

    public void removeListener(MessageBindable<T> listener) {
        if(listener == this.listener) {
            this.listener = null;
        }
    }
}
