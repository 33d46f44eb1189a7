/*
 * The chat input bar. One click handler takes taps on its icons and send button, switches between
 * typing, voice, face and more modes, and swaps picker fragments into a shared panel container.
 * Mode buttons go through InputModeController and per-mode handlers that return the next
 * inputMode; this class is passed to the controller as its listener. Typed text toggles the send
 * and more buttons, mentions are recorded in atUsers and resolved to ids on send, and face taps or
 * deletes edit the text using EmojiHelper's pattern. Fragment work uses the host activity's
 * FragmentManager, so the context must be a FragmentActivity.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.input.mode.AudioModeHandler;
import com.ixsavan.wemay.lib.wmim_kit.input.mode.FaceModeHandler;
import com.ixsavan.wemay.lib.wmim_kit.input.mode.InputModeController;
import com.ixsavan.wemay.lib.wmim_kit.input.mode.InputPanelListener;
import com.ixsavan.wemay.lib.wmim_kit.input.mode.MoreModeHandler;
import com.ixsavan.wemay.lib.wmim_kit.message2.GlobalVariableUtils;
import com.ixsavan.wemay.lib.wmim_kit.message2.SendMessageUtils;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WMInputChatLayout extends WMInputChatUI implements View.OnClickListener, TextWatcher, FaceInputListener, InputPanelListener {

    /**
     * Fetched lazily from the activity by whichever panel method runs first.
     */
    private FragmentManager         fragmentManager;

    /**
     * Created on the first face-panel request and reused afterwards.
     */
    private WMInputFaceFragment     faceFragment;

    /**
     * Created on the first more-panel request; its item list is fixed at that moment.
     */
    private WMInputMoreFragment     moreFragment;

    private InputHandler            inputHandler;

    /**
     * List handed to the more fragment; queued items are copied in only once, when that fragment
     * is created.
     */
    private List<MoreItem>          moreItems;

    /**
     * Items queued by addMention and setMentions before the more fragment exists; showKeyboard
     * empties it.
     */
    private List<MoreItem>          pendingMoreItems;

    /**
     * Built on the first click, then reused by every mode handler.
     */
    private InputModeController     inputController;

    /**
     * Mention display text to user id; shared with the edit text when the at switch is on, and
     * emptied on each send.
     */
    private Map< String, String >   atUsers      = new HashMap<>();

    /**
     * Reused buffer holding the last inserted mention followed by a space.
     */
    private StringBuilder           mentionText  = new StringBuilder();

    // 0: text input, 2: face panel, 3: more panel (as returned by the mode handlers)
    private int                     inputMode    = 0;

    /**
     * Copy of the current text, refreshed after every edit and emptied after a send.
     */
    private StringBuilder           textBuffer   = new StringBuilder();

    public WMInputChatLayout(Context context) {
        this(context, null);
    }

    public WMInputChatLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WMInputChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WMInputChatLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Runs after the base constructor, so all bar views have already been found.
        initViews();
    }

    private void onMoreShown() {
        inputHandler.onShown();
    }

    private void onKeyboardShown() {
        inputHandler.onShown();
    }

    private void showSoftInput(InputMethodManager inputMgr) {
        inputMgr.showSoftInput(inputEditText, 0);
    }

    /**
     * Posts the keyboard request 100 ms later; if there is no context or no input service, nothing
     * happens.
     */
    private void showKeyboardDelayed() {
        Context             context = getContext();
        InputMethodManager  inputMgr = null;

        if ( context != null ) {
            inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        if ( inputMgr != null ) {
            // Effectively final copy, which the lambda needs in order to capture it.
            InputMethodManager finalInputMgr = inputMgr;
            postDelayed(() -> showSoftInput(finalInputMgr), 100L);
        }
    }

    private List<String> collectAtUsers(List<String> mentionNames) {
        if ( mentionNames == null || mentionNames.isEmpty() ) {
            return null;
        } else {
            List<String> tempList = new ArrayList<>();
            for (String name : mentionNames) {
                if ( atUsers.containsKey(name) ) {
                    tempList.add(atUsers.get(name));
                }
            }
            atUsers.clear();
            return tempList;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        moreItems        = new ArrayList<>();
        pendingMoreItems = new ArrayList<>();

        faceButton.setOnClickListener(this);
        voiceSwitch.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        inputEditText.addTextChangedListener(this);
        inputEditText.setOnClickListener(this);
        inputEditText.setOnTouchListener((view, motionEvent) -> onEditTouched(view, motionEvent));

        // The switch is read once, at construction, for whichever conversation is current then.
        if ( GlobalVariableUtils.isAtSwitchOn(GlobalVariableUtils.getCurrentConversation()) ) {
            inputEditText.setAtUserInfo(atUsers);
        }

        // The view model is scoped to the activity, so the face fragment's onResume write of true
        // reaches this observer.
        new ViewModelProvider((FragmentActivity) getContext())
                .get(InputViewModel.class)
                .panelVisible.observe((FragmentActivity) getContext(), aBoolean -> onLoginStateChanged(aBoolean));
    }

    private void syncMoreItems() {
        // Appends without clearing the pending list, so it is called only when the more fragment
        // is first built.
        moreItems.addAll(pendingMoreItems);
    }

    private void recordAtUser(String mentionName, String userId) {
        // Emptied first so that only the newest mention is inserted.
        mentionText.delete(0, mentionText.length());

        // The special id literal and normal ids are stored and formatted the same way.
        if ( userId.equals("__kImSDK_MesssageAtALL__") ) {
            atUsers.put(mentionName, userId);
            mentionText.append(mentionName).append(" ");
        } else {
            atUsers.put(mentionName, userId);
            mentionText.append(mentionName).append(" ");
        }
    }

    /**
     * Strips every whitespace run and tests what remains; "" and " \n\t" are blank, " a " is not.
     */
    public static boolean isBlankText(String text) {
        Pattern emptyLine = Pattern.compile("(\\s)+");
        Matcher matcher = emptyLine.matcher(text);

        return matcher.replaceAll("").length() == 0;
    }

    private boolean onEditTouched(View view, MotionEvent event) {
        Logger.log(WMInputChatLayout.class.getSimpleName(), "setOnTouchListener");
        // Touching the text field always returns to typing: keyboard requested, panel hidden,
        // icons reset and mode set to 0.
        hidePanels();
        moreGroups.setVisibility(View.GONE);

        Glide.with(voiceSwitch).load(R.drawable.wm_action_audio_selector).into(voiceSwitch);
        Glide.with(faceButton).load(R.drawable.wm_ic_input_face_normal).into(faceButton);

        inputEditText.setVisibility(View.VISIBLE);
        voiceRecordButton.setVisibility(View.GONE);

        inputMode = 0;

        // Returning false lets the edit text still handle the touch itself, placing the cursor and
        // taking focus.
        return false;
    }

    private void onLoginStateChanged(Boolean loggedIn) {
        // Fed by panelVisible; when it turns true while in face mode, the soft keyboard is hidden
        // 50 ms later.
        if ( loggedIn && inputMode == 2 ) {
            postDelayed(this::clear, 50L);
        }
    }

    private void onFaceShown() {
        inputHandler.onShown();
    }

    @Override
    public void clear() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Logger.log(WMInputChatLayout.class.getSimpleName(), "afterTextChanged=" + s);

        boolean isEmpty = TextUtils.isEmpty(s);
        // Whitespace-only text counts as empty, so "   " still shows the more button.
        if ( isBlankText(s.toString()) ) {
            isEmpty = true;
        }

        textBuffer.delete(0, textBuffer.length());
        textBuffer.append(s);

        // After every edit exactly one of the two buttons is visible.
        moreButton.setVisibility( isEmpty ? View.VISIBLE : View.GONE );
        sendButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMentions(List<MoreItem> moreItemList) {
        // Only queued; the items reach the more fragment only if it has not been built yet.
        pendingMoreItems.addAll(moreItemList);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Logger.log(WMInputChatLayout.class.getSimpleName(), "beforeTextChanged=" + s + "/" + start + "/" + after);
    }

    @Override
    public void showKeyboard2() {
        if ( fragmentManager == null ) {
            fragmentManager = activity.getSupportFragmentManager();
        }

        if ( faceFragment == null ) {
            faceFragment = WMInputFaceFragment.newInstance();
            faceFragment.setFaces(EmojiHelper.getEmojis());
            faceFragment.setFaceListener(this);
        }

        moreGroups.setVisibility(View.VISIBLE);

        // commitAllowingStateLoss avoids the exception a plain commit throws once the activity has
        // saved its state.
        fragmentManager
            .beginTransaction()
            .replace(R.id.more_groups, faceFragment)
            .commitAllowingStateLoss();

        if ( inputHandler != null ) {
            // The handler is notified 200 ms after the transaction is queued.
            postDelayed(() -> onFaceShown(), 200L);
        }
    }

    @Override
    public void showFacePanel() {
        moreGroups.setVisibility(View.GONE);

        if ( fragmentManager == null ) {
            fragmentManager = activity.getSupportFragmentManager();
        }

        fragmentManager
            .beginTransaction()
            .remove(faceFragment)
            .commitAllowingStateLoss();
    }

    @Override
    public void showKeyboard() {
        pendingMoreItems.clear();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void bindFragment(Fragment fragment) {
        if ( fragment == null ) {
            return;
        }

        if ( fragmentManager == null ) {
            fragmentManager = activity.getSupportFragmentManager();
        }

        fragmentManager
            .beginTransaction()
            .add(R.id.fl_header, fragment)
            .commitAllowingStateLoss();
    }

    @Override
    public void onFaceSelected(ToolbarItem face) {
        // The face's subtitle is the emoji character; after it is inserted, setEmojiText rebuilds
        // the whole text with image spans and restores the cursor.
        int cursorPos = inputEditText.getSelectionStart();
        Editable editable = inputEditText.getText();
        editable.insert(cursorPos, face.getSubtitle());
        EmojiHelper.setEmojiText(inputEditText, editable.toString());
    }

    @Override
    public void hidePanels() {
        Glide.with(voiceSwitch).load(R.drawable.wm_action_audio_selector).into(voiceSwitch);
        Glide.with(faceButton).load(R.drawable.wm_action_face_selector).into(faceButton);

        inputEditText.requestFocus();
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        //显示键盘
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(inputEditText, 0);

        if ( inputHandler != null ) {
            postDelayed(() -> onKeyboardShown(), 200L);
        }
    }

    @Override
    public synchronized void showMorePanel() {
        moreGroups.setVisibility(View.GONE);

        if ( fragmentManager == null ) {
            fragmentManager = activity.getSupportFragmentManager();
        }

        try {
            fragmentManager
                .beginTransaction()
                .remove(moreFragment)
                .commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setText(CharSequence str) {
        // Empty text is ignored. Example: "hi " with the cursor at 3 and str "@Ann " gives "hi
        // @Ann " with the cursor at 8.
        if ( !TextUtils.isEmpty(str) && inputEditText != null ) {
            int cursor = inputEditText.getSelectionStart();
            // insert changes the current Editable in place; setText then pushes it back to the
            // view.
            inputEditText.setText(inputEditText.getText().insert(cursor, str));
            inputEditText.setSelection(cursor + str.length());

            showKeyboardDelayed();
        }
    }

    @Override
    public void hideKeyboard() {
        if ( fragmentManager == null ) {
            fragmentManager = activity.getSupportFragmentManager();
        }

        if ( moreFragment == null ) {
            moreFragment = WMInputMoreFragment.newInstance();
            syncMoreItems();
            moreFragment.setMoreItems(moreItems);
        }

        moreGroups.setVisibility(View.VISIBLE);

        fragmentManager
                .beginTransaction()
                .replace(R.id.more_groups, moreFragment)
                .commitAllowingStateLoss();

        if ( inputHandler != null ) {
            postDelayed(() -> onMoreShown(), 200L);
        }
    }

    @Override
    public void reset() {
        // Closes whatever the current mode opened; mode 3 removes the more panel but leaves
        // inputMode at 3.
        switch ( inputMode ) {
            case 0:
                clear();
                break;
            case 2:
                showFacePanel();
                Glide.with(faceButton).load(R.drawable.wm_action_face_selector).into(faceButton);
                inputMode = 0;
                break;
            case 3:
                showMorePanel();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void insertMention(String at, String userId) {
        // A blank name, a blank id or a missing edit text means nothing is recorded.
        if ( TextUtils.isEmpty(at) || TextUtils.isEmpty(userId) || inputEditText == null ) {
            return;
        }

        recordAtUser(at, userId);

        // mentionText now holds the name plus a space, and setText inserts it at the cursor.
        setText(mentionText);
    }

    @Override
    public void addMention(MoreItem moreItem) {
        // Only queued; see pendingMoreItems for when it takes effect.
        pendingMoreItems.add(moreItem);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The analytics hook runs before any handling.
        VdsAgent.onClick(this, view);
        // Built lazily on the first tap from the bar's views, with this class as its listener.
        if ( inputController == null ) {
            inputController = new InputModeController.InputModeControllerBuilder()
                .withAudioButton(voiceRecordButton)
                .withAudioIcon(voiceSwitch)
                .withFaceIcon(faceButton)
                .withEditText(inputEditText)
                .withEmojiPanel(moreGroups)
                .withMoreIcon(moreButton)
                .withSendButton(sendButton)
                .withListener(this)
                .build();
        }

        if ( view.getId() == R.id.voice_input_switch ) {
            // Each handler receives the current mode and returns the one to store.
            inputMode = new AudioModeHandler(inputController).onModeSelected(view, inputMode);
        } else if ( view.getId() == R.id.face_btn ) {
            inputMode = new FaceModeHandler(inputController).onModeSelected(view, inputMode);
        } else if ( view.getId() == R.id.more_btn ) {
            inputMode = new MoreModeHandler(inputController).onModeSelected(view, inputMode);
        } else if ( view.getId() == R.id.send_btn ) {
            // Resolved before the text is read; this also empties atUsers.
            List<String> atNames = collectAtUsers(inputEditText.getMentionNames(true));
            String content = inputEditText.getText().toString();

            // If the text has any emoji match, it is sent as bytes in the platform default charset
            // with type 0, and mention ids are not sent. Otherwise text with mentions goes through
            // sendTextPair and plain text through sendText.
            if ( EmojiHelper.containsEmoji(content) ) {
                SendMessageUtils.sendBytes(0, content.getBytes());
            } else if ( atNames != null && atNames.size() >= 1 ) {
                SendMessageUtils.sendTextPair(content, atNames);
            } else {
                SendMessageUtils.sendText(content);
            }

            // Clearing the field fires afterTextChanged, which switches back to the more button.
            inputEditText.setText("");
            textBuffer.delete(0, textBuffer.length());
        }
    }

    @Override
    public void onDelete() {
        int cursorPos = inputEditText.getSelectionStart();
        Editable editable = inputEditText.getText();

        // A cursor at the start leaves nothing to delete.
        if ( cursorPos <= 0 ) {
            return;
        }

        Matcher matcher = EmojiHelper.emojiPattern.matcher(editable);
        boolean selected = false;

        // Every emoji match ending exactly at the selection end is removed whole. Example: "ab"
        // followed by a two-char emoji, with the cursor at 4, deletes chars 2 to 4.
        while ( matcher.find() ) {
            int end = matcher.end();

            if ( end == inputEditText.getSelectionEnd() ) {
                editable.delete(matcher.start(), end);
                selected = true;
            }
        }

        // If no emoji ends at the cursor, the single char before it is removed.
        if ( !selected ) {
            editable.delete(cursorPos - 1, cursorPos);
        }
    }

    @Override
    public void setInputHandler(InputHandler inputHandler) {
        this.inputHandler = inputHandler;
    }

    @Override
    public void setMentionInputListener(WMEditText.OnMentionInputListener listener) {
        // Null is ignored, keeping any listener already set.
        if ( listener == null ) {
            return;
        }

        inputEditText.setMentionInputListener(listener);
    }

    /**
     * Notified 200 ms after the keyboard, face panel or more panel is requested.
     */
    public interface InputHandler {
        void onShown();
    }

}
