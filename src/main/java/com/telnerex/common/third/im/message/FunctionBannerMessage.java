/*
 * Holds a title, a content text, a function tag and its params as a chat message, and converts it
 * in two ways. encode writes the non-null fields as UTF-8 JSON and the byte[] constructor reads
 * them back. writeToParcel and the Parcel constructor, reached through CREATOR, carry the same
 * four strings in the order title, content, functionTag, functionParams.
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

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RCD:WMFunctionBannerMsg", flag = 3)
public class FunctionBannerMessage extends MessageContent implements CustomMessage{

    public String title;
    public String content;
    public String functionTag;
    public String functionParams;

    /**
     * Each field is set only when its key is present, so a key that encode left out leaves the
     * field null. Malformed JSON makes the JSONObject constructor throw; the stack trace is
     * printed and all four fields stay null.
     */
    public FunctionBannerMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("title"))
                title = jsonObject.optString("title");
            if (jsonObject.has("content"))
                content = jsonObject.optString("content");
            if (jsonObject.has("functionTag"))
                functionTag = jsonObject.optString("functionTag");
            if (jsonObject.has("functionParams"))
                functionParams = jsonObject.optString("functionParams");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt skips a null value, so a message whose functionTag is null encodes with no
            // functionTag key rather than a null entry.
            jsonObject.putOpt("title", title);
            jsonObject.putOpt("content", content);
            jsonObject.putOpt("functionTag", functionTag);
            jsonObject.putOpt("functionParams", functionParams);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order; writing a field out of turn would put,
        // for example, the content text into title on the other side.
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, functionTag);
        ParcelUtils.writeToParcel(dest, functionParams);
    }

    public FunctionBannerMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        functionTag = ParcelUtils.readFromParcel(in);
        functionParams = ParcelUtils.readFromParcel(in);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<FunctionBannerMessage> CREATOR =
            new Parcelable.Creator<FunctionBannerMessage>() {

                @Override
                public FunctionBannerMessage createFromParcel(Parcel source) {
                    return new FunctionBannerMessage(source);
                }

                @Override
                public FunctionBannerMessage[] newArray(int size) {
                    return new FunctionBannerMessage[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }
}
