/*
 * Puts a ClickableSpan and a color span over one range of a string and sets the result on a
 * TextView.
 */
package com.telnerex.palmarmedicine.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 文字中的可点击片段
 */
public final class SpanUtils {
    private SpanUtils() {
    }

    /** text 的 [start, end) 可点击并着色 */
    public static void setClickableSpan(TextView textView, String text, ClickableSpan span, int color, int start, int end) {
        SpannableString s = new SpannableString(text);
        // start and end must lie within the text, with start not after end, or setSpan throws.
        s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan;
        // highlight color 0 then hides the tap highlight.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
    }
}
