/*
 * Voice-message model that also tracks whether its sound file has been marked cached. The flag is
 * kept in shared preferences under "sp_message_phonic", keyed by the reference message's sound
 * path. The flag is read at construction and whenever setMessages swaps the messages, and
 * markCached writes it at most once per in-memory flag. copyWith goes through init rather than
 * setMessages, so a copy keeps the source's flag. dispatch hands the message to
 * SendMessageUtils.sendSound.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.model;

import android.text.TextUtils;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message2.SendMessageUtils;
import com.ixsavan.wemay.lib.wmim_kit.message2.SharedPrefsUtils;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * 语音消息
 *
 */
public final class PhonicRawMessage extends RawMessage {


    private final static String TAG = "RawPhonicMessage";
    private final static boolean DEBUG = false;

    /**
     * 是否已标记缓存
     */
    private boolean cached;


    public PhonicRawMessage(MessageContext owner, MessageSendStruct chatInfo, MessageRevokeStruct dataSrouce,
                            WMMessage message, WMMessage referenceMessage) {
        super(owner, chatInfo, dataSrouce, message, referenceMessage);
        // Runs after super, so the reference message is already set when the path is read.
        loadCacheState();
    }


    /**
     * 获取语音文件本地路径
     *
     * @return 本地路径
     */
    private String getSoundPath() {
        String originKey = null;
        try {
            // The path comes from the reference message's sound element, not the displayed
            // message. Any failure along this chain, such as a null reference message, is printed
            // and yields null.
            originKey = getReferenceMessage().getMessage().getSoundElem().getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originKey;
    }

    /**
     * 读取缓存状态
     */
    private void loadCacheState() {
        final String originKey = getSoundPath();
        // A null or empty path means not cached without touching preferences. Otherwise the stored
        // boolean decides, defaulting to false.
        this.cached = !TextUtils.isEmpty(originKey) &&
                SharedPrefsUtils.getBoolean("sp_message_phonic", originKey, false);
    }

    @Override
    public void setMessages(WMMessage message, WMMessage referenceMessage) {
        // Reloaded after the base swap because the new reference message may carry a different
        // sound path.
        super.setMessages(message, referenceMessage);
        loadCacheState();
    }

    public boolean isCached() {
        return cached;
    }

    /**
     * 标记缓存状态
     */
    public void markCached() {
        // Only the first call acts. The in-memory flag is set even with an empty path; in that
        // case nothing is persisted, and a later reload reads false again.
        if (!cached) {
            this.cached = true;
            final String originKey = getSoundPath();
            if (!TextUtils.isEmpty(originKey)) {
                SharedPrefsUtils.putBoolean("sp_message_phonic", originKey, true);
            }
        }
    }


    @Override
    public void dispatch() {
        // Sends the held message, not the reference one, with a null first argument and true.
        SendMessageUtils.sendSound(null, getMessage2(), true);
    }

    @Override
    public void complete() {

    }

}
