/*
 * Carries a video chat message that holds a video URL and a cover image URL. encode serializes the
 * object with Gson into UTF-8 JSON. The byte-array constructor parses that JSON with Gson into a
 * temporary instance and copies both fields from it. In a Parcel, imageUrl is written before
 * videoUrl.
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

@MessageTag(value = "RCD:WMVideoMsg", flag = 3)
public class VideoMessage extends MessageContent implements CustomMessage {
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * Public and empty, which also lets Gson create the temporary instance used during decoding.
     */
    public VideoMessage() {
    }

    /**
     * The cover image URL is the first argument and the video URL the second.
     */
    public static VideoMessage obtain(String imageUrl, String url) {
        VideoMessage videoMessage = new VideoMessage();
        videoMessage.imageUrl = imageUrl;
        videoMessage.videoUrl = url;
        return videoMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(videoUrl);
    }

    public static final Parcelable.Creator<VideoMessage> CREATOR = new Parcelable.Creator<VideoMessage>() {
        @Override
        public VideoMessage createFromParcel(Parcel in) {
            return new VideoMessage(in);
        }

        @Override
        public VideoMessage[] newArray(int size) {
            return new VideoMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        Gson gson = new Gson();
        //解决中文转码的问题
        return gson.toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public VideoMessage(byte[] data) {
        try {
            //解决中文转码的问题
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            // Gson returns null for empty input, so reading from json throws; that exception, like
            // a malformed-JSON error, is caught, and both fields stay null.
            VideoMessage json = new Gson().fromJson(jsonStr, VideoMessage.class);
            this.videoUrl = json.videoUrl;
            this.imageUrl = json.imageUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads imageUrl before videoUrl, the same order writeToParcel uses.
     */
    protected VideoMessage(Parcel in) {
        imageUrl = in.readString();
        videoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
