/*
 * Represents a pushed group news item: a title, a show URL, a detail label, two further strings
 * named templateString and senateModelString, and an optional extra string. Because the
 * constructor is private, a message can only be created through obtain, the byte[] constructor or
 * the Parcel constructor. obtain does not set extra, which is assigned afterwards with setExtra.
 * encode and the byte[] constructor convert the six fields to and from UTF-8 JSON, and
 * writeToParcel and the Parcel constructor carry them in one fixed order.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * @Description group news push. <p/>
 * </pre>
 */
@MessageTag(value = "RCD:WMGroupNewsMsg", flag = 3)
public class GroupNewsMessage extends MessageContent implements CustomMessage {

    private String title;

    private String showUrl;

    private String detailLabel;

    private String templateString;

    private String senateModelString;

    private String extra;

    /**
     * Sets five fields; extra stays null unless setExtra is called before the message is encoded
     * or written to a parcel.
     */
    public static GroupNewsMessage obtain(String title, String showUrl, String detailLabel, String templateString, String senateModelString) {
        GroupNewsMessage m = new GroupNewsMessage();
        m.setTitle(title);
        m.setShowUrl(showUrl);
        m.setDetailLabel(detailLabel);
        m.setTemplateString(templateString);
        m.setSenateModelString(senateModelString);
        return m;
    }

    /**
     * Private, so code outside this class cannot create an empty message directly.
     */
    private GroupNewsMessage() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt ignores null values, so a null field produces no key and decodes back as
            // null.
            jsonObject.putOpt("title", getTitle());
            jsonObject.putOpt("showUrl", getShowUrl());
            jsonObject.putOpt("detailLabel", getDetailLabel());
            jsonObject.putOpt("templateString", getTemplateString());
            jsonObject.putOpt("senateModelString", getSenateModelString());
            // TextUtils.isEmpty is true for both null and "", so an empty extra is left out as
            // well. After an encode and decode round trip, an extra of "" comes back as null.
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObject.putOpt("extra", getExtra());
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getDetailLabel() {
        return detailLabel;
    }

    public String getExtra() {
        return extra;
    }

    public String getSenateModelString() {
        return senateModelString;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public String getTemplateString() {
        return templateString;
    }

    public String getTitle() {
        return title;
    }

    public void setDetailLabel(String detailLabel) {
        this.detailLabel = detailLabel;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSenateModelString(String senateModelString) {
        this.senateModelString = senateModelString;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setTemplateString(String templateString) {
        this.templateString = templateString;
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
        // The order must match the Parcel constructor exactly. Unlike encode, this method always
        // writes extra, whether or not it is empty.
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getShowUrl());
        ParcelUtils.writeToParcel(dest, getDetailLabel());
        ParcelUtils.writeToParcel(dest, getTemplateString());
        ParcelUtils.writeToParcel(dest, getSenateModelString());
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    /**
     * Missing keys leave their fields null. Malformed JSON makes the JSONObject constructor throw;
     * the stack trace is printed and every field stays unset.
     */
    public GroupNewsMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("title")) {
                setTitle(jsonObject.optString("title"));
            }
            if (jsonObject.has("showUrl")) {
                setShowUrl(jsonObject.optString("showUrl"));
            }
            if (jsonObject.has("detailLabel")) {
                setDetailLabel(jsonObject.optString("detailLabel"));
            }
            if (jsonObject.has("templateString")) {
                setTemplateString(jsonObject.optString("templateString"));
            }
            if (jsonObject.has("senateModelString")) {
                setSenateModelString(jsonObject.optString("senateModelString"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the six values in the exact order in which writeToParcel wrote them: title, showUrl,
     * detailLabel, templateString, senateModelString, extra.
     */
    public GroupNewsMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setShowUrl(ParcelUtils.readFromParcel(in));
        setDetailLabel(ParcelUtils.readFromParcel(in));
        setTemplateString(ParcelUtils.readFromParcel(in));
        setSenateModelString(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));

    }

    /**
     * Static CREATOR that Android uses to unmarshal the message; it calls the Parcel constructor.
     */
    public static final Parcelable.Creator<GroupNewsMessage> CREATOR = new Parcelable.Creator<GroupNewsMessage>() {

        @Override
        public GroupNewsMessage createFromParcel(Parcel source) {
            return new GroupNewsMessage(source);
        }

        @Override
        public GroupNewsMessage[] newArray(int size) {
            return new GroupNewsMessage[size];
        }
    };
}
