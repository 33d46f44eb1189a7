/*
 * Binds a chat message list to a RecyclerView without keeping a list of its own. The messages live
 * in a MessageDataHelper built with the RecyclerView, this adapter and the options, and every
 * mutating method delegates to it. RecyclerView reads items through getData() and takes each
 * item's view type from its message type. It asks the MessageViewProducer for a matching holder,
 * and the adapter registers that holder with the item's dataBundle on bind and unregisters it on
 * recycle.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageDeleteSource;
import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageRevokeSource;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.AbstractMessageView;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ChatListMonitor;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.style.MessageStyleFactory;
import com.ixsavan.wemay.lib.wmim_kit.message.style.MessageViewProducer;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<AbstractMessageView<? extends RawMessage>> {

    private static final String TAG = "MessageListAdapter";
    private static final boolean DEBUG = false;

    private final Context context;
    private final LayoutInflater inflater;
    private final MessageDataHelper dataManager;
    private final MessageViewProducer viewHolderFactory;
    private final ChatListMonitor listener;

    public MessageListAdapter(Context context, MessageContext options, RecyclerView recyclerView, ChatListMonitor listener) {
        // Starts with an empty data source.
        this(context, options, new ArrayList<>(), recyclerView, listener);
    }

    public MessageListAdapter(Context context, MessageContext options, List<WMMessage> dataSource, RecyclerView recyclerView, ChatListMonitor listener) {
        // Uses a new MessageStyleFactory as the default view producer.
        this(context, options, dataSource, new MessageStyleFactory(), recyclerView, listener);
    }

    public MessageListAdapter(Context context, MessageContext options, List<WMMessage> dataSource, MessageViewProducer viewHolderFactory, RecyclerView recyclerView, ChatListMonitor listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // dataManager must exist before setData below, because setData hands the list to it.
        this.dataManager = new MessageDataHelper(recyclerView, this, options);
        this.viewHolderFactory = viewHolderFactory;
        this.listener = listener;
        setData(dataSource);
    }

    @NonNull
    @Override
    public AbstractMessageView<? extends RawMessage> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType, so the producer needs a view for every
        // message type present in the list.
        return viewHolderFactory.createView(context, inflater, parent, viewType, dataManager.getOptions());
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractMessageView<? extends RawMessage> holder, int position) {
        BaseMessage<? extends RawMessage> baseMessage = getData().get(position);
        // Paired with unregister in onViewRecycled, so a recycled holder drops its old binding
        // before it is reused for another position.
        holder.register(baseMessage.dataBundle);
    }

    @Override
    public void onViewRecycled(@NonNull AbstractMessageView<? extends RawMessage> holder) {
        super.onViewRecycled(holder);
        holder.unregister();
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getMessageType();
    }

    @Override
    public int getItemCount() {
        List<BaseMessage<? extends RawMessage>> list = getData();
        // A null list from the helper counts as empty instead of failing.
        return null == list ? 0 : list.size();
    }

    public void notifyChanged() {
        // Asks the ChatListMonitor to poll instead of notifying RecyclerView directly. This is the
        // only place the monitor is used here.
        listener.setPolling(true);
    }

    public void appendMessages(List<WMMessage> messages) {
        dataManager.appendMessages(messages);
    }

    public void prependItem(RawMessage item) {
        dataManager.prependItem(item);
    }

    public void appendMessage(WMMessage message) {
        dataManager.appendMessage(message);
    }

    public void clearMessages() {
        dataManager.clearMessages();
    }

    public List<BaseMessage<? extends RawMessage>> getData() {
        return dataManager.getMessages();
    }

    public void removeAt(int i) {
        dataManager.removeAt(i);
    }

    public void refresh() {
        dataManager.refresh();
    }

    public void handleEvent(MessageRevokeSource.ChangeInfo info) {
        // A revocation removes the message that was revoked, found through the event's oldMessage.
        dataManager.removeMessage(info.oldMessage);
    }

    public void removeMessageById(String id) {
        dataManager.removeMessageById(id);
    }

    public void addListener(MessageDeleteSource.ChangeInfo changeInfo) {
        dataManager.addListener(changeInfo);
    }

    public void insertMessages(List<WMMessage> fileMessages, boolean before) {
        // before is passed through as the helper's fromBegin flag.
        dataManager.addMessages(fileMessages, before);
    }

    public void removeItem(RawMessage item) {
        dataManager.updateItem(item);
    }

    public void setData(List<WMMessage> data) {
        dataManager.setMessages(data);
    }
}
