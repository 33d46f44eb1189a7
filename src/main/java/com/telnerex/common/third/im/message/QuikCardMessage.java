/*
 * Carries a quick-card chat message that holds a patient description, illness text, purpose and
 * image string lists, health records, a patient key/value map, image/video pairs and several tag
 * strings. The class is registered with the IM library under its message tag. For sending, encode
 * turns the object into UTF-8 JSON with Gson. On receipt, the byte-array constructor reads the
 * same JSON keys back by hand with org.json. The Parcel constructor and writeToParcel carry the
 * object between Android components and must handle the fields in exactly the same order. obtain
 * fills only the first five fields, and the others are set through their setters or public fields.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description :快捷卡片的消息体
 */
@MessageTag(value = "RCD:WMQuikCardMsg", flag = 1)
public class QuikCardMessage extends MessageContent implements CustomMessage {


    /**
     * Starts as an empty string, so a new instance, or one decoded from JSON that lacks the key,
     * returns "" here rather than null; source and extraParam follow the same rule.
     */
    private String descPatient = "";
    private String illnessDesc;
    private ArrayList<String> purposeInfoList;
    private ArrayList<String> imageList;
    private ArrayList<HealthRecordMessage> healthRecordList;
    private String source = "";
    private String extraParam = "";
    /**
     * Starts as an empty map so the byte-array constructor can add entries straight away; only the
     * Parcel constructor replaces it.
     */
    @SerializedName("patient")
    public Map<String, String> patient = new HashMap<>();
    @SerializedName("medicalRecord")
    public String medicalRecord;
    @SerializedName("diagnoseTag")
    public String diagnoseTag;
    @SerializedName("requirePrescribe")
    public String requirePrescribe;
    /**
     * 视频和图片的数组
     */
    @SerializedName("videoList")
    public ArrayList<VideoList> videoList;
    @SerializedName("typeName")
    public String typeName;

    public String getDescPatient() {
        return descPatient;
    }

    public void setDescPatient(String descPatient) {
        this.descPatient = descPatient;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public static final String SOURCE_TYPE_RE_DIAGNOSE = "6";

    public ArrayList<HealthRecordMessage> getHealthRecordList() {
        return healthRecordList;
    }

    public void setHealthRecordList(ArrayList<HealthRecordMessage> healthRecordList) {
        this.healthRecordList = healthRecordList;
    }

    public String getIllnessDesc() {
        return illnessDesc;
    }

    public void setIllnessDesc(String illnessDesc) {
        this.illnessDesc = illnessDesc;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public ArrayList<String> getPurposeInfoList() {
        return purposeInfoList;
    }

    public void setPurposeInfoList(ArrayList<String> purposeInfoList) {
        this.purposeInfoList = purposeInfoList;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }


    /**
     * Used by obtain; every field keeps its declared default until a setter runs.
     */
    protected QuikCardMessage() {

    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Stores the passed lists by reference without copying them. source and extraParam stay "",
     * patient stays empty, and diagnoseTag, medicalRecord, requirePrescribe, videoList and
     * typeName stay null.
     */
    public static QuikCardMessage obtain(String descPatient,
                                         String illnessDesc,
                                         ArrayList<String> purposeInfoList,
                                         ArrayList<String> imageList,
                                         ArrayList<HealthRecordMessage> healthRecordList) {
        QuikCardMessage model = new QuikCardMessage();
        model.setDescPatient(descPatient);
        model.setIllnessDesc(illnessDesc);
        model.setPurposeInfoList(purposeInfoList);
        model.setImageList(imageList);
        model.setHealthRecordList(healthRecordList);
        return model;
    }

    @Override
    public byte[] encode() {
        // Gson serializes by reflection, so each JSON key is either the field name or its
        // @SerializedName value; these match the keys that the byte-array constructor looks up.
        Gson gson = new Gson();
        //解决中文转码的问题
        return gson.toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A field is copied only when its key is present, so absent keys keep the declared defaults. A
     * JSONException, for example when a list key does not hold an array, stops parsing at that
     * step: fields already set are kept, and the error is only printed.
     */
    public QuikCardMessage(byte[] data) {
        //解决中文转码的问题
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("descPatient")) {
                setDescPatient(jsonObject.optString("descPatient"));
            }
            if (jsonObject.has("illnessDesc")) {
                setIllnessDesc(jsonObject.optString("illnessDesc"));
            }
            if (jsonObject.has("purposeInfoList")) {
                // getJSONArray throws when the value is not an array, which ends the whole parse
                // at this point.
                JSONArray jsonArray = jsonObject.getJSONArray("purposeInfoList");
                ArrayList<String> stringList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    stringList.add(jsonArray.getString(i));
                }
                setPurposeInfoList(stringList);
            }

            if (jsonObject.has("imageList")) {
                JSONArray jsonArray = jsonObject.getJSONArray("imageList");
                ArrayList<String> stringList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    stringList.add(jsonArray.getString(i));
                }
                setImageList(stringList);
            }

            if (jsonObject.has("healthRecordList")) {
                JSONArray jsonArray = jsonObject.getJSONArray("healthRecordList");
                ArrayList<HealthRecordMessage> healthRecordMessages = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // parseJsonToHealthRecord returns null for incomplete records, so this list
                    // can contain null entries.
                    healthRecordMessages.add(parseJsonToHealthRecord(jsonArray.getJSONObject(i)));
                }
                setHealthRecordList(healthRecordMessages);
            }

            if (jsonObject.has("source")) {
                setSource(jsonObject.optString("source"));
            }

            if (jsonObject.has("extraParam")) {
                setExtraParam(jsonObject.getString("extraParam"));
            }

            if (jsonObject.has("diagnoseTag")) {
                diagnoseTag = jsonObject.optString("diagnoseTag");
            }

            if (jsonObject.has("medicalRecord")) {
                medicalRecord = jsonObject.optString("medicalRecord");
            }

            if (jsonObject.has("requirePrescribe")) {
                requirePrescribe = jsonObject.optString("requirePrescribe");
            }

            if (jsonObject.has("typeName")) {
                typeName = jsonObject.optString("typeName");
            }

            if (jsonObject.has("patient")) {
                // optJSONObject gives null when "patient" is not an object, and the map is then
                // left as it was.
                JSONObject patientObj = jsonObject.optJSONObject("patient");
                if (patientObj != null) {
                    Iterator<String> keys = patientObj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // optString turns every value into a string, so {"age":30} is stored as
                        // "age" -> "30".
                        patient.put(key, patientObj.optString(key));
                    }
                }
            }

            if (jsonObject.has("videoList")) {
                JSONArray jsonArray = jsonObject.optJSONArray("videoList");
                ArrayList<VideoList> videoLists = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // optString returns "" for a missing imgUrl or videoUrl, so an element without
                    // one of them still yields a VideoList.
                    VideoList videoList=new VideoList(object.optString("imgUrl"),object.optString("videoUrl"));
                    videoLists.add(videoList);
                }
                videoList = videoLists;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The image URL comes from patientUrl and falls back to healthRecordUrl when patientUrl is
     * empty. A record is rejected with null when its name, hospital or save time is empty; missing
     * keys count as empty because optString returns "". For example,
     * {"healthRecordName":"A","hospitalName":"B"} has no saveTime and returns null.
     */
    public HealthRecordMessage parseJsonToHealthRecord(JSONObject jsonObj) {
        String healthRecordName = jsonObj.optString("healthRecordName");
        String hospitalName = jsonObj.optString("hospitalName");
        String saveTime = jsonObj.optString("saveTime");
        String imageUrl = jsonObj.optString("patientUrl");
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = jsonObj.optString("healthRecordUrl");
        }
        if (TextUtils.isEmpty(healthRecordName)
                || TextUtils.isEmpty(hospitalName)
                || TextUtils.isEmpty(saveTime)) {
            return null;
        }
        return new HealthRecordMessage(healthRecordName, imageUrl, hospitalName, saveTime);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; if the two orders differ, every
     * later field is read from the wrong value.
     */
    protected QuikCardMessage(Parcel in) {
        descPatient = in.readString();
        illnessDesc = in.readString();
        purposeInfoList = in.createStringArrayList();
        imageList = in.createStringArrayList();
        healthRecordList = in.createTypedArrayList(HealthRecordMessage.CREATOR);
        source = in.readString();
        extraParam = in.readString();
        // The patient map is stored as an entry count followed by that many key/value string
        // pairs.
        int size = in.readInt();
        patient = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            patient.put(key, value);
        }
        diagnoseTag = in.readString();
        medicalRecord = in.readString();
        requirePrescribe = in.readString();
        videoList = in.createTypedArrayList(VideoList.CREATOR);
        typeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(descPatient);
        dest.writeString(illnessDesc);
        dest.writeStringList(purposeInfoList);
        dest.writeStringList(imageList);
        dest.writeTypedList(healthRecordList);
        dest.writeString(source);
        dest.writeString(extraParam);
        // A null map is written as a count of 0, so the reader builds an empty map instead of
        // null.
        dest.writeInt(patient ==null?0:patient.size());
        if (patient !=null){
            for (Map.Entry<String,String> entry: patient.entrySet()){
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeString(diagnoseTag);
        dest.writeString(medicalRecord);
        dest.writeString(requirePrescribe);
        dest.writeTypedList(videoList);
        dest.writeString(typeName);
    }


    /**
     * Android calls this to rebuild a QuikCardMessage through the Parcel constructor.
     */
    public static final Parcelable.Creator<QuikCardMessage> CREATOR = new Parcelable.Creator<QuikCardMessage>() {
        @Override
        public QuikCardMessage createFromParcel(Parcel source) {
            return new QuikCardMessage(source);
        }

        @Override
        public QuikCardMessage[] newArray(int size) {
            return new QuikCardMessage[size];
        }

    };


    /**
     * Pairs a cover image URL with a video URL. Gson writes it as an object with imgUrl and
     * videoUrl keys, which are the keys the byte-array constructor reads back; in a Parcel, imgUrl
     * comes first.
     */
    public static class VideoList implements Parcelable {
        @SerializedName("imgUrl")
        public String imgUrl;
        @SerializedName("videoUrl")
        public String videoUrl;


        public VideoList(String imgUrl, String videoUrl) {
            this.imgUrl = imgUrl;
            this.videoUrl = videoUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imgUrl);
            dest.writeString(videoUrl);
        }

        protected VideoList(Parcel in) {
            imgUrl = in.readString();
            videoUrl = in.readString();
        }

        public static final Creator<VideoList> CREATOR = new Creator<VideoList>() {
            @Override
            public VideoList createFromParcel(Parcel in) {
                return new VideoList(in);
            }

            @Override
            public VideoList[] newArray(int size) {
                return new VideoList[size];
            }
        };
    }
}
