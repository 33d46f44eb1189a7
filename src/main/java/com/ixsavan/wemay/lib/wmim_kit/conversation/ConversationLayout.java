/*
 * Vertical container, built fully in code, that creates the conversation list, gives it a new
 * adapter and uses its own presenter as the adapter's data provider. The list and presenter exist
 * from construction, and loading starts only when loadConversation is called.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.conversation.adapter.ConversationListAdapter;

/**
 * 会话列表界面：会话列表 {@link ConversationListLayout} 及其 {@link ConversationListPresenter}
 */
public class ConversationLayout extends LinearLayout {
    private final ConversationListLayout conversationList;
    private final ConversationListPresenter presenter = new ConversationListPresenter();

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        conversationList = new ConversationListLayout(context);
        // Height 0 with weight 1 makes the list fill the remaining vertical space.
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        ConversationListAdapter adapter = new ConversationListAdapter();
        conversationList.setAdapter(adapter);
        // The adapter is installed before the presenter is attached, so
        // getConversationList().setOnItemClickListener works right after construction.
        adapter.setDataProvider(presenter);
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public ConversationListPresenter getPresenter() {
        return presenter;
    }

    public void loadConversation() {
        presenter.loadConversation();
    }
}
