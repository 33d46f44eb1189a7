/*
 * Movement method that routes taps on a TextView to the ClickableSpan under the finger. On touch
 * down it selects that span's range and records the time. On touch up it fires the span only if
 * less than CLICK_INTERVAL_MS has passed, so a long press does not click. Touches outside any span
 * clear the selection and, like every other event, fall through to scrolling.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementMethod2 extends ScrollingMovementMethod {

    private static final String TAG = "WMIMLinkMovementMethod";
    private static final boolean DEBUG = false;
    private static final long CLICK_INTERVAL_MS = 500;
    /**
     * Created on first use. Every TextView given this method shares one instance and therefore one
     * lastClickTime.
     */
    private static LinkMovementMethod2 instance;

    public static LinkMovementMethod2 getInstance() {
        if (instance == null) {
            instance = new LinkMovementMethod2();
        }
        return instance;
    }

    private long lastClickTime;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP ||
                event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates. For example, a touch at x 50 with
            // 10 of left padding and no scroll becomes x 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length query returns spans that contain the offset or touch it at either end.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    long currentTime = System.currentTimeMillis();
                    // 抬起距按下不足 CLICK_INTERVAL_MS 才视为点击
                    if (currentTime - lastClickTime < CLICK_INTERVAL_MS) {
                        link[0].onClick(widget);
                    }
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    // 记录按下时间
                    lastClickTime = System.currentTimeMillis();
                }
                // Returning true consumes the event, so scrolling does not also handle it.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

}
