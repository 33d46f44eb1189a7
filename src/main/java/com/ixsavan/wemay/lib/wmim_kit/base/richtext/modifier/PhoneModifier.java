/*
 * Marks phone-number-like runs in message text as clickable spans and reports their clicks as
 * PHONE events through RichTextDispatcher. A strict mobile pattern and a looser digit-group
 * pattern both add spans, so the same number can receive one span from each.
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

public class PhoneModifier implements Modifier, RichTextListener {

    private static final String TAG = "WMIPhoneModifier";
    private static final boolean DEBUG = false;
    /**
     * "13812345678" matches as 1, then 3, then nine more digits; the optional leading
     * plus-and-digits group can precede it.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("(\\+\\d+)?1[3458]\\d{9}");
    /**
     * "010-1234-5678" matches as groups of 3, 4 and 4 digits. Any run of six or more digits
     * matches as well, for example "123456" as 3 plus 3.
     */
    private static final Pattern LOOSE_PATTERN = Pattern.compile("(\\+\\d+)?(\\d{3,4}-?)?\\d{3,4}-?\\d{3,4}");

    private final int color = R.color.color_wm_blue;

    /**
     * Uses find rather than matches, so a number anywhere in the text counts.
     */
    public static boolean isMobile(String text) {
        Matcher matcher = MOBILE_PATTERN.matcher(text);
        return matcher.find();
    }

    public static boolean isLoosePhone(String text) {
        Matcher matcher = LOOSE_PATTERN.matcher(text);
        return matcher.find();
    }

    @Override
    public void onClick(String textOrImageUrl, RichTextClickType type, RawMessage rawMessage) {
        RichTextDispatcher.INSTANCE.dispatch(textOrImageUrl, RichTextClickType.PHONE, rawMessage);
    }

    @Override
    public void apply(TextView textView, String aims, SpannableStringBuilder builder, RawMessage rawMessage, Map<String, Object> extra) {
        try {
            textView.setLinkTextColor(ContextCompat.getColorStateList(textView.getContext(), R.color.msg_hyperlink_color));
            // An 11-digit mobile number also matches the loose pattern, so both loops set a span
            // over the same range. LinkMovementMethod2 then fires only the first span it finds.
            Matcher matcher = MOBILE_PATTERN.matcher(aims);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                builder.setSpan(new FaceClickableSpan(start, end, textView, color, rawMessage, this), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            Matcher looseMatcher = LOOSE_PATTERN.matcher(aims);
            while (looseMatcher.find()) {
                int start = looseMatcher.start();
                int end = looseMatcher.end();
                builder.setSpan(new FaceClickableSpan(start, end, textView, color, rawMessage, this), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod2.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean match(String aims) {
        // Either pattern matching anywhere in the text is enough for apply to run.
        return !TextUtils.isEmpty(aims) && (isMobile(aims) || isLoosePhone(aims));
    }
}
