/*
 * Represents a business card (name, hospital, department, title, avatar URL, optional label and
 * extra) as a custom IM message tagged "RCD:WMBusinessCardMsg". obtain fills six of the fields for
 * sending, and extra is set separately through setExtra. encode writes UTF-8 JSON whose keys the
 * byte[] constructor reads back one by one. The Parcel pair writes and reads eight values in a
 * fixed order, the last being the attached user info, so adding a field means changing the JSON
 * keys and both parcel methods together.
 */
package com.telnerex.common.third.im.message;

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
 * 名片卡片
 */
@MessageTag(value = "RCD:WMBusinessCardMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class BusinessCardMessage extends MessageContent implements CustomMessage {

    private String name;
    private String hospital;
    private String department;
    private String title;
    private String headUrl;
    /**
     * Optional on the wire: encode leaves both cardLabel and extra out when they are null or
     * empty.
     */
    private String cardLabel;
    private String extra;

    protected BusinessCardMessage() {
    }

    /**
     * Leaves extra and user info unset; call setExtra afterwards when the receiver needs it.
     */
    public static BusinessCardMessage obtain(String name, String hospital, String department, String title, String headUrl, String cardLabel) {
        BusinessCardMessage mMessage = new BusinessCardMessage();
        mMessage.setName(name);
        mMessage.setHospital(hospital);
        mMessage.setDepartment(department);
        mMessage.setTitle(title);
        mMessage.setHeadUrl(headUrl);
        mMessage.setCardLabel(cardLabel);
        return mMessage;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt skips null values, so a card built without, say, a hospital is sent with no
            // "hospital" key and decodes with that field null.
            jsonObj.putOpt("name", getName());
            jsonObj.putOpt("hospital", getHospital());
            jsonObj.putOpt("department", getDepartment());
            jsonObj.putOpt("title", getTitle());
            jsonObj.putOpt("headUrl", getHeadUrl());
            // Unlike the base fields, the label is also dropped when empty: with cardLabel ""
            // nothing is written, and the receiver's field stays null rather than "".
            if (!TextUtils.isEmpty(getCardLabel()))
                jsonObj.putOpt("cardLabel", getCardLabel());

            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.putOpt("extra", getExtra());

            // User info set on the message, if any, travels under "user" so the receiving side can
            // restore it with parseJsonToUserInfo.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // A JSON error is only logged; encoding still returns the keys put so far.
            Log.e("JSONException", e.getMessage());
        }

        String jsonStr = jsonObj.toString();
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    public String getCardLabel() {
        return cardLabel;
    }

    public String getDepartment() {
        return department;
    }

    public String getExtra() {
        return extra;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHospital() {
        return hospital;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setCardLabel(String cardLabel) {
        this.cardLabel = cardLabel;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setName(String name) {
        this.name = name;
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
        // Eight values go out in this exact order and the Parcel constructor reads them back in
        // the same order; inserting a field in one place without the other shifts every later
        // value.
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getHospital());
        ParcelUtils.writeToParcel(dest, getDepartment());
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getHeadUrl());
        ParcelUtils.writeToParcel(dest, getCardLabel());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public BusinessCardMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // has() before optString keeps an absent key as null instead of the empty string
            // optString returns for missing keys.
            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }

            if (jsonObj.has("hospital")) {
                setHospital(jsonObj.optString("hospital"));
            }

            if (jsonObj.has("department")) {
                setDepartment(jsonObj.optString("department"));
            }

            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }

            if (jsonObj.has("headUrl")) {
                setHeadUrl(jsonObj.optString("headUrl"));
            }

            if (jsonObj.has("cardLabel")) {
                setCardLabel(jsonObj.optString("cardLabel"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            // getJSONObject throws when "user" is not a JSON object; the catch then ends decoding
            // with the earlier fields already set.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public BusinessCardMessage(Parcel in) {
        setName(ParcelUtils.readFromParcel(in));
        setHospital(ParcelUtils.readFromParcel(in));
        setDepartment(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setHeadUrl(ParcelUtils.readFromParcel(in));
        setCardLabel(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        // The user info is read as a parcelable of class UserInfo, matching the final write in
        // writeToParcel.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<BusinessCardMessage> CREATOR = new Creator<BusinessCardMessage>() {
        @Override
        public BusinessCardMessage createFromParcel(Parcel source) {
            return new BusinessCardMessage(source);
        }

        @Override
        public BusinessCardMessage[] newArray(int size) {
            return new BusinessCardMessage[size];
        }
    };
}
