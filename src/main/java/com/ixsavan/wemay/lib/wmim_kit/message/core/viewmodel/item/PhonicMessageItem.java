/*
 * View item for voice messages. It reads the SDK sound element, caps the shown duration at 60
 * seconds, and maps the played state to the raw message's cached flag.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item;

import android.content.Context;

import com.ixsavan.wemay.lib.wmim_kit.message.model.PhonicRawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMSoundElem;

public class PhonicMessageItem extends MessageItem<PhonicRawMessage> {
    /** 语音最长时长（秒） */
    private static final int MAX_DURATION = 60;

    public PhonicMessageItem(PhonicRawMessage message) {
        super(message);
    }

    private WMSoundElem sound() {
        try {
            return message.getReferenceMessage().getMessage().getSoundElem();
        } catch (Exception e) {
            return null;
        }
    }

    public int getMaxDuration() {
        return MAX_DURATION;
    }

    public int getDuration() {
        WMSoundElem s = sound();
        // A missing element gives 0, and a 75 s recording is shown as 60.
        return s == null ? 0 : (int) Math.min(s.getDuration(), MAX_DURATION);
    }

    public String getDisplayText(Context context) {
        // The context is not used; a 12 s clip gives the text 12 followed by a double-quote mark.
        return getDuration() + "\"";
    }

    public String getAudioPath() {
        WMSoundElem s = sound();
        return s == null ? null : s.getPath();
    }

    /** 对方发来的语音才显示未读红点 */
    public boolean isIndicatorEnabled() {
        return message.isFromOthers();
    }

    public boolean isPlayed() {
        return message.isCached();
    }

    public void markPlayed() {
        message.markCached();
    }
}
