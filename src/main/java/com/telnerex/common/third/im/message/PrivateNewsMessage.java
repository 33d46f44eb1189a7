/*
 * Defines a chat message with seven string fields: title, showUrl, detailLabel, templateString,
 * senateModelString, url and extra. Code outside the class creates one through obtain or the two
 * decoding constructors, because the no-argument constructor is private. encode writes the fields
 * with org.json, skipping nulls and an empty extra, and the byte[] constructor sets only the
 * fields whose keys are present. writeToParcel and the Parcel constructor move all seven fields
 * through ParcelUtils in one fixed order.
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

@MessageTag(flag = 3, value = "RCD:WMPrivateNewsMsg")
public class PrivateNewsMessage extends MessageContent implements CustomMessage {
    private String title;
    private String showUrl;
    private String detailLabel;
    private String templateString;
    private String senateModelString;
    private String url;
    private String extra;

    private PrivateNewsMessage() {
        super();
    }

    /**
     * Sets six fields; extra stays null unless setExtra is called afterwards.
     */
    public static PrivateNewsMessage obtain(String title, String showUrl, String detailLabel, String templateString, String senateModelString, String url) {
        PrivateNewsMessage model = new PrivateNewsMessage();
        model.setTitle(title);
        model.setShowUrl(showUrl);
        model.setDetailLabel(detailLabel);
        model.setTemplateString(templateString);
        model.setSenateModelString(senateModelString);
        model.setUrl(url);
        return model;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt skips null values, so a null field produces no key and decodes back as null.
            // For example, url null gives no "url" key, and the decoded url stays null.
            jsonObject.putOpt("title", getTitle());
            jsonObject.putOpt("showUrl", getShowUrl());
            jsonObject.putOpt("detailLabel", getDetailLabel());
            jsonObject.putOpt("templateString", getTemplateString());
            jsonObject.putOpt("senateModelString", getSenateModelString());
            jsonObject.putOpt("url", getUrl());
            // extra is also dropped when empty, so an extra of "" decodes as null, while other
            // fields set to "" are written and decode as "".
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObject.putOpt("extra", getExtra());
            }
        } catch (JSONException e) {
            // Keys put before the exception remain, and the partial JSON is still encoded below.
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

    public String getUrl() {
        return url;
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

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All seven writes, extra included, must match the read order in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getShowUrl());
        ParcelUtils.writeToParcel(dest, getDetailLabel());
        ParcelUtils.writeToParcel(dest, getTemplateString());
        ParcelUtils.writeToParcel(dest, getSenateModelString());
        ParcelUtils.writeToParcel(dest, getUrl());
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public PrivateNewsMessage(byte[] data) {
        super();
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Checking has before optString keeps a missing key as null, where optString alone
            // would give an empty string.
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
            if (jsonObject.has("url")) {
                setUrl(jsonObject.optString("url"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PrivateNewsMessage(Parcel in) {
        // Reads the seven fields in exactly the order writeToParcel wrote them.
        setTitle(ParcelUtils.readFromParcel(in));
        setShowUrl(ParcelUtils.readFromParcel(in));
        setDetailLabel(ParcelUtils.readFromParcel(in));
        setTemplateString(ParcelUtils.readFromParcel(in));
        setSenateModelString(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PrivateNewsMessage> CREATOR = new Parcelable.Creator<PrivateNewsMessage>() {
        @Override
        public PrivateNewsMessage createFromParcel(Parcel source) {
            return new PrivateNewsMessage(source);
        }

        @Override
        public PrivateNewsMessage[] newArray(int size) {
            return new PrivateNewsMessage[size];
        }
    };
}
