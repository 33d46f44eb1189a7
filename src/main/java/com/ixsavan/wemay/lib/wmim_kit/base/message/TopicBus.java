package com.ixsavan.wemay.lib.wmim_kit.base.message;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton publish–subscribe bus keyed by topic strings. subscribe adds a subscriber to the set
 * for its topic and creates the set on first use. publish and publishToTopics look up each topic
 * and call every subscriber in its set with the sender, the topic and the arguments. Topics with
 * no subscribers receive nothing.
 */
public enum TopicBus {
    INSTANCE;

    /**
     * 订阅者
     */
    public interface Subscriber {
        void onSubscribe(String from, String to, Object... args);
    }

    /**
     * keyTo:集合
     */
    private final Map<String, Set<TopicBus.Subscriber>> subscribers = new androidx.collection.ArrayMap<>();

    /**
     * 删除 key 中包含 to 的所有订阅
     */
    public void removeTopicsContaining(String to) {
        if (TextUtils.isEmpty(to) || subscribers.isEmpty()) return;

        List<String> remove = new ArrayList<>();
        for (String key : subscribers.keySet()) {
            // Matches on substrings, so removing "42" also drops keys such as "chat_42" and
            // "chat_420".
            if (TextUtils.isEmpty(key) || !key.contains(to))  continue;

            remove.add(key);
        }
        // Keys are gathered first and removed afterwards, so the key set is not changed while it
        // is being iterated.
        for (String key : remove) {
            subscribers.remove(key);
        }
    }

    public void publish(String from, String to, Object... args) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) return;

        publishToTopics(from, Collections.singletonList(to), args);
    }

    /**
     * 从那里进来的，去哪里
     */
    public void publishToTopics(String from, List<String> toList, Object... args) {
        // An empty from drops the whole publish, and a topic listed twice in toList is delivered
        // twice.
        if (TextUtils.isEmpty(from) || toList == null || toList.isEmpty()) return;

        for (String topic : toList) {
            Set<TopicBus.Subscriber> set = subscribers.get(topic);
            if (set == null || set.isEmpty()) continue;

            for (TopicBus.Subscriber subscriber : set) {
                try {
                    // An exception from one subscriber is printed and swallowed, so the rest of
                    // the set still gets the event.
                    subscriber.onSubscribe(from, topic, args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 订阅指定 key
     */
    public void subscribe(String to, TopicBus.Subscriber subscriber) {
        if (TextUtils.isEmpty(to) || subscriber == null) return;

        Set<TopicBus.Subscriber> set = subscribers.get(to);
        if (set == null) {
            set = new androidx.collection.ArraySet<>();
            subscribers.put(to, set);
        }
        // The set ignores a subscriber that is already on this topic.
        set.add(subscriber);
    }

    public void unsubscribeAll(String to) {
        unsubscribe(to, null);
    }

    public void unsubscribe(String to, TopicBus.Subscriber subscriber) {
        if (TextUtils.isEmpty(to)) return;

        if (subscriber == null) {
            // A null subscriber drops the whole topic. Removing a single subscriber leaves its set
            // in the map even when the set becomes empty, and publish then skips it.
            subscribers.remove(to);
        } else {
            Set<TopicBus.Subscriber> set = subscribers.get(to);
            if (set != null) {
                set.remove(subscriber);
            }
        }
    }
}
