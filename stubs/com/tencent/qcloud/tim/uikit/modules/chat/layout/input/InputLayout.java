/* Stand-in for Tencent's legacy TUIKit (not served): the chat's input: a text field and a send button (no emoji, video or file
 * actions in this stand-in, which the app turns off anyway). */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.function.Consumer;

public class InputLayout extends LinearLayout {
    private final EditText text;
    private final Button send;

    public InputLayout(Context context) {
        super(context);
        text = new EditText(context);
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(context);
        send.setText("发送");
        addView(send);
    }

    /** what the send button hands the typed text to */
    public void setOnSend(Consumer<String> onSend) {
        send.setOnClickListener(v -> {
            String s = text.getText().toString().trim();
            if (s.isEmpty()) return;
            text.setText("");
            onSend.accept(s);
        });
    }

    /**
     * All three do nothing here, unlike TUIKit's own InputLayout, which hides the matching button.
     */
    public void disableEmojiInput(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void clearInputFocus() {
        text.clearFocus();
    }
}
