/*
 * Turns an email address in message text into an underlined clickable span and reports its clicks
 * as EMAIL events through RichTextDispatcher. The modifier is also the listener of the spans it
 * creates.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.RichTextClickType;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.RichTextDispatcher;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.RichTextListener;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailModifier implements Modifier, RichTextListener {

    private static final String TAG = "WMIMEMailModifier";
    private static final boolean DEBUG = false;
    private static final Pattern emailPattern = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");

    /**
     * Holds a resource ID rather than a resolved color; FaceClickableSpan resolves it against the
     * view's context.
     */
    private final int color = R.color.color_wm_blue;

    @Override
    public void onClick(String textOrImageUrl, RichTextClickType type, RawMessage rawMessage) {
        // The incoming type is null when a click comes from FaceClickableSpan, so EMAIL is
        // substituted here.
        RichTextDispatcher.INSTANCE.dispatch(textOrImageUrl, RichTextClickType.EMAIL, rawMessage);
    }

    @Override
    public void apply(TextView view, String text, SpannableStringBuilder builder, RawMessage rawMessage, Map<String, Object> extra) {
        try {
            // FaceClickableSpan reads this link color through ds.linkColor while its range is
            // selected.
            view.setLinkTextColor(ContextCompat.getColorStateList(view.getContext(), R.color.msg_hyperlink_color));
            Matcher matcher = emailPattern.matcher(text);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the span,
                // while text inserted at its end does not.
                builder.setSpan(new FaceClickableSpan(start, end, view, color, rawMessage, this), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Without this movement method, touches would not reach the clickable spans.
            view.setMovementMethod(LinkMovementMethod2.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean match(String aims) {
        return !TextUtils.isEmpty(aims) && emailPattern.matcher(aims).find();
    }
}
