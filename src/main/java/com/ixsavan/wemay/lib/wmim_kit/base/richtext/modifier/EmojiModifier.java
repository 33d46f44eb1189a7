/*
 * Adds emoji spans through EmojiHelper when the text contains a match of EmojiHelper.emojiPattern.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixsavan.wemay.lib.wmim_kit.input.EmojiHelper;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

import java.util.Map;

public class EmojiModifier implements Modifier {

    private static final String TAG = "WMIMEmojiModifier";
    private static final boolean DEBUG = false;

    @Override
    public boolean match(String text) {
        return !TextUtils.isEmpty(text) && EmojiHelper.emojiPattern.matcher(text).find();
    }

    @Override
    public void apply(TextView textView, String aims, SpannableStringBuilder builder, RawMessage rawMessage, Map<String, Object> extra) {
        // The original string is passed as the source that EmojiHelper scans.
        EmojiHelper.addEmojiSpans(builder, aims);
    }
}
