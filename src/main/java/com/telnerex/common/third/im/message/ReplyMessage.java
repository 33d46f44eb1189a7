/*
 * Carries a reply chat message made of the nickname of the person being replied to, the content
 * being replied to, and the reply text. encode writes the three strings as UTF-8 JSON, and the
 * byte-array constructor reads them back. The Parcel constructor and writeToParcel use ParcelUtils
 * to pass the same three strings, in the same order, between components.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

@MessageTag(value = "RCD:WMReplyMsg", flag = 3)
public class ReplyMessage extends MessageContent implements CustomMessage {


    // 被回复的人的昵称
    private String targetName;
    // 被回复的人的内容
    private String targetContent;
    // 实际的回复内容
    private String replyMessage;

    /**
     * Private, so callers create instances through obtain; the byte-array and Parcel constructors
     * are used for decoding.
     */
    private ReplyMessage(String targetName, String targetContent, String replyMessage) {
        this.targetName = targetName;
        this.targetContent = targetContent;
        this.replyMessage = replyMessage;
    }

    /**
     * The return type is the base MessageContent, so callers that need the getters must cast.
     */
    public static MessageContent obtain(String targetName, String targetContent, String replyMessage) {
        return new ReplyMessage(targetName, targetContent, replyMessage);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        byte[] data;
        try {
            // org.json's put removes the key when the value is null, so null fields are left out
            // of the JSON and remain null after decoding.
            jsonObject.put("targetName", targetName);
            jsonObject.put("targetContent", targetContent);
            jsonObject.put("replyMessage", replyMessage);
            data = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
            // If building the JSON fails, the error is logged and null is returned instead of
            // bytes.
            return null;
        }
        return data;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public String getTargetName() {
        return targetName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.targetName);
        ParcelUtils.writeToParcel(dest, this.targetContent);
        ParcelUtils.writeToParcel(dest, this.replyMessage);
    }

    /**
     * Keys that are absent leave their fields null. If parsing fails, all three fields stay null
     * and the exception is only printed. The decoded JSON is also printed to standard output.
     */
    public ReplyMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            System.out.println("获取的数据 >>> " + jsonObject);
            if (jsonObject.has("targetName")) {
                this.targetName = jsonObject.optString("targetName");
            }
            if (jsonObject.has("targetContent")) {
                this.targetContent = jsonObject.optString("targetContent");
            }
            if (jsonObject.has("replyMessage")) {
                this.replyMessage = jsonObject.optString("replyMessage");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fields must be read in the same order writeToParcel writes them: target name, target
     * content, reply text.
     */
    public ReplyMessage(Parcel in) {
        this.targetName = ParcelUtils.readFromParcel(in);
        this.targetContent = ParcelUtils.readFromParcel(in);
        this.replyMessage = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReplyMessage> CREATOR = new Parcelable.Creator<ReplyMessage>() {
        @Override
        public ReplyMessage createFromParcel(Parcel source) {
            return new ReplyMessage(source);
        }

        @Override
        public ReplyMessage[] newArray(int size) {
            return new ReplyMessage[size];
        }
    };
}
