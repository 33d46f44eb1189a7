/* Stand-in for Tencent's modified legacy TUIKit (not served): the notice bar above a chat. */
package com.tencent.qcloud.tim.uikit.base;

import android.view.View;
import android.widget.TextView;

public interface INoticeLayout {
    TextView getContent();

    TextView getContentExtra();

    void setOnNoticeClickListener(View.OnClickListener listener);

    void alwaysShow(boolean show);
}
