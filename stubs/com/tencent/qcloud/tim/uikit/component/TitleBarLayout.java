/* Stand-in for Tencent's legacy TUIKit (not served): a chat's title bar: the title and a group of actions on the right. */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final TextView title;
    private final LinearLayout rightGroup;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightGroup = new LinearLayout(context);
        addView(rightGroup);
    }

    public TextView getMiddleTitle() {
        return title;
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }
}
