/*
 * Carries a reward message that records the patient's nickname, the doctor's nickname, and a gift
 * name and icon. encode writes the four strings as UTF-8 JSON, and the byte-array constructor
 * reads them back. The Parcel constructor and writeToParcel use ParcelUtils to pass the same four
 * strings, in the same order, between components. The doctor-name and gift-name getters replace
 * empty values so that callers get usable text.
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

import org.json.JSONObject;

@MessageTag(value = "RCD:WMRewardMsg", flag = 3)
public class RewardMessage extends MessageContent implements CustomMessage {
    // 患者昵称
    private String patientName;
    // 医生昵称
    private String doctorName;
    // 打赏名称
    private String giftName;
    // 打赏图片
    private String giftIcon;

    /**
     * Private, so instances come from obtain or from one of the decoding constructors.
     */
    private RewardMessage(String patientName, String doctorName, String giftName, String giftIcon) {
        this.patientName = patientName;
        this.doctorName = doctorName;
        this.giftName = giftName;
        this.giftIcon = giftIcon;
    }

    public static MessageContent obtain(String patientName, String doctorName, String giftName, String giftIcon) {
        return new RewardMessage(patientName, doctorName, giftName, giftIcon);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        byte[] data;
        try {
            // org.json's put removes the key when the value is null, so null fields are missing
            // from the JSON and stay null after decoding.
            jsonObject.put("patientName", patientName);
            jsonObject.put("doctorName", doctorName);
            jsonObject.put("giftName", giftName);
            jsonObject.put("giftIcon", giftIcon);

            data = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
            // On any exception the error is logged and null is returned instead of bytes.
            return null;
        }
        return data;
    }


    public String getDoctorName() {
        // Both null and "" come back as "", so callers never receive null here.
        if (TextUtils.isEmpty(doctorName)) {
            return "";
        }
        return doctorName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftName() {
        // A null or empty gift name is replaced by a fixed default label, so the display always
        // has gift text.
        if (TextUtils.isEmpty(giftName)) {
            return "心意";
        }
        return giftName;
    }

    public String getPatientName() {
        return patientName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.patientName);
        ParcelUtils.writeToParcel(dest, this.doctorName);
        ParcelUtils.writeToParcel(dest, this.giftName);
        ParcelUtils.writeToParcel(dest, this.giftIcon);
    }

    /**
     * Keys that are absent leave their fields null. If parsing fails, all four fields stay null
     * and the exception is only printed; the decoded JSON is also printed to standard output.
     */
    public RewardMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            System.out.println("获取的数据 >>> " + jsonObject);
            if (jsonObject.has("patientName")) {
                this.patientName = jsonObject.optString("patientName");
            }

            if (jsonObject.has("doctorName")) {
                this.doctorName = jsonObject.optString("doctorName");
            }

            if (jsonObject.has("giftName")) {
                this.giftName = jsonObject.optString("giftName");
            }

            if (jsonObject.has("giftIcon")) {
                this.giftIcon = jsonObject.optString("giftIcon");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads in writeToParcel's order (patient, doctor, gift name, gift icon); changing one order
     * without the other misassigns the fields.
     */
    public RewardMessage(Parcel in) {
        patientName = ParcelUtils.readFromParcel(in);
        doctorName = ParcelUtils.readFromParcel(in);
        giftName = ParcelUtils.readFromParcel(in);
        giftIcon = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RewardMessage> CREATOR = new Parcelable.Creator<RewardMessage>() {
        @Override
        public RewardMessage createFromParcel(Parcel source) {
            return new RewardMessage(source);
        }

        @Override
        public RewardMessage[] newArray(int size) {
            return new RewardMessage[size];
        }
    };
}
