package com.ixsavan.wemay.lib.wmim_kit.base;

import java.util.Set;

/**
 * 监听 {@link ObservableValue} 的变化
 */
public interface MessageBindable<T> {
    /**
     * @return 是否关心这些变化
     */
    boolean applyStatus(ObservableValue<T> value, Set<String> keys);

    /**
     * Binds data taken from value to this item.
     */
    void bindMessage(ObservableValue<T> value, T data);
}
