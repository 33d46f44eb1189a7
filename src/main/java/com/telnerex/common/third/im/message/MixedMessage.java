/*
 * Defines a chat message holding one text string and a list of image URLs. encode writes them with
 * org.json under the keys "inquiryTextMsg" and "inquiryPictureArr", and the byte[] constructor
 * reads those keys back. The Parcel form goes through ParcelUtils: title first, then the list,
 * read back in the same order by the Parcel constructor.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
@MessageTag(flag = 3, value = "RCD:WMInquiryMsg")
public class MixedMessage extends MessageContent implements CustomMessage {
    /**
     * Exposed as "content" through getContent and setContent, and sent under the "inquiryTextMsg"
     * key.
     */
    private String title;
    private ArrayList<String> imageUrls;

    protected MixedMessage() {
        super();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray(imageUrls);
            // With org.json, putting a null value removes the key, so a null title produces no
            // "inquiryTextMsg" entry.
            jsonObject.put("inquiryTextMsg", title);
            jsonObject.put("inquiryPictureArr", jsonArray);
        } catch (JSONException e) {
            // Any key already put before the exception stays in the object, so a partial JSON is
            // still returned below.
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return title;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setContent(String content) {
        this.title = content;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeListToParcel(dest, imageUrls);
    }

    public MixedMessage(String title, ArrayList<String> imageUrls) {
        super();
        setContent(title);
        setImageUrls(imageUrls);
    }

    /**
     * A key that is absent leaves its field null. If "inquiryPictureArr" is not an array,
     * getJSONArray throws, the catch swallows it and any title already set is kept.
     */
    public MixedMessage(byte[] data) {
        super();
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Prints the whole parsed payload to standard output on every decode.
            System.out.println("获取的数据 >>> " + jsonObj);
            if (jsonObj.has("inquiryTextMsg")) {
                setContent(jsonObj.optString("inquiryTextMsg"));
            }
            if (jsonObj.has("inquiryPictureArr")) {
                JSONArray jsonArray = jsonObj.getJSONArray("inquiryPictureArr");
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString converts non-string elements to text, so an element 5 becomes "5".
                    String url = jsonArray.getString(i);
                    arrayList.add(url);
                }
                setImageUrls(arrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public MixedMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        imageUrls = ParcelUtils.readListFromParcel(in, String.class);
    }

    public static final Parcelable.Creator<MixedMessage> CREATOR = new Parcelable.Creator<MixedMessage>() {
        @Override
        public MixedMessage createFromParcel(Parcel source) {
            return new MixedMessage(source);
        }

        @Override
        public MixedMessage[] newArray(int size) {
            return new MixedMessage[size];
        }
    };
}
