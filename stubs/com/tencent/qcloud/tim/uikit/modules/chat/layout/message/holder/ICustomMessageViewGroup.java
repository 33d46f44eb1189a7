/* Stand-in for Tencent's legacy TUIKit (not served): the message row a custom message draws into. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** puts the view in the row instead of the bubble */
    void addMessageItemView(View view);

    /** puts the view inside the bubble */
    void addMessageContentView(View view);
}
