/*
 * A singleton enum that holds named groups of int-keyed MessageTypeMasks values. It maps each
 * group name to a SparseArrayCompat, which is created on the first put to that name.
 */
package com.ixsavan.wemay.lib.wmim_kit.message;

import androidx.collection.SparseArrayCompat;

import java.util.Map;

/**
 * 系统类型缓存
 */
public enum SuperCache {
    INSTANCE;
    
    private final Map<String, SparseArrayCompat<MessageTypeMasks>> mCache;
    
    SuperCache() {
        mCache = new androidx.collection.ArrayMap<>();
    }
    
    public MessageTypeMasks get(String className, int masks, MessageTypeMasks defaultValue) {
        MessageTypeMasks result = defaultValue;
        final SparseArrayCompat<MessageTypeMasks> group = mCache.get(className);
        // A missing group and a missing key both return defaultValue.
        if (group != null) result = group.get(masks, defaultValue);
        return result;
    }
    
    public void put(String className, int masks, MessageTypeMasks value) {
        SparseArrayCompat<MessageTypeMasks> group = mCache.get(className);
        if (group == null) {
            group = new SparseArrayCompat<>();
            mCache.put(className, group);
        }
        // An existing entry with the same key is overwritten.
        group.put(masks, value);
    }
    
    @Override
    public String toString() {
        return "SuperCache{" +
                "mCache=" + mCache +
                '}';
    }
}
