/*
 * Keeps per-conversation chat settings and handles in a single process-wide NestedCache scope,
 * each under the conversation id plus a fixed suffix. loadConfig reads a JSON config through
 * FileUtils and caches message count, timeline span, revoke lifespan, three boolean switches and
 * an image name prefix; each getter returns the cached value only when it has the expected type
 * and otherwise a default. Conversation info comes from the cache or, failing that, from a
 * registered ConversationInfoProvider, and that info object is itself the key under which a
 * MessageBase callback is stored. A one-count CountDownLatch per conversation lets
 * awaitConversationCallback block a background thread until setConversationCallback or
 * clearConversation counts it down.
 */
package com.ixsavan.wemay.lib.wmim_kit.message2;

import android.content.Context;

import com.ixsavan.wemay.base.utils.thread.ThreadUtils;
import com.ixsavan.wemay.lib.wmim_kit.base.conversation.ConversationInfoProvider;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.util.concurrent.CountDownLatch;

/**
 * Has only static members and keeps no state in fields; everything lives in NestedCache.INSTANCE
 * under GLOBAL_SCOPE.
 */
public abstract class GlobalVariableUtils {

    private static final String TAG = "WMIMUIKitGlobalVariableUtils";
    private static final boolean DEBUG = false;

    /**
     * Fallback for getMessageCount and for loadConfig when the JSON lacks the key, so an unloaded
     * and a partial config read the same.
     */
    public static final int DEFAULT_MESSAGE_COUNT = 100;
    /**
     * Evaluates to 180; used both by getTimelineSpan and as the optInt default in loadConfig.
     */
    public static final int DEFAULT_TIMELINE_SPAN = 3 * 60;
    public static final int DEFAULT_REVOKE_VALID_MAX_LIFESPAN = 120;
    /**
     * First-level key for every NestedCache call in this class, so all entries share one scope and
     * differ only by the second-level key.
     */
    private static final String GLOBAL_SCOPE = "__global";

    /**
     * Each suffix is appended directly to the conversation id, e.g. id "c1" with the timeline
     * suffix gives the key "c1_timeline_span".
     */
    private static final String CONFIG_PROTOCOL_SUFFIX = "_config_protocol";
    private static final String CONVERSATION_INFO_SUFFIX = "_conversation_info";
    private static final String COUNTDOWN_SUFFIX = "_countdown";
    /**
     * Used without an id prefix, so the process holds a single current conversation at a time.
     */
    private static final String CURRENT_KEY = "_current";
    private static final String MESSAGE_COUNT_SUFFIX = "_message_count";
    private static final String TIMELINE_SPAN_SUFFIX = "_timeline_span";
    private static final String REVOKE_VALID_MAX_LIFESPAN_SUFFIX = "_revoke_valid_max_lifespan";
    private static final String AT_SWITCH_ON_SUFFIX = "_at_switch_on";
    private static final String DELETE_ENABLED_SUFFIX = "_delete_enabled";
    private static final String REVOKE_ENABLED_SUFFIX = "_revoke_enabled";
    private static final String SAVE_IMAGE_NAME_PREFIX_SUFFIX = "_save_image_name_prefix";

    /**
     * True only when the cached value is a Boolean true; a missing entry (before loadConfig or
     * after clearConversation) or a value of another type gives false.
     */
    public static boolean isRevokeEnabled(String conversationId) {
        Object bool = NestedCache.INSTANCE.get2(GLOBAL_SCOPE, GlobalVariableUtils.revokeEnabledKey(conversationId));
        if (bool instanceof Boolean) {
            return (boolean) bool;
        }

        return false;
    }

    /**
     * Any non-Integer or missing entry gives DEFAULT_REVOKE_VALID_MAX_LIFESPAN, 120.
     */
    public static int getRevokeValidMaxLifespan(String conversationId) {
        Object conversationInfo = NestedCache.INSTANCE.get2(GLOBAL_SCOPE, GlobalVariableUtils.revokeValidMaxLifespanKey(conversationId));
        if (conversationInfo instanceof Integer) {
            return (int) conversationInfo;
        }

        return DEFAULT_REVOKE_VALID_MAX_LIFESPAN;
    }

    /**
     * Falls back to "" rather than null, so callers such as UIKitUtils.saveBitmap can concatenate
     * the result directly.
     */
    public static String getSaveImageNamePrefix(String conversationId) {
        Object conversationInfo = NestedCache.INSTANCE.get2(GLOBAL_SCOPE, GlobalVariableUtils.saveImageNamePrefixKey(conversationId));
        if (conversationInfo instanceof String) {
            return (String) conversationInfo;
        }

        return "";
    }

    public static int getTimelineSpan(String conversationId) {
        Object conversationInfo = NestedCache.INSTANCE.get2(GLOBAL_SCOPE, GlobalVariableUtils.timelineSpanKey(conversationId));
        if (conversationInfo instanceof Integer) {
            return (int) conversationInfo;
        }

        return DEFAULT_TIMELINE_SPAN;
    }

    /**
     * All cache writes happen inside the callback handed to FileUtils.readConfig, so the values
     * appear whenever that callback runs. Every key is written, defaults included, so a reload
     * replaces earlier values. The JSON names differ from the cache keys: "WMIMTimelineSpan" is
     * stored under id + "_timeline_span".
     */
    public static void loadConfig(Context context, String conversationId) {
        FileUtils.readConfig(context, jsonObject -> {
            // org.json optInt returns the given default when the key is absent or its value cannot
            // be read as a number.
            int messageCount = jsonObject.optInt("WMIMMessageCount", DEFAULT_MESSAGE_COUNT);
            NestedCache.INSTANCE.put2(GLOBAL_SCOPE, GlobalVariableUtils.messageCountKey(conversationId), messageCount);

            int timelineSpan = jsonObject.optInt("WMIMTimelineSpan", DEFAULT_TIMELINE_SPAN);
            NestedCache.INSTANCE.put2(GLOBAL_SCOPE, GlobalVariableUtils.timelineSpanKey(conversationId), timelineSpan);

            int revokeValidMaxLifespan = jsonObject.optInt("WMIMRevokeValidMaxLifeSpan", DEFAULT_REVOKE_VALID_MAX_LIFESPAN);
            NestedCache.INSTANCE.put2(GLOBAL_SCOPE, GlobalVariableUtils.revokeValidMaxLifespanKey(conversationId), revokeValidMaxLifespan);

            boolean atSwitchOn = jsonObject.optBoolean("WMIMAtSwitchOn", false);
            NestedCache.INSTANCE.put2(GLOBAL_SCOPE, GlobalVariableUtils.atSwitchOnKey(conversationId), atSwitchOn);

            boolean deleteEnabled = jsonObject.optBoolean("WMIMDeleteEnabled", false);
            NestedCache.INSTANCE.put2(GLOBAL_SCOPE, GlobalVariableUtils.deleteEnabledKey(conversationId), deleteEnabled);

            boolean revokeEnabled = jsonObject.optBoolean("WMIMRevokeEnabled", false);
            NestedCache.INSTANCE.put2(GLOBAL_SCOPE, (GlobalVariableUtils.revokeEnabledKey(conversationId)), revokeEnabled);

            String saveImageNamePrefix = jsonObject.optString("WMIMSaveImageNamePrefix", "");
            NestedCache.INSTANCE.put2(GLOBAL_SCOPE, (GlobalVariableUtils.saveImageNamePrefixKey(conversationId)), saveImageNamePrefix);
        });

    }

    /**
     * The stored provider is the fallback source of ConversationInfo for getConversationInfo and
     * both callback methods.
     */
    public static void setConfigProtocol(String conversationId, ConversationInfoProvider protocol) {
        NestedCache.INSTANCE.put2(GLOBAL_SCOPE, GlobalVariableUtils.configProtocolKey(conversationId), protocol);
    }

    public static void setConversationCallback(String conversationId, MessageBase iimCustomMessage) {
        ConversationInfo conversationInfo = getConversationInfo(conversationId);
        if (conversationInfo == null) {
            ConversationInfoProvider protocol = GlobalVariableUtils.getConfigProtocol(conversationId);
            if (protocol != null) {
                conversationInfo = protocol.getConversationInfo();
            }
        }

        // stored under the conversation info object itself, then releases any waiting reader
        NestedCache.INSTANCE.put2(GLOBAL_SCOPE, conversationInfo, iimCustomMessage);
        // The latch starts at 1, so the first countDown opens it for every waiter; later calls
        // leave it at zero and later awaits return at once until clearConversation drops the
        // latch.
        getOrCreateCountdownLatch(conversationId).countDown();
    }

    /**
     * A stored info object takes precedence over the provider in getConversationInfo.
     */
    public static void setConversationInfo(String conversationId, ConversationInfo conversationInfo) {
        String key = conversationInfoKey(conversationId);
        NestedCache.INSTANCE.put2(GLOBAL_SCOPE, key, conversationInfo);
    }

    public static void setCurrentConversation(String conversationId) {
        NestedCache.INSTANCE.put2(GLOBAL_SCOPE, CURRENT_KEY, conversationId);
    }

    /**
     * releaseLock runs last, so a thread woken from awaitConversationCallback does its follow-up
     * lookup after the info and provider for this id are already removed.
     */
    public static void clearConversation(String conversationId) {
        removeConfigProtocol(conversationId);
        removeConversationInfoAlt(conversationId);
        removeConversationInfo(conversationId);
        removeConfigValues(conversationId);
        releaseLock(conversationId);
    }

    /**
     * Removes all seven keys loadConfig writes, so every getter goes back to its default.
     */
    private static void removeConfigValues(String conversationId) {
        NestedCache.INSTANCE.removeValue(GLOBAL_SCOPE, GlobalVariableUtils.messageCountKey(conversationId));
        NestedCache.INSTANCE.removeValue(GLOBAL_SCOPE, GlobalVariableUtils.timelineSpanKey(conversationId));
        NestedCache.INSTANCE.removeValue(GLOBAL_SCOPE, GlobalVariableUtils.revokeValidMaxLifespanKey(conversationId));
        NestedCache.INSTANCE.removeValue(GLOBAL_SCOPE, GlobalVariableUtils.atSwitchOnKey(conversationId));
        NestedCache.INSTANCE.removeValue(GLOBAL_SCOPE, GlobalVariableUtils.deleteEnabledKey(conversationId));
        NestedCache.INSTANCE.removeValue(GLOBAL_SCOPE, GlobalVariableUtils.revokeEnabledKey(conversationId));
        NestedCache.INSTANCE.removeValue(GLOBAL_SCOPE, GlobalVariableUtils.saveImageNamePrefixKey(conversationId));

    }

    private static void removeConfigProtocol(String conversationId) {
        NestedCache.INSTANCE.removeValue(GLOBAL_SCOPE, GlobalVariableUtils.configProtocolKey(conversationId));
    }

    private static void removeConversationInfo(String conversationId) {
        NestedCache.INSTANCE.removeValue(GLOBAL_SCOPE, GlobalVariableUtils.conversationInfoKey(conversationId));
    }

    private static void removeConversationInfoAlt(String conversationId) {
        NestedCache.INSTANCE.removeValue(GLOBAL_SCOPE, GlobalVariableUtils.conversationInfoKey(conversationId));
    }

    /**
     * countDown first wakes any thread blocked in await; removing the latch afterwards makes the
     * next getOrCreateCountdownLatch build a fresh closed latch, so a later await blocks again.
     * With no latch present, one is created only to be counted down and dropped.
     */
    private static void releaseLock(String conversationId) {

        Logger.log("IMDataCenter", "1 释放锁");
        getOrCreateCountdownLatch(conversationId).countDown();
        Logger.log("IMDataCenter", "2 释放锁");
        NestedCache.INSTANCE.removeValue(GLOBAL_SCOPE, GlobalVariableUtils.countdownKey(conversationId));
        Logger.log("IMDataCenter", "3 释放锁");
    }

    public static void clearCurrentConversation() {
        NestedCache.INSTANCE.removeValue(GLOBAL_SCOPE, CURRENT_KEY);
    }

    public static boolean isAtSwitchOn(String conversationId) {
        Object bool = NestedCache.INSTANCE.get2(GLOBAL_SCOPE, GlobalVariableUtils.atSwitchOnKey(conversationId));
        if (bool instanceof Boolean) {
            return (boolean) bool;
        }
        return false;
    }

    /**
     * The cast passes a null through unchanged and throws ClassCastException if another type is
     * stored under the key.
     */
    public static ConversationInfoProvider getConfigProtocol(String conversationId) {
        return (ConversationInfoProvider) NestedCache.INSTANCE.get2(GLOBAL_SCOPE, GlobalVariableUtils.configProtocolKey(conversationId));
    }

    /**
     * Resolves the info object the same way as setConversationCallback, since the callback is
     * found only by using that object as the cache key.
     */
    public static MessageBase getConversationCallback(String conversationId) {
        ConversationInfo conversationInfo = getConversationInfo(conversationId);
        if (conversationInfo == null) {
            ConversationInfoProvider protocol = getConfigProtocol(conversationId);
            if (protocol != null) {
                conversationInfo = protocol.getConversationInfo();
            }
        }
        return (MessageBase) NestedCache.INSTANCE.get2(GLOBAL_SCOPE, conversationInfo);
    }

    /**
     * Checks the cached info first, then the provider, then gives null; the provider's answer is
     * not cached, so each call asks it again.
     */
    public static ConversationInfo getConversationInfo(String conversationId) {
        String key = conversationInfoKey(conversationId);
        Object conversationInfo = NestedCache.INSTANCE.get2(GLOBAL_SCOPE, key);
        if (conversationInfo instanceof ConversationInfo) {
            return (ConversationInfo) conversationInfo;
        }

        ConversationInfoProvider protocol = GlobalVariableUtils.getConfigProtocol(conversationId);
        if (protocol != null) {
            return protocol.getConversationInfo();
        }

        return null;
    }

    /**
     * Refuses the main thread because the await below has no timeout and blocks until
     * setConversationCallback or clearConversation counts the latch down.
     */
    public static MessageBase awaitConversationCallback(String conversationId) throws Exception {
        if (ThreadUtils.isMainThread()) {
            throw new Exception("不能在主线程调用这个接口");
        }
        getOrCreateCountdownLatch(conversationId).await();

        return getConversationCallback(conversationId);

    }

    /**
     * Synchronized on the class so two threads asking for the same id at once get one shared
     * latch; if each stored its own, a countDown could miss the waiter.
     */
    private static synchronized CountDownLatch getOrCreateCountdownLatch(String conversationId) {
        Object o = NestedCache.INSTANCE.get2(GLOBAL_SCOPE, GlobalVariableUtils.countdownKey(conversationId));
        CountDownLatch countdown = null;
        if (o == null) {
            countdown = new CountDownLatch(1);
            NestedCache.INSTANCE.put2(GLOBAL_SCOPE, GlobalVariableUtils.countdownKey(conversationId), countdown);
        } else {
            countdown = (CountDownLatch) o;
        }
        return countdown;
    }

    /**
     * Null until setCurrentConversation is called and again after clearCurrentConversation.
     */
    public static String getCurrentConversation() {
        return (String) NestedCache.INSTANCE.get2(GLOBAL_SCOPE, CURRENT_KEY);
    }

    public static boolean isDeleteEnabled(String conversationId) {
        Object bool = NestedCache.INSTANCE.get2(GLOBAL_SCOPE, GlobalVariableUtils.deleteEnabledKey(conversationId));
        if (bool instanceof Boolean) {
            return (boolean) bool;
        }

        return false;
    }


    /**
     * Plain string concatenation, so a null id gives "null_at_switch_on" and collides with any
     * other null-id caller.
     */
    private static String atSwitchOnKey(String conversationId) {
        return conversationId + GlobalVariableUtils.AT_SWITCH_ON_SUFFIX;
    }

    private static String configProtocolKey(String conversationId) {
        return conversationId + GlobalVariableUtils.CONFIG_PROTOCOL_SUFFIX;
    }

    private static String conversationInfoKey(String conversationId) {
        return conversationId + CONVERSATION_INFO_SUFFIX;
    }

    private static String countdownKey(String conversationId) {
        return conversationId + COUNTDOWN_SUFFIX;
    }

    private static String deleteEnabledKey(String conversationId) {
        return conversationId + DELETE_ENABLED_SUFFIX;
    }

    private static String messageCountKey(String conversationId) {
        return conversationId + MESSAGE_COUNT_SUFFIX;
    }

    private static String revokeEnabledKey(String conversationId) {
        return conversationId + REVOKE_ENABLED_SUFFIX;
    }

    private static String revokeValidMaxLifespanKey(String conversationId) {
        return conversationId + REVOKE_VALID_MAX_LIFESPAN_SUFFIX;
    }

    private static String saveImageNamePrefixKey(String conversationId) {
        return conversationId + SAVE_IMAGE_NAME_PREFIX_SUFFIX;
    }

    private static String timelineSpanKey(String conversationId) {
        return conversationId + TIMELINE_SPAN_SUFFIX;
    }

    /**
     * Any non-Integer or missing entry gives DEFAULT_MESSAGE_COUNT, 100.
     */
    public static int getMessageCount(String conversationId) {
        Object o = NestedCache.INSTANCE.get2(GLOBAL_SCOPE, GlobalVariableUtils.messageCountKey(conversationId));
        if (o instanceof Integer) {
            return (int) o;
        }
        return DEFAULT_MESSAGE_COUNT;
    }
}
