/*
 * Contract for the list store behind a ConversationAdapter: it is bound through setAdapter,
 * returns the current list, and adds, updates or deletes conversations in batches, reporting each
 * batch with a boolean.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation.adapter;

import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;

import java.util.List;

public interface ConversationDataSource {
    void setAdapter(ConversationAdapter adapter);

    List<ConversationInfo> getDataSource();

    boolean addConversations(List<ConversationInfo> dataSource);

    boolean updateConversations(List<ConversationInfo> dataSource);

    boolean deleteConversations(List<ConversationInfo> dataSource);
}
