/*
 * Keeps the ordered set of long-press message operations and picks the ones that apply to a given
 * message. The built-in copy, delete and revoke entries and caller-supplied ones are wrapped in
 * OperationWrapper and stored in a TreeSet ordered by ascending priority, where entries of equal
 * priority collapse into the one added first. collectOperations runs each entry's filter, writes
 * the message into every shown entry's info and caches the result for getOperations. Actions later
 * read that stored message, so collectOperations must run for a message before any of its actions
 * are performed.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.operation;

import android.view.View;
import android.widget.Toast;

import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.CustomMessageManager;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message2.ClipboardUtils;
import com.ixsavan.wemay.lib.wmim_kit.message2.GlobalVariableUtils;
import com.ixsavan.wemay.lib.wmim_kit.task.DeleteTaskFacet;
import com.ixsavan.wemay.lib.wmim_kit.task.RevokeTaskFacet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 定义长按消息的操作：是否启用、按钮显示（文本/图标）、优先级
 */
public enum OperatingManager {
    INSTANCE;

    public static final String TAG = "WMIMMessageOperatingManager";
    public static final boolean DEBUG = false;

    /**
     * 最近一次筛选出的操作列表
     */
    private List<MessageOperatingInfo> operations;

    /**
     * Built-in copy entry. Its priority of Integer.MIN_VALUE / 2 sorts it ahead of the other
     * built-ins in registered.
     */
    private final OperationWrapper copyOperation = new OperationWrapper(new MessageOperatingInfo() {
        {
            title = AppContext.getContext().getString(R.string.message_copy);
            filter = (operatingInfo, rawMessage) -> {
                try {
                    int type = rawMessage.getReferenceMessage().getMessage().getElemType();
                    // Returns false (shown) only for element types 1 and 8, the two types whose
                    // text or face data the action below copies.
                    return !(1 == type || 8 == type);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Any failure while reading the message hides the copy entry.
                return true;
            };
            action = (view, info) -> {
                try {
                    int type = info.rawMessage.getReferenceMessage().getMessage().getElemType();
                    if (1 == type) {
                        ClipboardUtils.copy(info.rawMessage.getReferenceMessage().getMessage().getTextElem().getText());
                    } else if (8 == type) {
                        byte[] bytes = info.rawMessage.getReferenceMessage().getMessage().getFaceElem().getData();
                        // new String(bytes) decodes the face data with the platform default
                        // charset.
                        ClipboardUtils.copy(new String(bytes));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The toast runs after the try block, so it also shows when the element type is
                // neither 1 nor 8 or when reading the message throws.
                Toast.makeText(AppContext.getContext(), R.string.text_clipped_tips, Toast.LENGTH_SHORT).show();
            };
            priority = Integer.MIN_VALUE / 2;
        }
    }) {
        {
            custom = false;
        }
    };
    /**
     * Built-in delete entry at priority 0, between copy and revoke.
     */
    private final OperationWrapper deleteOperation = new OperationWrapper(new MessageOperatingInfo() {
        {
            title = AppContext.getContext().getString(R.string.message_delete);
            filter = (operatingInfo, rawMessage) -> {
                try {
                    // Whether delete is allowed is looked up by the title of the message's
                    // session.
                    boolean b = GlobalVariableUtils.isDeleteEnabled(rawMessage.getOwner().getSession().getTitle());
                    if (b) {
                        // When delete is enabled, the entry is hidden only for messages that
                        // CustomMessageManager says to ignore.
                        return CustomMessageManager.INSTANCE.shouldIgnore(rawMessage.getReferenceMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached when delete is disabled for the session or a lookup throws, so the entry
                // is hidden.
                return true;
            };
            action = (view, info) -> {
                try {
                    // Works on the message that collectOperations stored in info.rawMessage.
                    info.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
            priority = 0;
        }
    }) {
        {
            custom = false;
        }
    };
    /**
     * Built-in revoke entry. Its priority of Integer.MAX_VALUE / 2 sorts it after the other
     * built-ins.
     */
    private final OperationWrapper revokeOperation = new OperationWrapper(new MessageOperatingInfo() {
        {
            title = AppContext.getContext().getString(R.string.message_revoke);
            filter = (operatingInfo, rawMessage) -> {
                try {
                    // The checks run in order, and the first one that applies hides the entry:
                    // messages from others, sessions with revoke disabled, then ignored messages.
                    if (rawMessage.isFromOthers()) {
                        return true;
                    }
                    String key = rawMessage.getOwner().getSession().getTitle();
                    if (!GlobalVariableUtils.isRevokeEnabled(key)) {
                        return true;
                    }
                    // Once these checks pass, only a successfully sent message still inside its
                    // window stays visible. For example, with timestamp 1000 and lifespan 120 it
                    // is hidden once the current second passes 1120.
                    if (CustomMessageManager.INSTANCE.shouldIgnore(rawMessage.getReferenceMessage())) {
                        return true;
                    }
                    // 超过可撤回时长（秒）后不再显示撤回
                    return SendStatus.SUCCESS != rawMessage.getStatus() || rawMessage.getReferenceMessage().getMessage().getTimestamp() + GlobalVariableUtils.getRevokeValidMaxLifespan(key) < System.currentTimeMillis() / 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            };
            action = (view, info) -> {
                try {
                    info.revoke();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
            priority = Integer.MAX_VALUE / 2;
        }
    }) {
        {
            custom = false;
        }
    };
    /**
     * TreeSet decides membership and order through compareTo alone, so equals plays no part here.
     * An entry whose priority is already present is silently not added.
     */
    private final Set<OperationWrapper> registered = new TreeSet<>();

    /**
     * 筛选出适用于该消息的操作
     */
    public List<MessageOperatingInfo> collectOperations(RawMessage rawMessage) {
        List<MessageOperatingInfo> list = new ArrayList<>();
        for (OperationWrapper operation : registered) {
            MessageOperatingInfo info = operation.info;
            // applyFilter returning true means hide. Entries are visited in ascending priority, so
            // the list comes out in that order.
            if (!info.applyFilter(rawMessage, info.filter)) {
                // Writes into the shared info object, so a list returned by an earlier call now
                // points at the newest message as well.
                info.rawMessage = rawMessage;
                list.add(info);
            }
        }

        operations = list;

        return list;
    }

    /**
     * 初始化内置消息操作
     */
    public void initialize() {
        // Calling this again adds nothing, because each built-in's priority is already in the set.
        register(null, true);
    }

    /**
     * 返回最近一次筛选出的消息操作
     */
    public List<MessageOperatingInfo> getOperations() {
        return operations;
    }

    /**
     * 注册自定义消息操作
     */
    public void addOperations(List<MessageOperatingInfo> list) {
        register(list, false);
    }

    /**
     * 注册消息操作
     */
    public void register(List<MessageOperatingInfo> list, boolean inner) {
        // Built-ins go in before the list, so a custom entry with priority 0, Integer.MIN_VALUE /
        // 2 or Integer.MAX_VALUE / 2 is dropped. Among custom entries, the first one with a given
        // priority wins.
        if (inner) {
            registered.add(copyOperation);
            registered.add(deleteOperation);
            registered.add(revokeOperation);
        }

        if (null != list) {
            for (MessageOperatingInfo info1 : list) {
                OperationWrapper operation = new OperationWrapper(info1);
                operation.custom = true;
                registered.add(operation);
            }
        }
    }

    public static class MessageOperatingInfo {
        /**
         * 消息操作唯一标识
         */
        public String id;
        /**
         * 消息操作优先级 值越小 优先级越高<p/>
         * 删除: 0<p/>
         * 复制: 最高<p/>
         * 撤回: 最低
         */
        public int priority;
        /**
         * 消息操作名
         */
        public String title;
        /**
         * 消息操作图标URL
         */
        public String iconUrl;
        /**
         * 消息操作图标本地资源ID
         */
        public int iconResId;
        /**
         * 长按的消息
         */
        public RawMessage rawMessage;
        /**
         * 长按消息操作:回调
         */
        public MessageAction action;
        /**
         * 返回 true 时不显示该操作
         */
        public MessageFilter filter;

        /**
         * Needs rawMessage to be set, which collectOperations does for each entry it returns.
         */
        public void delete() {
            DeleteTaskFacet.dispatchDelete(rawMessage.getMessage2());
        }

        public void revoke() {
            RevokeTaskFacet.dispatchRevoke(rawMessage.getMessage2());
        }

        /**
         * filter must be non-null, or this throws inside collectOperations. The info itself is
         * passed so that the filter can inspect its own entry.
         */
        public boolean applyFilter(RawMessage rawMessage, MessageFilter filter) {
            return filter.matches(this, rawMessage);
        }

        @Override
        public String toString() {
            return "MessageOperatingInfo{" +
                    "id='" + id + '\'' +
                    ", priority=" + priority +
                    ", title='" + title + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", iconResId=" + iconResId +
                    ", rawMessage=" + rawMessage +
                    ", action=" + action +
                    ", filter=" + filter +
                    '}';
        }
    }

    /**
     * 按优先级排序与判等，同优先级的操作只保留先注册的
     */
    private static class OperationWrapper implements Comparable<OperationWrapper> {
        boolean custom;
        MessageOperatingInfo info;

        private OperationWrapper(MessageOperatingInfo info) {
            this.info = info;
        }

        @Override
        public int compareTo(OperationWrapper o) {
            // The subtraction is exact only while the difference of two priorities fits in an int.
            // The built-in extremes differ by 2147483647, which is exactly Integer.MAX_VALUE.
            return info.priority - o.info.priority;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (null == obj || getClass() != obj.getClass()) {
                return false;
            }

            OperationWrapper that = (OperationWrapper) obj;

            // Equality and hashCode both depend on priority alone, which keeps them consistent
            // with each other.
            return info.priority == that.info.priority;
        }

        @Override
        public int hashCode() {
            return info.priority;
        }
    }

    public interface MessageAction {
        void perform(View view, MessageOperatingInfo info);
    }

    /**
     * Called through applyFilter with the entry's own info and the long-pressed message; a true
     * result hides the entry.
     */
    public interface MessageFilter {
        boolean matches(MessageOperatingInfo info, RawMessage rawMessage);
    }
}
