/*
 * Describes a distribution prompt card (title, icon, separate links for patient and doctor,
 * optional extra data) as a custom IM message tagged "RCD:WMDistributionMsg". The two obtain
 * overloads build outgoing cards, and the four-argument one passes null extra data to the
 * five-argument one. encode writes the fields as UTF-8 JSON, and the byte[] constructor reads the
 * same keys back. The Parcel pair carries the same five strings in one fixed order.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * 分销提示卡片
 */
@Keep
@MessageTag(value = "RCD:WMDistributionMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DistributionMessage extends MessageContent implements CustomMessage {
    final String TAG = getClass().getSimpleName();

    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    @SerializedName("urlForPatient")
    private String urlForPatient;
    @SerializedName("urlForDoctor")
    private String urlForDoctor;
    @SerializedName("extraData")
    private String extraData;

    protected DistributionMessage() {
    }

    /**
     * Convenience overload that returns the five-argument obtain's result with extraData null,
     * typed as MessageContent.
     */
    public static MessageContent obtain(String title, String icon, String urlForPatient, String urlForDoctor) {
        return obtain(title, icon, urlForPatient, urlForDoctor, null);
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();

            // JSONObject.put with a null value removes the key instead of storing it, so unset
            // fields are absent from the JSON and decode back as null.
            jsonObj.put("title", this.title);
            jsonObj.put("icon", this.icon);
            jsonObj.put("urlForPatient", this.urlForPatient);
            jsonObj.put("urlForDoctor", this.urlForDoctor);
            jsonObj.put("extraData", this.extraData);
            // getBytes with a charset name declares UnsupportedEncodingException, which the broad
            // catch below also covers.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }
        // On any failure the error is logged and null is returned instead of partial bytes.
        return null;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlForDoctor() {
        return urlForDoctor;
    }

    public String getUrlForPatient() {
        return urlForPatient;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlForDoctor(String urlForDoctor) {
        this.urlForDoctor = urlForDoctor;
    }

    public void setUrlForPatient(String urlForPatient) {
        this.urlForPatient = urlForPatient;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings go out in the order title, icon, patient link, doctor link, extra data, and
        // the Parcel constructor assigns them back in that order.
        ParcelUtils.writeToParcel(dest, this.title);
        ParcelUtils.writeToParcel(dest, this.icon);
        ParcelUtils.writeToParcel(dest, this.urlForPatient);
        ParcelUtils.writeToParcel(dest, this.urlForDoctor);
        ParcelUtils.writeToParcel(dest, this.extraData);
    }

    public static MessageContent obtain(String title, String icon, String urlForPatient, String urlForDoctor, String extraData) {
        DistributionMessage mDistribution = new DistributionMessage();
        mDistribution.setTitle(title);
        mDistribution.setIcon(icon);
        mDistribution.setUrlForPatient(urlForPatient);
        mDistribution.setUrlForDoctor(urlForDoctor);
        mDistribution.setExtraData(extraData);
        return mDistribution;
    }

    public DistributionMessage(byte[] data) {

        try {
            // Decoding sits inside the try because the charset-name String constructor declares
            // UnsupportedEncodingException; any failure is printed, leaving unread fields null.
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            // has() keeps absent keys as null rather than the empty string optString returns for
            // missing keys.
            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }

            if (jsonObj.has("icon")) {
                setIcon(jsonObj.optString("icon"));
            }

            if (jsonObj.has("urlForPatient")) {
                setUrlForPatient(jsonObj.optString("urlForPatient"));
            }

            if (jsonObj.has("urlForDoctor")) {
                setUrlForDoctor(jsonObj.optString("urlForDoctor"));
            }

            if (jsonObj.has("extraData")) {
                setExtraData(jsonObj.optString("extraData"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DistributionMessage(Parcel in) {
        this.title = ParcelUtils.readFromParcel(in);
        this.icon = ParcelUtils.readFromParcel(in);
        this.urlForPatient = ParcelUtils.readFromParcel(in);
        this.urlForDoctor = ParcelUtils.readFromParcel(in);
        this.extraData = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<DistributionMessage> CREATOR = new Creator<DistributionMessage>() {
        @Override
        public DistributionMessage createFromParcel(Parcel source) {
            return new DistributionMessage(source);
        }

        @Override
        public DistributionMessage[] newArray(int size) {
            return new DistributionMessage[size];
        }
    };
}
