/*
 * Builds a spannable copy of the text and lets every registered modifier whose match accepts the
 * text add its spans to that copy.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.richtext;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier.Modifier;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

import java.util.Map;

public enum RichTextRenderer {
    INSTANCE;

    public static final String TAG = "WMIMRichTextManager";
    public static final boolean DEBUG = false;

    public SpannableStringBuilder render(TextView view, String text, RawMessage rawMessage, Map<String, Object> extra) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Modifier modifier : RichTextManager.INSTANCE.getModifiers()) {
            // match and apply both receive the original string, so modifiers compute offsets from
            // the text rather than from the builder.
            if (modifier.match(text)) {
                modifier.apply(view, text, builder, rawMessage, extra);
            }
        }
        return builder;
    }
}
