/*
 * An abstract conversation fragment that extends BaseConversationFragment and adds only a debug
 * flag and a log tag.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import com.ixsavan.wemay.lib.wmim_kit.base.BaseConversationFragment;

public abstract class ConversationRoomFragment extends BaseConversationFragment {
    private static final boolean DEBUG = false;
    private static final String TAG = "ConversationRoomFragment";
}
