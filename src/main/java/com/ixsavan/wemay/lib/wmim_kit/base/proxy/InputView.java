/*
 * Declares what a chat input widget exposes: setting, resetting and clearing text, managing
 * mentions, showing or hiding the keyboard, and binding to a fragment.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.proxy;

import androidx.fragment.app.Fragment;

import com.ixsavan.wemay.lib.wmim_kit.input.MoreItem;
import com.ixsavan.wemay.lib.wmim_kit.input.WMEditText;
import com.ixsavan.wemay.lib.wmim_kit.input.WMInputChatLayout;

import java.util.List;

public interface InputView {
    void setInputHandler(WMInputChatLayout.InputHandler owner);

    void setText(CharSequence text);

    void reset();

    void clear();

    void setMentions(List<MoreItem> moreItems);

    void setMentionInputListener(WMEditText.OnMentionInputListener owner);

    void showKeyboard();
    void hideKeyboard();

    void addMention(MoreItem item);

    /**
     * Takes a raw user id and nickname, whereas addMention takes a MoreItem.
     */
    void insertMention(String userId, String nickname);

    void bindFragment(Fragment fragment);
}
