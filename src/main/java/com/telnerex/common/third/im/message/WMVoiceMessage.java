/*
 * Models a custom Rong IM voice message that carries only an audio URL plus optional sender info,
 * and can be rebuilt from JSON bytes or from a Parcel. encode() and writeToParcel() write only the
 * URL and user info, and never write the duration as a field. The duration is recovered from the
 * URL's "duration" query parameter instead: setUrl parses it right away, and getDuration parses it
 * later if it is still 0. The JSON keys written by encode() ("url", "user") must match the keys
 * read by the byte[] constructor.
 */
package com.telnerex.common.third.im.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音消息
 */
@MessageTag(
    value = "RCD:WMVoiceMsg",
    flag = 3
)
public class WMVoiceMessage extends MessageContent implements CustomMessage {

    /**
     * @from {@link #getDuration()}
     */
    private int duration = 0;
    /**
     * @from {@link #getUrl()}
     */
    private String url;

    protected WMVoiceMessage() {
    }

    /**
     * 构造方法，创建 WMVoiceMessage
     *
     * @param url 语音的 URL 地址
     * @return WMVoiceMessage
     */
    public static WMVoiceMessage obtain(String url) {

        WMVoiceMessage model = new WMVoiceMessage();

        // Going through setUrl rather than assigning the field also fills in duration from the
        // URL.
        model.setUrl(url);

        return model;
    }

    /**
     * 将对象转换为消息内容传输的json 或 String
     *
     * @return message
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {

            jsonObj.put("url", getUrl());
            // The "user" key is written only when user info is set, which is why the byte[]
            // constructor checks has("user") before reading it.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());

        } catch (JSONException e) {
            // If a put fails, the partly filled object is still encoded and returned, so callers
            // always get bytes.
            Log.e("JSONException", e.getMessage());
        }
        return jsonObj.toString()
                .getBytes(StandardCharsets.UTF_8);
    }


    /**
     * 获取语音时长
     *
     * @return 语音时长
     */
    public int getDuration() {
        // 未设置时长时从 URL 参数中解析
        if (duration == 0) {
            try {
                // Covers objects whose url was assigned directly, as the Parcel constructor does,
                // so setUrl's parsing never ran. For example, a URL ending in "?duration=12"
                // yields 12, which is then cached in the field.
                String durationStr = Uri.parse(url).getQueryParameter("duration");
                if (!TextUtils.isEmpty(durationStr)) {
                    setDuration((durationStr == null ? 0 : Integer.parseInt(durationStr)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * 获取语音的 URL 地址
     *
     * @return 语音的 URL 地址
     */
    public String getUrl() {
        return url;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 设置语音的 URL 地址
     *
     * @param url 语音的 URL 地址
     */
    public void setUrl(String url) {
        this.url = url;
        try {
            // A non-numeric value such as "12s" makes parseInt throw, and the catch resets
            // duration to 0; a missing parameter leaves the current duration unchanged.
            String durationStr = Uri.parse(url).getQueryParameter("duration");
            if (!TextUtils.isEmpty(durationStr)) {
                setDuration((durationStr == null ? 0 : Integer.parseInt(durationStr)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            setDuration(0);
        }

    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * @param dest  目标
     * @param flags 标记
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getUrl());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }


    /**
     * Decodes the UTF-8 JSON produced by encode(). If the JSON is malformed, the error is only
     * printed and the message keeps url null and duration 0.
     */
    public WMVoiceMessage(byte[] data) {

        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("url")) {
                setUrl(jsonObj.getString("url"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

    }

    public WMVoiceMessage(Parcel in) {
        //注意此处的读值顺序应当是和writeToParcel()方法中一致的
        this.url = ParcelUtils.readFromParcel(in);
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Android uses this creator to rebuild messages from a Parcel, and it delegates to the Parcel
     * constructor above.
     */
    public static final Creator<WMVoiceMessage> CREATOR = new Creator<WMVoiceMessage>() {

        @Override
        public WMVoiceMessage createFromParcel(Parcel source) {
            return new WMVoiceMessage(source);
        }

        @Override
        public WMVoiceMessage[] newArray(int size) {
            return new WMVoiceMessage[size];
        }
    };
}
