/*
 * Chat input field with @ mention support. A text watcher notifies the mention listener when a
 * single @ is typed, but only once setAtUserInfo has turned the feature on. getMentionNames pulls
 * every completed @name out of the current text.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天输入框：输入“@”时通知监听者选择成员，发送时取出文本中的“@名称 ”
 */
public class WMEditText extends AppCompatEditText {
    public static final String MENTION_TAG = "@";
    private static final Pattern MENTION_PATTERN = Pattern.compile("@[^\\s]+\\s");

    public interface OnMentionInputListener {
        void onMentionCharacterInput(String tag);
    }

    private OnMentionInputListener mentionInputListener;
    private Map<String, String> atUserInfo;

    public WMEditText(Context context) {
        this(context, null);
    }

    public WMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 limits this to a single inserted character, so pasting text that
                // contains @ does not fire. A null atUserInfo means mentions are off.
                if (count == 1 && mentionInputListener != null && atUserInfo != null
                        && MENTION_TAG.equals(s.subSequence(start, start + 1).toString())) {
                    mentionInputListener.onMentionCharacterInput(MENTION_TAG);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** 开启“@”功能，名称到用户 id 的表由输入布局维护 */
    public void setAtUserInfo(Map<String, String> atUserInfo) {
        this.atUserInfo = atUserInfo;
    }

    public void setMentionInputListener(OnMentionInputListener listener) {
        this.mentionInputListener = listener;
    }

    /**
     * @param excludeMentionCharacter 为 true 时去掉名称前的“@”
     * @return 文本中的所有“@名称”
     */
    public List<String> getMentionNames(boolean excludeMentionCharacter) {
        List<String> names = new ArrayList<>();
        Editable text = getText();
        if (text == null) return names;
        Matcher m = MENTION_PATTERN.matcher(text.toString());
        while (m.find()) {
            // trim removes the trailing whitespace that the pattern requires. Duplicate names are
            // kept, in text order.
            String name = m.group().trim();
            names.add(excludeMentionCharacter ? name.substring(1) : name);
        }
        return names;
    }
}
