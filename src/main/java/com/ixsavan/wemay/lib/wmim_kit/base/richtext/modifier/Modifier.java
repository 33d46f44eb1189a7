/*
 * Contract for one rich-text rule: match tells RichTextRenderer whether to run the rule on a text,
 * and apply adds that rule's spans to the builder.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

import java.util.Map;

public interface Modifier {
    boolean match(String text);

    void apply(TextView textView, String text, SpannableStringBuilder builder, RawMessage rawMessage, Map<String, Object> extra);
}
