/*
 * Carries a blood-pressure report reference (report id and title) as a custom instant-messaging
 * message tagged "RCD:WMBloodPressureFileMsg". obtain builds an outgoing message and encode turns
 * it into UTF-8 JSON for sending. The byte[] constructor rebuilds a message from received bytes
 * using the same key names. writeToParcel and the Parcel constructor, reached through CREATOR,
 * copy it between Android components.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;
import android.util.Log;

import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 血压单
 */
@MessageTag(value = "RCD:WMBloodPressureFileMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class BloodResumeMessage extends MessageContent implements CustomMessage {

    private String reportId;
    String title;

    int skipType = 1;

    protected BloodResumeMessage() {
    }

    /**
     * Sender-side factory; the no-argument constructor is protected, so outside code gets
     * instances here or by decoding received bytes.
     */
    public static BloodResumeMessage obtain(String reportId, String title) {
        BloodResumeMessage mMessage = new BloodResumeMessage();
        mMessage.setReportId(reportId);
        mMessage.setTitle(title);
        return mMessage;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt drops a key whose value is null, so an unset report id or title is simply
            // missing from the JSON and decodes back as null.
            jsonObj.putOpt("reportId", getReportId());
            jsonObj.putOpt("title", getTitle());

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // A JSON error is only logged; the returned bytes still hold the keys put before the
            // failure.
            Log.e("JSONException", e.getMessage());
        }

        String jsonStr = jsonObj.toString();
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    public String getReportId() {
        return reportId;
    }

    public String getTitle() {
        return title;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries reportId first, then title, and the Parcel constructor must read them
        // back in that same order.
        dest.writeString(this.reportId);
        dest.writeString(this.title);
    }

    public BloodResumeMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // The has() check keeps an absent key from becoming the empty string that optString
            // would return, so the field stays null.
            if (jsonObj.has("reportId")) {
                setReportId(jsonObj.optString("reportId"));
            }

            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            // Malformed JSON is only printed; fields read before the failure keep their values and
            // the rest stay null.
            e.printStackTrace();
        }
    }

    protected BloodResumeMessage(Parcel in) {
        this.reportId = in.readString();
        this.title = in.readString();
    }

    public static final Creator<BloodResumeMessage> CREATOR = new Creator<BloodResumeMessage>() {
        @Override
        public BloodResumeMessage createFromParcel(Parcel source) {
            return new BloodResumeMessage(source);
        }

        @Override
        public BloodResumeMessage[] newArray(int size) {
            return new BloodResumeMessage[size];
        }
    };
}
