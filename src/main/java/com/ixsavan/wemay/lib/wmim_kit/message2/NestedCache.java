/*
 * Enum singleton holding a two-level cache: a concurrent map from a string key to an inner
 * concurrent map, which put2 creates the first time that key is used. A null key or value is
 * ignored on write and gives the default on read, so a null from get2 means the entry is absent.
 */
package com.ixsavan.wemay.lib.wmim_kit.message2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * description：二级缓存
 */
public enum NestedCache {

    INSTANCE;

    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    public Object get2(String key1, Object key2) {
        return getOrDefault(key1, key2, null);
    }

    @SuppressWarnings("unchecked")
    public void put2(String key1, Object key2, Object value) {
        if (null == key1 || null == key2 || null == value) return;
        Map<Object, Object> cache2 = (Map<Object, Object>) cache.get(key1);
        // remove2 drops a whole inner map, while removeValue drops a single entry from it.
        if (null == cache2) cache.put(key1, cache2 = new ConcurrentHashMap<>());
        cache2.put(key2, value);
    }

    @SuppressWarnings("unchecked")
    public Object getOrDefault(String key1, Object key2, Object def) {
        if (null == key1 || null == key2) return def;
        Map<Object, Object> cache2 = (Map<Object, Object>) cache.get(key1);
        if (null == cache2) return def;
        Object rs = cache2.get(key2);
        return null == rs ? def : rs;
    }

    @SuppressWarnings("unchecked")
    public void removeValue(String key1, Object key2) {
        if (null == key1 || null == key2) return;
        Map<Object, Object> cache2 = (Map<Object, Object>) cache.get(key1);
        if (null == cache2) return;
        cache2.remove(key2);
    }

    public void remove2(String key1) {
        if (null == key1) return;
        cache.remove(key1);
    }

    public void clear() {
        cache.clear();
    }

}
