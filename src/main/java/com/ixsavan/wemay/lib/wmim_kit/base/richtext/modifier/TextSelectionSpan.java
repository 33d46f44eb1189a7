/*
 * Clickable, underlined span that reports the text view's current selection rather than its own
 * range. A click passes the selected text and the stored message to the listener. When drawing,
 * the span takes the paint's link colour if the selection exactly matches its bounds, and the
 * resolved colour otherwise.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.RichTextListener;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

public class TextSelectionSpan extends ClickableSpan {

    private static final String TAG = "WMIMTextClickableSpan";
    private static final boolean DEBUG = false;
    /** 起始位置 */
    private final int spanStart;
    /** 结束位置 */
    private final int spanEnd;

    private final TextView textView;
    private final int linkColor;
    private final RawMessage conversation;

    private final RichTextListener listener;

    public TextSelectionSpan(int start, int end, TextView tv, int linkColor, RawMessage conversation, RichTextListener listener) {
        this.spanStart = start;
        this.spanEnd = end;
        this.textView = tv;
        // The linkColor argument is a colour resource id, resolved once here to a colour value.
        this.linkColor = ContextCompat.getColor(tv.getContext(), linkColor);
        this.conversation = conversation;
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(@NonNull View widget) {
        VdsAgent.onClick(this, widget);
        try {
            int start = textView.getSelectionStart();
            int end = textView.getSelectionEnd();
            // Uses the selection, not spanStart and spanEnd. With no selection the start is -1, so
            // subSequence throws; the exception is caught and the listener is not called.
            CharSequence spanned = textView.getText().subSequence(start, end);
            if (listener != null) {
                listener.onClick(spanned.toString(), null, conversation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        try {
            int start = textView.getSelectionStart();
            int end = textView.getSelectionEnd();
            // 选区正好覆盖本 span 时使用系统链接色
            int color = linkColor;
            // Example: for a span from 5 to 10, a selection from 5 to 10 takes ds.linkColor, while
            // a selection from 5 to 9 keeps the resolved colour.
            if (start == spanStart && end == spanEnd) {
                color = ds.linkColor;
            }
            ds.setColor(color);
            ds.setUnderlineText(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
