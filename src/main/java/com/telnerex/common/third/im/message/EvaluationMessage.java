/*
 * Represents a prescription evaluation card (title, button label, image name, detail text, order
 * number, optional extra) as a custom IM message tagged "RCD:WMEvaluationMsg". obtain fills five
 * fields for sending, and extra is set separately. encode produces UTF-8 JSON, including attached
 * user info under "user", and the byte[] constructor reads each key back only when it is present.
 * writeToParcel and the Parcel constructor move seven values, the last being user info, in a
 * matching order.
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
 * 处方评价卡片
 */
@MessageTag(value = "RCD:WMEvaluationMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class EvaluationMessage extends MessageContent implements CustomMessage {

    private String titleName;
    private String buttonName;
    private String imageName;
    private String detail;
    private String orderNumber;
    private String extra;

    protected EvaluationMessage() {
    }

    /**
     * Extra and user info remain null here; set them after obtaining when the receiver needs them.
     */
    public static EvaluationMessage obtain(String titleName, String buttonName, String imageName, String detail, String orderNumber) {
        EvaluationMessage mMessage = new EvaluationMessage();
        mMessage.setTitleName(titleName);
        mMessage.setButtonName(buttonName);
        mMessage.setImageName(imageName);
        mMessage.setDetail(detail);
        mMessage.setOrderNumber(orderNumber);
        return mMessage;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt skips null values, so an evaluation without an order number, for example, is
            // sent with no "orderNumber" key and decodes with that field null.
            jsonObj.putOpt("titleName", getTitleName());
            jsonObj.putOpt("buttonName", getButtonName());
            jsonObj.putOpt("imageName", getImageName());
            jsonObj.putOpt("detail", getDetail());
            jsonObj.putOpt("orderNumber", getOrderNumber());

            // Extra is dropped when null or empty, so an extra of "" arrives as null on the
            // receiving side.
            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.putOpt("extra", getExtra());

            // User info set on the message, if any, is embedded under "user" for
            // parseJsonToUserInfo on the receiving side.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // A JSON error is only logged; the returned bytes still contain the keys put before
            // the failure.
            Log.e("JSONException", e.getMessage());
        }

        String jsonStr = jsonObj.toString();
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtra() {
        return extra;
    }

    public String getImageName() {
        return imageName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven values go out in this order and the Parcel constructor reads them in the same
        // order; changing one side without the other shifts every later field.
        ParcelUtils.writeToParcel(dest, getTitleName());
        ParcelUtils.writeToParcel(dest, getButtonName());
        ParcelUtils.writeToParcel(dest, getImageName());
        ParcelUtils.writeToParcel(dest, getDetail());
        ParcelUtils.writeToParcel(dest, getOrderNumber());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public EvaluationMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // has() before optString keeps an absent key as null instead of the empty string
            // optString would return.
            if (jsonObj.has("titleName")) {
                setTitleName(jsonObj.optString("titleName"));
            }

            if (jsonObj.has("buttonName")) {
                setButtonName(jsonObj.optString("buttonName"));
            }

            if (jsonObj.has("imageName")) {
                setImageName(jsonObj.optString("imageName"));
            }

            if (jsonObj.has("detail")) {
                setDetail(jsonObj.optString("detail"));
            }

            if (jsonObj.has("orderNumber")) {
                setOrderNumber(jsonObj.optString("orderNumber"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            // getJSONObject throws JSONException when "user" is not a JSON object; the catch below
            // ends decoding with the earlier fields already set.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public EvaluationMessage(Parcel in) {
        setTitleName(ParcelUtils.readFromParcel(in));
        setButtonName(ParcelUtils.readFromParcel(in));
        setImageName(ParcelUtils.readFromParcel(in));
        setDetail(ParcelUtils.readFromParcel(in));
        setOrderNumber(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        // User info is read last as a UserInfo parcelable, matching the final write in
        // writeToParcel.
        setUserInfo(ParcelUtils.readFromParcel(in , UserInfo.class));
    }

    public static final Creator<EvaluationMessage> CREATOR = new Creator<EvaluationMessage>() {
        @Override
        public EvaluationMessage createFromParcel(Parcel source) {
            return new EvaluationMessage(source);
        }

        @Override
        public EvaluationMessage[] newArray(int size) {
            return new EvaluationMessage[size];
        }
    };
}
