/*
 * Carries a medical record summary (past history, allergies, clinic and diagnosis text, plus
 * string lists for liver, kidney and pregnancy data) as a custom IM message tagged
 * "RCD:WMCaseInfoMsg". encode and the byte[] constructor both go through Gson reflection, so the
 * JSON keys are the field names and renaming a field changes the wire format. The Parcel pair
 * copies four strings and three lists in a fixed order for passing between Android components.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;

import com.google.gson.Gson;
import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 病历
 */
@MessageTag(value = "RCD:WMCaseInfoMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CaseInfoMessage extends MessageContent implements CustomMessage {

    /**
     * Field names double as JSON keys through Gson, so they must match the names senders produce.
     */
    private String pastMedicalInfo;
    private String allergyInfo;
    private String clinicInfo;
    private String diagnosedInfo;
    private ArrayList<String> liverFunction;
    private ArrayList<String> kidneyFunction;
    private ArrayList<String> pregnancyInfo;

    public CaseInfoMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            Gson parser = new Gson();
            // Gson builds a temporary instance from the JSON, and its fields are then copied onto
            // this object one by one, since a constructor cannot replace the object being built.
            CaseInfoMessage caseInfoMessage = parser.fromJson(jsonStr, CaseInfoMessage.class);
            this.setPastMedicalInfo(caseInfoMessage.getPastMedicalInfo());
            this.setAllergyInfo(caseInfoMessage.getAllergyInfo());
            this.setLiverFunction(caseInfoMessage.getLiverFunction());
            this.setKidneyFunction(caseInfoMessage.getKidneyFunction());
            this.setPregnancyInfo(caseInfoMessage.getPregnancyInfo());
            this.setClinicInfo(caseInfoMessage.getClinicInfo());
            this.setDiagnosedInfo(caseInfoMessage.getDiagnosedInfo());
        } catch (Exception e) {
            // Any failure is printed and leaves the remaining fields null; for example, fromJson
            // returns null for empty input, and the first getter call on it then throws into this
            // catch.
            e.printStackTrace();
        }

    }

    @Override
    public byte[] encode() {
        Gson parser = new Gson();
        // Gson omits null fields by default, so an unset string or list is absent from the JSON
        // and decodes back to null.
        return parser.toJson(this).getBytes(StandardCharsets.UTF_8);

    }

    public String getAllergyInfo() {
        return allergyInfo;
    }

    public String getClinicInfo() {
        return clinicInfo;
    }

    public String getDiagnosedInfo() {
        return diagnosedInfo;
    }

    public ArrayList<String> getKidneyFunction() {
        return kidneyFunction;
    }

    public ArrayList<String> getLiverFunction() {
        return liverFunction;
    }

    public String getPastMedicalInfo() {
        return pastMedicalInfo;
    }

    public ArrayList<String> getPregnancyInfo() {
        return pregnancyInfo;
    }

    public void setAllergyInfo(String allergyInfo) {
        this.allergyInfo = allergyInfo;
    }

    public void setClinicInfo(String clinicInfo) {
        this.clinicInfo = clinicInfo;
    }

    public void setDiagnosedInfo(String diagnosedInfo) {
        this.diagnosedInfo = diagnosedInfo;
    }

    public void setKidneyFunction(ArrayList<String> kidneyFunction) {
        this.kidneyFunction = kidneyFunction;
    }

    public void setLiverFunction(ArrayList<String> liverFunction) {
        this.liverFunction = liverFunction;
    }

    public void setPastMedicalInfo(String pastMedicalInfo) {
        this.pastMedicalInfo = pastMedicalInfo;
    }

    public void setPregnancyInfo(ArrayList<String> pregnancyInfo) {
        this.pregnancyInfo = pregnancyInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getPastMedicalInfo());
        ParcelUtils.writeToParcel(dest, this.getAllergyInfo());
        // writeListToParcel here and readListFromParcel with String.class in the Parcel
        // constructor must stay at the same positions; the order is two strings, three lists, two
        // strings.
        ParcelUtils.writeListToParcel(dest, this.getLiverFunction());
        ParcelUtils.writeListToParcel(dest, this.getKidneyFunction());
        ParcelUtils.writeListToParcel(dest, this.getPregnancyInfo());
        ParcelUtils.writeToParcel(dest, this.getClinicInfo());
        ParcelUtils.writeToParcel(dest, this.getDiagnosedInfo());
    }

    /**
     * Reads in exactly the order writeToParcel wrote: past history, allergies, liver, kidney,
     * pregnancy, clinic, diagnosis.
     */
    public CaseInfoMessage(Parcel in) {

        this.setPastMedicalInfo(ParcelUtils.readFromParcel(in));
        this.setAllergyInfo(ParcelUtils.readFromParcel(in));
        this.setLiverFunction(ParcelUtils.readListFromParcel(in, String.class));
        this.setKidneyFunction(ParcelUtils.readListFromParcel(in, String.class));
        this.setPregnancyInfo(ParcelUtils.readListFromParcel(in, String.class));
        this.setClinicInfo(ParcelUtils.readFromParcel(in));
        this.setDiagnosedInfo(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<CaseInfoMessage> CREATOR = new Creator<CaseInfoMessage>() {
        @Override
        public CaseInfoMessage createFromParcel(Parcel source) {
            return new CaseInfoMessage(source);
        }

        @Override
        public CaseInfoMessage[] newArray(int size) {
            return new CaseInfoMessage[size];
        }
    };
}
