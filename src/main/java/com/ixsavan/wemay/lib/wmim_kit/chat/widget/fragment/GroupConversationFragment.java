/*
 * Builds a group chat page from header, body and footer child fragments that
 * BaseConversationFragment hosts. The constructor gives all three the same uniquePageID, so topics
 * such as "group_main"+id and "group_footer"+id reach only this page's children. It also hides the
 * header and subscribes the body by its id. refreshList is forwarded to the body.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixsavan.wemay.lib.wmim_kit.base.BaseConversationFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class GroupConversationFragment extends BaseConversationFragment {

    private static final boolean DEBUG = false;
    private static final String TAG = "GroupConversationFragment";

    private final List<String> mSubNames;
    private final GroupHeaderFragment mHeader;
    private final GroupConversationBodyFragment mBody;
    private final GroupFooterFragment mFooter;

    public GroupConversationFragment() {
        // The children are created once per page and returned on every header, body and footer
        // call, so the same instances are reused.
        mSubNames = new ArrayList<>();
        mHeader = new GroupHeaderFragment();
        mBody = new GroupConversationBodyFragment();
        mFooter = new GroupFooterFragment();

        String id = uniquePageID();
        mHeader.setUniquePageID(id);
        mBody.setUniquePageID(id);
        mFooter.setUniquePageID(id);

        hideHeader();

        // Equals GroupConversationBodyFragment.getID(), so the body receives this page's
        // notifications.
        mSubNames.add("group_body" + uniquePageID());
    }

    @Override
    protected Fragment header(View rootView) {
        return mHeader;
    }

    @Override
    protected Fragment body(View rootView) {
        return mBody;
    }

    @Override
    protected Fragment footer(View rootView) {
        return mFooter;
    }

    @Override
    protected List<String> subscriberNames() {
        return mSubNames;
    }

    @Override
    public String getID() {
        return "group_main" + uniquePageID();
    }

    @Override
    public void refreshList() {
        if (mBody != null) {
            mBody.refreshList();
        }
    }
}
