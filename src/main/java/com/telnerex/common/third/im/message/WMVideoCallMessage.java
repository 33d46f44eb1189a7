/*
 * Carries a video-call message made of a patient string, a doctor string and an ID. encode
 * serializes the object with Gson into UTF-8 JSON. The byte-array constructor parses it with Gson
 * and copies the three fields. In a Parcel, the strings are written and read in the order patient,
 * doctor, ID.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RCD:WMVideoCallMsg", flag = 3)
public class WMVideoCallMessage extends MessageContent implements CustomMessage {
    @SerializedName("patientString")
    public String patientString;
    @SerializedName("doctorString")
    public String doctorString;
    @SerializedName("id")
    public String id;

    /**
     * The only no-argument constructor; Gson uses it to create the temporary instance while
     * parsing.
     */
    protected WMVideoCallMessage() {
    }




    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientString);
        dest.writeString(doctorString);
        dest.writeString(id);
    }

    public static final Parcelable.Creator<WMVideoCallMessage> CREATOR = new Parcelable.Creator<WMVideoCallMessage>() {
        @Override
        public WMVideoCallMessage createFromParcel(Parcel in) {
            return new WMVideoCallMessage(in);
        }

        @Override
        public WMVideoCallMessage[] newArray(int size) {
            return new WMVideoCallMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        Gson gson = new Gson();
        //解决中文转码的问题
        return gson.toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public WMVideoCallMessage(byte[] data) {
        //解决中文转码的问题
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        // Gson returns null for empty input, and the early return then leaves all three fields
        // null. This constructor catches no exceptions, so a Gson parse error on malformed JSON
        // reaches the caller.
        WMVideoCallMessage json = new Gson().fromJson(jsonStr, WMVideoCallMessage.class);
        if (json == null) {
            return;
        }
        this.patientString = json.patientString;
        this.doctorString = json.doctorString;
        this.id = json.id;
    }


    /**
     * Must read in writeToParcel's order (patient, doctor, ID), or the values end up in the wrong
     * fields.
     */
    protected WMVideoCallMessage(Parcel in) {
        patientString = in.readString();
        doctorString = in.readString();
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
