/*
 * Clickable span that colors and underlines a fixed character range and, when clicked, passes the
 * TextView's current selection to a listener. It relies on LinkMovementMethod2 selecting the
 * span's range on touch down: that selection becomes the clicked text and also switches the span
 * to the link color while pressed.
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

public class FaceClickableSpan extends ClickableSpan {

    private static final String TAG = "WMIMFaceClickableSpan";
    private static final boolean DEBUG = false;

    private final int start;
    private final int end;
    private final TextView textView;
    private final int color;
    private final RawMessage message;
    private RichTextListener callback;

    public FaceClickableSpan(int start, int end, TextView widget, int color, RawMessage message, RichTextListener callback) {
        this.start = start;
        this.end = end;
        textView = widget;
        // The color argument is a resource ID, resolved once here using the TextView's context.
        this.color = ContextCompat.getColor(textView.getContext(), color);
        this.message = message;
        this.callback = callback;
    }

    @Override
    @Instrumented
    public void onClick(@NonNull View widget) {
        // The click goes to VdsAgent first, before the span's own handling.
        VdsAgent.onClick(this, widget);
        try {
            int selectionStart = textView.getSelectionStart();
            int selectionEnd = textView.getSelectionEnd();
            // With no selection, both ends are -1 and subSequence throws. The catch below then
            // swallows it, and the callback is not called.
            CharSequence subSequence = textView.getText().subSequence(selectionStart, selectionEnd);
            if (null != callback) {
                // The type is left null; the listening modifier fills in its own type.
                callback.onClick(subSequence.toString(), null, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        try {
            int selectionStart = textView.getSelectionStart();
            int selectionEnd = textView.getSelectionEnd();
            // For a span over 4..15, a selection of exactly 4..15 draws it in ds.linkColor, and
            // any other selection draws it in the resolved color.
            ds.setColor(selectionStart == start && selectionEnd == end ? ds.linkColor : color);
            ds.setUnderlineText(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
