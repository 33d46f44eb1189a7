/* Stand-in for RongCloud IMLib 2.x (not served by any registry): JSON encoding shared by the built-in message contents. */
package io.rong.message;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

final class Json {
    private Json() {
    }

    static JSONObject parse(MessageContent content, byte[] data) {
        JSONObject json;
        try {
            json = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception e) {
            json = new JSONObject();
        }
        content.setUserInfo(content.parseJsonToUserInfo(json.optJSONObject("user")));
        content.setMentionedInfo(content.parseJsonToMentionInfo(json.optJSONObject("mentionedInfo")));
        return json;
    }

    static byte[] encode(MessageContent content, JSONObject json) {
        try {
            json.putOpt("user", content.getJSONUserInfo());
            json.putOpt("mentionedInfo", content.getJsonMentionInfo());
        } catch (Exception ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    static String str(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }
}
