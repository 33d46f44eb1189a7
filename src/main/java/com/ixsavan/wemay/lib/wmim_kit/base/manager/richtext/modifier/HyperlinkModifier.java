/*
 * Rich-text modifier that turns every web address found in message text into a clickable span, and
 * routes clicks to the shared rich-text dispatcher as web clicks.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.manager.richtext.modifier;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.RichTextClickType;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.RichTextDispatcher;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.RichTextListener;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier.FaceClickableSpan;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier.LinkMovementMethod2;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier.Modifier;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * 网址链接
 */
public class HyperlinkModifier implements Modifier, RichTextListener {

    /**
     * Holds a resource id, not a resolved color, and is passed as is to each span.
     */
    private final int color = R.color.color_wm_blue;

    @Override
    public void onClick(String textOrImageUrl, RichTextClickType type, RawMessage rawMessage) {
        // The incoming click type is ignored; every click is dispatched as WEB along with the
        // clicked text.
        RichTextDispatcher.INSTANCE.dispatch(textOrImageUrl, RichTextClickType.WEB, rawMessage);
    }

    @Override
    public void apply(TextView view, String text, SpannableStringBuilder builder, RawMessage rawMessage, Map<String, Object> extra) {
        // The link color comes from a color state list resource set on the view, separate from the
        // id given to the spans.
        view.setLinkTextColor(ContextCompat.getColorStateList(view.getContext(), R.color.msg_hyperlink_color));
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        // Offsets found in text are applied to builder, so builder must hold the same text at the
        // same positions; each match gets its own span.
        while (matcher.find()) {
            builder.setSpan(new FaceClickableSpan(matcher.start(), matcher.end(), view, color, rawMessage, this),
                    matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Without this movement method the TextView would not deliver touches to the spans.
        view.setMovementMethod(LinkMovementMethod2.getInstance());
    }

    @Override
    public boolean match(String aims) {
        // Null or empty text never matches; otherwise a single URL anywhere in the text is enough.
        return !TextUtils.isEmpty(aims) && Patterns.WEB_URL.matcher(aims).find();
    }
}
