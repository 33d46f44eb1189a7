/*
 * Inflates the chat screen layouts under Robolectric and checks that their ids exist and that the
 * custom widgets resolve to their classes. Each test gets a FragmentActivity from the activity
 * helper, which sets an AppCompat theme, and inflates with that activity as context. The second
 * test also checks that the input layout has bound its edit field and that getMentionNames picks
 * names out of typed text.
 */
package com.ixsavan.wemay.lib.wmim_kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ixsavan.wemay.base.uikit.smartrefresh.layout.SmartRefreshLayout;
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.WMIMMessageList;
import com.ixsavan.wemay.lib.wmim_kit.input.WMEditText;
import com.ixsavan.wemay.lib.wmim_kit.input.WMInputChatLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatLayoutsTest {

    private static FragmentActivity activity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    @Test
    public void chatScreenLayoutsInflate() {
        FragmentActivity activity = activity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);

        // Inflating with a parent but attachToRoot false gives the root the parent's layout params
        // without adding it to the parent.
        View root = inflater.inflate(R.layout.base_fragment_im, parent, false);
        assertNotNull(root.findViewById(R.id.fl_default_header));
        assertNotNull(root.findViewById(R.id.fl_default_body));
        assertNotNull(root.findViewById(R.id.fl_default_footer));

        View body = inflater.inflate(R.layout.fragment_general_body, parent, false);
        // The instanceof checks prove the XML tags build these classes, not only that the ids
        // exist.
        assertTrue(body.findViewById(R.id.srl_refresh) instanceof SmartRefreshLayout);
        assertTrue(body.findViewById(R.id.rl_messages) instanceof WMIMMessageList);

        View frame = inflater.inflate(R.layout.layout_message_frame, parent, false);
        assertNotNull(frame.findViewById(R.id.fl_message_body));
    }

    @Test
    public void inputLayoutFindsItsViewsAndMentions() {
        FragmentActivity activity = activity();
        View footer = LayoutInflater.from(activity).inflate(R.layout.fragment_general_footer, new FrameLayout(activity), false);
        WMInputChatLayout input = footer.findViewById(R.id.icl_input);
        assertNotNull(input);
        WMEditText edit = input.inputEditText;
        assertNotNull(edit);
        // Two names follow an @ here, and the expected list keeps them in the order typed.
        edit.setText("hi @Alice and @Bob ok");
        assertEquals(java.util.Arrays.asList("Alice", "Bob"), edit.getMentionNames(true));
    }
}
