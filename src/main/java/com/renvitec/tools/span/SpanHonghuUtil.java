/*
 * Builds styled text in one SpannableStringBuilder through chained calls: addSection appends text,
 * colour and relative-size spans go over ranges of the text built so far, and showIn puts the
 * result into a TextView. Span calls only see text already appended, so they must follow the
 * addSection calls they refer to.
 */
package com.renvitec.tools.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * 富文本拼接：追加文字段，对区间设置颜色、对某段文字设置相对字号，最后显示到 TextView
 */
public final class SpanHonghuUtil {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private SpanHonghuUtil() {
    }

    public static SpanHonghuUtil create() {
        return new SpanHonghuUtil();
    }

    public SpanHonghuUtil addSection(String section) {
        if (section != null) builder.append(section);
        return this;
    }

    /** [start, end) 区间的文字颜色 */
    public SpanHonghuUtil setForeColor(int color, int start, int end) {
        // Out-of-range or empty ranges are skipped without error. Example: after "Total: 12"
        // (length 9), setForeColor(c, 7, 9) colours "12", but an end of 10 does nothing.
        if (start >= 0 && end <= builder.length() && start < end) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** 最后一次出现的 section 的相对字号 */
    public SpanHonghuUtil setRelSize(String section, float proportion) {
        // Searches all the text built so far, so in "1 of 1" the section "1" is found at index 5,
        // not 0. An empty section would match at the end of the text, so it is excluded.
        int start = section == null ? -1 : builder.toString().lastIndexOf(section);
        if (start >= 0 && !section.isEmpty()) {
            builder.setSpan(new RelativeSizeSpan(proportion), start, start + section.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public void showIn(TextView textView) {
        if (textView != null) textView.setText(builder);
    }
}
