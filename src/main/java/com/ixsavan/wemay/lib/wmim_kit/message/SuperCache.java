package com.ixsavan.wemay.lib.wmim_kit.message;

import c.b.n;

import java.util.Map;

/**
 * 系统类型缓存
 */
public enum SuperCache {
    INSTANCE;
    
    private final Map<String, n<MessageTypeMasks>> mCache;
    
    SuperCache() {
        mCache = new c.b.a_2<>();
    }
    
    public MessageTypeMasks get(String className, int masks, MessageTypeMasks defaultValue) {
        MessageTypeMasks result = defaultValue;
        final n<MessageTypeMasks> group = mCache.get(className);
        if (group != null) result = group.i(masks, defaultValue);
        return result;
    }
    
    public void put(String className, int masks, MessageTypeMasks value) {
        n<MessageTypeMasks> group = mCache.get(className);
        if (group == null) {
            group = new n<>();
            mCache.put(className, group);
        }
        group.n(masks, value);
    }
    
    @Override
    public String toString() {
        return "SuperCache{" +
                "mCache=" + mCache +
                '}';
    }
}
