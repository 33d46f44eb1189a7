/*
 * Bundles a health record name, a patient URL, a hospital name and a save time as four strings
 * that can be passed through an Android Parcel. It implements only Parcelable and has no JSON
 * encode or byte[] constructor. writeToParcel and the protected Parcel constructor, reached
 * through CREATOR, must keep the same field order.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class HealthRecordMessage implements Parcelable {

    private String healthRecordName;
    private String patientUrl;
    private String hospitalName;
    private String saveTime;

    /**
     * super() calls Object's constructor here, since the class extends nothing else.
     */
    public HealthRecordMessage(String healthRecordName, String patientUrl, String hospitalName, String saveTime) {
        super();
        this.healthRecordName = healthRecordName;
        this.patientUrl = patientUrl;
        this.hospitalName = hospitalName;
        this.saveTime = saveTime;
    }

    public String getHealthRecordName() {
        return healthRecordName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getPatientUrl() {
        return patientUrl;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setHealthRecordName(String healthRecordName) {
        this.healthRecordName = healthRecordName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setPatientUrl(String patientUrl) {
        this.patientUrl = patientUrl;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order name, patient URL, hospital name, save time. Swapping two writes
        // without changing the reads would, for example, put the hospital name into patientUrl.
        ParcelUtils.writeToParcel(dest, getHealthRecordName());
        ParcelUtils.writeToParcel(dest, getPatientUrl());
        ParcelUtils.writeToParcel(dest, getHospitalName());
        ParcelUtils.writeToParcel(dest, getSaveTime());
    }

    protected HealthRecordMessage(Parcel in) {
        // read back in the same format that writeToParcel uses
        healthRecordName = ParcelUtils.readFromParcel(in);
        patientUrl = ParcelUtils.readFromParcel(in);
        hospitalName = ParcelUtils.readFromParcel(in);
        saveTime = ParcelUtils.readFromParcel(in);
    }

    /**
     * Required static CREATOR: Android calls createFromParcel to rebuild the object and newArray
     * to create typed arrays.
     */
    public static final Parcelable.Creator<HealthRecordMessage> CREATOR = new Parcelable.Creator<HealthRecordMessage>() {

        @Override
        public HealthRecordMessage createFromParcel(Parcel in) {
            return new HealthRecordMessage(in);
        }

        @Override
        public HealthRecordMessage[] newArray(int size) {
            return new HealthRecordMessage[size];
        }
    };

}
