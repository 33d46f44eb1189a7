/*
 * Abstract base for the input bar: it inflates the bar layout into itself and stores each child
 * view in a field for the subclass. All four constructors lead to the last one, which runs this
 * class's private initViews before any subclass constructor code, so the fields are set when a
 * subclass constructor body runs. The context is cast to FragmentActivity, so the view can only be
 * created in such an activity.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.audio.widget.AudioRecordButton;
import com.ixsavan.wemay.lib.wmim_kit.base.proxy.InputView;

public abstract class WMInputChatUI extends LinearLayout implements InputView {

    /**
     * The view's own context after the cast; subclasses use it for fragment transactions.
     */
    protected FragmentActivity    activity;

    protected ImageView           faceButton;

    protected ImageView           voiceSwitch;

    public WMEditText inputEditText;

    /**
     * Container that the face and more fragments are swapped into.
     */
    protected ViewGroup           moreGroups;

    protected ImageView           moreButton;

    protected AudioRecordButton   voiceRecordButton;

    protected Button              sendButton;

    public WMInputChatUI(Context context) {
        this(context, null);
    }

    public WMInputChatUI(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WMInputChatUI(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WMInputChatUI(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Private, so a subclass's own initViews is a separate method and does not replace this one.
     */
    private void initViews() {
        activity = (FragmentActivity) getContext();

        // The layout's children are added to this LinearLayout, which is why findViewById below
        // finds them.
        LinearLayout.inflate(getContext(), R.layout.layout_wm_input_ui, this);

        moreGroups        = (ViewGroup) findViewById(R.id.more_groups);
        inputEditText     = (WMEditText) findViewById(R.id.chat_message_input);
        voiceSwitch       = (ImageView) findViewById(R.id.voice_input_switch);
        faceButton        = (ImageView) findViewById(R.id.face_btn);
        moreButton        = (ImageView) findViewById(R.id.more_btn);

        voiceRecordButton = (AudioRecordButton) findViewById(R.id.chat_voice_input);
        sendButton        = (Button) findViewById(R.id.send_btn);
    }

}
