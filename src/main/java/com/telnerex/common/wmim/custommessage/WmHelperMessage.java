/*
 * Custom message built from raw bytes: Gson parses the UTF-8 JSON into a throwaway instance and
 * its content field is copied over, so a missing field leaves content null.
 */
package com.telnerex.common.wmim.custommessage;

import com.google.gson.Gson;
import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import java.nio.charset.StandardCharsets;

/**
 * 小助手消息（RC:WMHelperMsg）：一段文字
 */
public class WmHelperMessage implements CustomMessage {
    public String content;

    public WmHelperMessage(byte[] data) {
        WmHelperMessage json = new Gson().fromJson(new String(data, StandardCharsets.UTF_8), WmHelperMessage.class);
        this.content = json.content;
    }
}
