/*
 * Builds a one-to-one conversation page from a header, a message-list body and an input footer,
 * which the base class obtains through header(), body() and footer(). The constructor gives all
 * three the same uniquePageID, so topic names they build separately, such as "private_main"+id and
 * "private_footer"+id, match. The header is hidden. Avatar taps and message taps both go to the
 * registered MessageClickListener, and refreshList is passed on to the body.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixsavan.wemay.lib.wmim_kit.base.BaseConversationFragment;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PrivateConversationFragment extends BaseConversationFragment {

    private static final String TAG = PrivateConversationFragment.class.getSimpleName();
    private final static boolean DEBUG = false;

    private MessageClickListener conversationFragmentListener;
    private final List<String> mSubNames;
    private final PrivateHeaderFragment mHeader;
    private final PrivateConversationBodyFragment mBody;
    private final PrivateFooterFragment mFooter;

    /**
     * Children are created eagerly, so header(), body() and footer() return the same instances on
     * every call, whatever view is passed.
     */
    public PrivateConversationFragment() {
        mSubNames = new ArrayList<>();

        mHeader = new PrivateHeaderFragment();
        mBody = new PrivateConversationBodyFragment();
        mFooter = new PrivateFooterFragment();

        String id = uniquePageID();
        mHeader.setUniquePageID(id);
        // All three children must share this ID, or their topic names would not line up and
        // onSubscribe would ignore each other's messages.
        mBody.setUniquePageID(id);
        mFooter.setUniquePageID(id);

        // 隐藏标题
        hideHeader();

        // Lists the body as a subscriber of this page; the entry must equal the body's getID().
        mSubNames.add("private_body" + uniquePageID());
    }

    @Override
    protected Fragment body(View view) {
        return mBody;
    }

    @Override
    protected Fragment footer(View view) {
        return mFooter;
    }

    @Override
    public String getID() {
        return "private_main" + uniquePageID();
    }

    @Override
    protected Fragment header(View view) {
        return mHeader;
    }

    @Override
    protected List<String> subscriberNames() {
        return mSubNames;
    }

    @Override
    protected void onAvatarClicked(MessageViewHolder msgVh, RawMessage msg) {
        // Avatar taps are reported through the same onMessageTap as message taps; with no listener
        // set they are dropped.
        if (conversationFragmentListener != null) {
            conversationFragmentListener.onMessageTap(msg);
        }
    }

    @Override
    protected void onMessageClicked(MessageViewHolder msgVh, RawMessage msg) {
        if (conversationFragmentListener != null) {
            conversationFragmentListener.onMessageTap(msg);
        }
    }

    @Override
    public void refreshList() {
        if (mBody != null) {
            mBody.refreshList();
        }
    }

    public void setConversationFragmentListener(MessageClickListener conversationFragmentListener) {
        this.conversationFragmentListener = conversationFragmentListener;
    }
}
