/*
 * Keeps the list of displayed chat items in step with a RecyclerView adapter. Incoming WMMessage
 * objects are packed into BaseMessage items by MessageListPacker. Each changing method edits the
 * shared `items` list, then sends the matching adapter notification: a full data-set change, a
 * range insert, a single change or a removal. Targeted edits scan in two passes: first record the
 * matching positions in a SparseIntArray, then act on them. A main-looper Handler lets callers
 * queue work onto the UI thread.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageDeleteSource;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.UnknownMessage;
import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Implements MessageDataOperator and passes itself to MessageListPacker as the operator for every
 * item it packs.
 */
public class MessageDataHelper implements MessageDataOperator {
    private static final boolean DEBUG = false;
    private static final String TAG = "WMIMMessageDataHelper";
    private static final int MAX_ITEMS = 10;
    private final Handler mainHandler;
    private final RecyclerView recyclerView;
    private final MessageListAdapter adapter;
    private final MessageContext config;

    /**
     * The single backing list shared by all operations; null stands for "no items". getMessages
     * hands out this same reference, so callers see later edits.
     */
    private List<BaseMessage<? extends RawMessage>> items;

    public MessageDataHelper(RecyclerView rc, MessageListAdapter adapter, MessageContext config) {
        this.recyclerView = rc;
        this.adapter = adapter;
        this.config = config;
        // Bound to the main looper, so actions given to post run on the UI thread whichever thread
        // calls post.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void refresh() {
        // Scrolls to position 0; removeAt also uses this for index 0. Any scroll exception is
        // printed and ignored.
        if (recyclerView == null) {
            return;
        }
        try {
            recyclerView.scrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MessageContext getOptions() {
        return config;
    }

    @Override
    public List<BaseMessage<? extends RawMessage>> getMessages() {
        return items;
    }

    @Override
    public void removeMessageById(final String id) {
        if (!TextUtils.isEmpty(id)) {
            replaceDataInternal(id, (content, raw) -> {
                try {
                    return id.equals(raw.getMessageId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }, (content, raw) -> {
                return UIKitUtils.toWMMessage(raw);
            });
        }
        Logger.debug(TAG, String.format("replaceData: %s", id));
    }

    @Override
    public void setMessages(List<WMMessage> messages) {
        try {
            // Cleared first, so an empty input, an empty pack result or an exception partway
            // through leaves the list null rather than stale.
            items = null;
            if (messages != null && !messages.isEmpty()) {
                List<BaseMessage<? extends RawMessage>> itemsTemp = MessageListPacker.packMessages(config, messages, this);
                if (!itemsTemp.isEmpty()) {
                    // Copied into an ArrayList so the list supports the index-based add and remove
                    // calls the other methods make on it.
                    items = new ArrayList<>(itemsTemp);
                }
            }
            // Runs even when items is still null, so the packer sees every reset, including resets
            // to an empty list.
            MessageListPacker.appendMessage(items, this);
            try {
                // 新消息通知
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.debug("TimIMWrapper", "现场");
            adapter.notifyChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the list from a single raw message, using its reference message, status, chat info
     * and data source. It is used only by prependItem when the list is empty. If the item cannot
     * be built or is an UnknownMessage, the list stays null.
     */
    private void resetData(final RawMessage raw) {
        try {
            items = null;
            WMMessage message = raw == null ? null : raw.getReferenceMessage();
            if (message != null) {
                SendStatus status = raw.getStatus();
                MessageSendStruct struct = raw.getChatInfo();
                MessageRevokeStruct revokeStruct = raw.getDataSource();
                BaseMessage<? extends RawMessage> item = MessageListPacker.buildMessageItem(config, message, status, struct, revokeStruct, this);
                if (item != null && !(item instanceof UnknownMessage)) {
                    items = new ArrayList<>(Collections.singletonList(item));
                    // The new item is registered before it is shown, as in the other single-item
                    // paths.
                    item.register();
                }
            }
            MessageListPacker.appendMessage(items, this);
            try {
                // 新消息通知
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.notifyChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds a batch at the top of the list (index 0). An empty list falls back to setMessages. For
     * example, with 5 items and 3 newly packed ones, the new items take positions 0–2, the old
     * ones move to 3–7, and the adapter gets notifyItemRangeInserted(0, 3).
     */
    @Override
    public void appendMessages(List<WMMessage> messages) {
        try {
            if (items == null || items.isEmpty()) {
                setMessages(messages);
                return;
            }
            List<BaseMessage<? extends RawMessage>> itemsTemp = null;
            if (messages != null && !messages.isEmpty()) {
                // This local `items` shadows the field; it holds only the freshly packed batch.
                List<BaseMessage<? extends RawMessage>> items = MessageListPacker.packMessages(config, messages, this);
                itemsTemp = new ArrayList<>(items);
            }
            // When nothing was packed, count is 0 and the range insert below notifies an empty
            // range.
            int count = itemsTemp == null ? 0 : itemsTemp.size();
            if (count > 0) {
                items.addAll(0, itemsTemp);
            }
            try {
                Logger.debug("TimIMWrapper", "add work start notifiy");
                // 添加更多消息
                adapter.notifyItemRangeInserted(0, count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole list like setMessages, but calls the adapter's notifyChanged only when
     * isNeedScroll is true. An empty pack result leaves the list null.
     */
    @Override
    public void addMessages(List<WMMessage> messages, boolean isNeedScroll) {
        try {
            items = null;
            List<BaseMessage<? extends RawMessage>> itemsTemp = null;
            if (messages != null && !messages.isEmpty()) {
                // Local variable shadowing the field, holding only the packed batch.
                List<BaseMessage<? extends RawMessage>> items = MessageListPacker.packMessages(config, messages, this);
                if (!items.isEmpty()) {
                    itemsTemp = new ArrayList<>(items);
                }
            }
            items = itemsTemp;
            MessageListPacker.appendMessage(items, this);
            try {
                // 新消息通知
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.debug(TAG, "isNeedScroll:" + isNeedScroll);
            if (isNeedScroll) {
                adapter.notifyChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one message at the bottom. It is packed once here to reject null, failed and
     * UnknownMessage results before the list is touched. If the list is empty it defers to
     * setMessages, which packs the message again.
     */
    @Override
    public void appendMessage(WMMessage message) {
        try {
            List<WMMessage> messages = message == null ? null : Collections.singletonList(message);
            if (messages == null) {
                return;
            }
            BaseMessage<? extends RawMessage> item = MessageListPacker.packMessage(config, message, this);
            if (item == null || item instanceof UnknownMessage) {
                return;
            }
            item.register();
            if (items == null || items.isEmpty()) {
                // 重置数据
                setMessages(messages);
                return;
            }
            // If the list ends in a spare entry, the new item goes just before it. For example,
            // with size 6 and the spare at 5, the item is inserted at 5, the spare moves to 6, and
            // position 5 is notified.
            if (MessageListPacker.endsWithSpare(items)) {
                final int index = items.size() - 1;
                items.add(index, item);
                try {
                    // 新消息通知
                    adapter.notifyItemInserted(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Otherwise the item is added last and the packer may append after it. The range
                // notified runs from the item to the new end: with 4 items, the item lands at 4;
                // if the packer adds one more, size is 6 and the range is (4, 2).
                items.add(item);
                MessageListPacker.appendMessage(items, this);
                final int index = items.indexOf(item);
                final int itemCount = items.size() - index;
                try {
                    // 新消息通知
                    adapter.notifyItemRangeInserted(index, itemCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // canScrollVertically(1) is false only when the list cannot scroll further down. So
            // notifyChanged fires only if the view is already at the bottom.
            if (!recyclerView.canScrollVertically(1)) {
                adapter.notifyChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void prependItem(RawMessage raw) {
        try {
            WMMessage message = raw == null ? null : raw.getReferenceMessage();
            if (message == null) {
                return;
            }
            SendStatus status = raw.getStatus();
            MessageSendStruct struct = raw.getChatInfo();
            MessageRevokeStruct revokeStruct = raw.getDataSource();
            BaseMessage<? extends RawMessage> item = MessageListPacker.buildMessageItem(config, message, status, struct, revokeStruct, this);
            if (item == null || item instanceof UnknownMessage) {
                return;
            }
            item.register();
            // An empty list is rebuilt through resetData, which constructs its own item from raw.
            // The item registered just above is not the one that gets shown.
            if (items == null || items.isEmpty()) {
                // 重置数据
                resetData(raw);
                return;
            }
            // Links the shown item's value back to raw, so that updateItem(newer, old) can later
            // match raw through old.getParent().
            item.getValue().setParent(raw);
            if (MessageListPacker.endsWithSpare(items)) {
                final int index = items.size() - 1;
                items.add(index, item);
                try {
                    // 新消息通知
                    adapter.notifyItemInserted(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                items.add(item);
                MessageListPacker.appendMessage(items, this);
                final int index = items.indexOf(item);
                final int itemCount = items.size() - index;
                try {
                    // 新消息通知
                    adapter.notifyItemRangeInserted(index, itemCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Unlike appendMessage, this notifies the adapter whatever the scroll position.
            adapter.notifyChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean updateItem(RawMessage newer, RawMessage old) {
        boolean isTarget = false;
        if (newer == null || old == null) {
            return false;
        }
        isTarget = Objects.equals(newer, old);
        if (!isTarget) {
            isTarget = Objects.equals(newer, old.getParent());
        }
        if (!isTarget) {
            WMMessage newerMessage = newer.getMessage2();
            WMMessage oldMessage = old.getMessage2();
            if (newerMessage == null || oldMessage == null) {
            } else {
                isTarget = Objects.equals(newerMessage, oldMessage);
                if (!isTarget) {
                    // An exception while reading either ID is printed and leaves the result false.
                    try {
                        final String newerId = newerMessage.getMessage().getMsgID();
                        final String oldId = oldMessage.getMessage().getMsgID();
                        if (!TextUtils.isEmpty(newerId) && !TextUtils.isEmpty(oldId)) {
                            isTarget = newerId.equals(oldId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return isTarget;
    }

    @Override
    public void updateItem(RawMessage raw) {
        try {
            WMMessage message = raw == null ? null : raw.getReferenceMessage();
            if (message == null) {
                return;
            }
            if (items == null || items.isEmpty()) {
                return;
            }
            SendStatus status = raw.getStatus();
            // Keys 0, 1, 2… are written in scan order, so valueAt(i) yields the i-th matching
            // position in ascending order.
            SparseIntArray array = new SparseIntArray();
            final int itemCount = items.size();
            for (int i = 0, j = 0; i < itemCount; i++) {
                try {
                    BaseMessage<? extends RawMessage> item = items.get(i);
                    RawMessage rm = item.getValue();
                    boolean isTarget = updateItem(raw, rm);
                    if (isTarget) {
                        array.put(j++, i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final int limit = array.size();
            for (int i = 0; i < limit; i++) {
                final int index = array.valueAt(i);
                BaseMessage<? extends RawMessage> item = items.get(index);
                try {
                    RawMessage rm = (RawMessage) item.getValue();
                    // The status is set before repacking. If packing then fails or gives an
                    // UnknownMessage, the item keeps the new status but not the new message data.
                    rm.setStatus(status);
                    BaseMessage<? extends RawMessage> temp = MessageListPacker.packMessage(config, message, this);
                    if (temp == null || temp instanceof UnknownMessage) {
                        continue;
                    }
                    // The item gets both the incoming message and the reference message taken from
                    // the repacked temp item.
                    rm.setMessages(message, ((RawMessage) temp.getValue()).getReferenceMessage());
                    try {
                        adapter.notifyItemChanged(index);
                        adapter.notifyChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertItem(RawMessage raw) {
        if (raw == null) {
            return;
        }
        try {
            if (items == null || items.isEmpty()) {
                return;
            }
            SparseIntArray array = new SparseIntArray();
            final int itemCount = items.size();
            for (int i = 0, j = 0; i < itemCount; i++) {
                try {
                    BaseMessage<? extends RawMessage> item = items.get(i);
                    RawMessage rm = item.getValue();
                    boolean isTarget = updateItem(raw, rm);
                    if (isTarget) {
                        array.put(j++, i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final int limit = array.size();
            // Matches are removed from the highest position down, so earlier indexes stay valid.
            // For matches at 2 and 5, removing 2 first would shift the second match to 4, and
            // index 5 would then hit the wrong item.
            for (int i = limit - 1; i >= 0; i--) {
                final int index = array.valueAt(i);
                BaseMessage<? extends RawMessage> item = items.get(index);
                item.onDestroy();
                items.remove(index);
                try {
                    adapter.notifyItemRemoved(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeMessage(WMMessage message) {
        if (message == null) {
            return;
        }
        try {
            if (items == null || items.isEmpty()) {
                return;
            }
            SparseIntArray array = new SparseIntArray();
            final int itemCount = items.size();
            for (int i = 0, j = 0; i < itemCount; i++) {
                try {
                    BaseMessage<? extends RawMessage> item = items.get(i);
                    WMMessage rm = item.getValue().getReferenceMessage();
                    // An item with no reference message or ID throws here. The inner catch skips
                    // it, so the scan carries on with the next item.
                    boolean isTarget = rm.getMessage().getMsgID().equals(message.getMessage().getMsgID());
                    if (isTarget) {
                        array.put(j++, i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final int limit = array.size();
            for (int i = limit - 1; i >= 0; i--) {
                final int index = array.valueAt(i);
                BaseMessage<? extends RawMessage> item = items.get(index);
                item.onDestroy();
                items.remove(index);
                try {
                    adapter.notifyItemRemoved(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeAt(int index) {
        if (recyclerView == null) {
            return;
        }
        try {
            if (index < 0) {
                clearMessages();
            } else if (index == 0) {
                refresh();
            } else if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= index) {
            } else {
                recyclerView.scrollToPosition(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearMessages() {
        if (recyclerView == null) {
            return;
        }
        try {
            // 滚动到当前回话的最后一条
            final int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
            if (itemCount > 0) {
                recyclerView.scrollToPosition(itemCount - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void post(Runnable action) {
        mainHandler.post(action);
    }

    /**
     * Replaces items in place. Matcher picks the target items, and mapper gives each one's
     * replacement WMMessage. That message is packed into a new item, which takes the old one's
     * index. A replacement that packs to nothing leaves the old item in place.
     */
    private <T> void replaceDataInternal(final T content, Matcher<T> matcher, Mapper<T> mapper) {
        if (matcher == null || mapper == null) {
            return;
        }
        try {
            SparseIntArray array = new SparseIntArray();
            // If items is null this throws; the outer catch logs the error and nothing changes.
            final int itemCount = items.size();
            for (int i = 0, j = 0; i < itemCount; i++) {
                BaseMessage<? extends RawMessage> item = items.get(i);
                RawMessage raw = item.getValue();
                boolean isTarget = matcher.matches(content, raw);
                if (isTarget) {
                    array.put(j++, i);
                }
            }
            final int limit = array.size();
            // Replacements keep the list size the same, so the ascending positions from the first
            // pass stay valid during this pass.
            for (int i = 0; i < limit; i++) {
                final int index = array.valueAt(i);
                BaseMessage<? extends RawMessage> item = items.get(index);
                final WMMessage temp = mapper.map(content, item.getValue());
                List<WMMessage> messages = Collections.singletonList(temp);
                List<BaseMessage<? extends RawMessage>> itemsTemp = MessageListPacker.packMessages(config, messages, this);
                if (itemsTemp.isEmpty()) {
                    continue;
                }
                // The old item is destroyed before it leaves the list. remove(item) removes by
                // object, then the new item goes in at the saved index.
                item.onDestroy();
                items.remove(item);
                items.add(index, itemsTemp.get(0));
                try {
                    adapter.notifyItemChanged(index);
                    adapter.notifyChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, String.format("replaceDataInternal error: %s", e));
        }
    }

    @Override
    public void addListener(MessageDeleteSource.ChangeInfo content) {
        if (content != null) {
            replaceDataInternal(content, (con, raw) -> {
                try {
                    return con.oldMessage.getMessage().getMsgID().equals(raw.getMessageId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }, (con, raw) -> {
                return con.newMessage;
            });
        }
        Logger.debug(TAG, String.format("replaceDataSelf: %s", content));
    }

    /**
     * Used only by replaceDataInternal. The lambdas passed in here catch their own exceptions and
     * return false, so one bad item does not end the scan.
     */
    private interface Matcher<T> {
        /**
         * @param content 如果进行内容变动时做一些特殊判别，可以放进来
         * @param raw     当前项
         * @return 返回 true，进行内容替换
         */
        boolean matches(T content, RawMessage raw);
    }

    /**
     * Its result is packed by MessageListPacker. If packing gives nothing, the matched item is
     * left unchanged.
     */
    private interface Mapper<T> {
        /**
         * @param content 如果内容变换时需要一些特殊参数可以放进来
         * @param raw     当前项
         * @return 返回 到需要替换的内容
         */
        WMMessage map(T content, RawMessage raw);
    }

}
