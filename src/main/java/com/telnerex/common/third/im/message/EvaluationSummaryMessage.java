/*
 * Carries a title, a list of labels, a content string and a params string as one chat message, in
 * two wire forms. encode and the byte[] constructor turn it to and from UTF-8 JSON through Gson.
 * writeToParcel, the Parcel constructor and CREATOR move it between Android components, and each
 * of these pairs must handle the same fields in the same order.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.List;

@MessageTag(value = "RCD:WMEvaluationSummaryMsg", flag = 3)
public class EvaluationSummaryMessage extends MessageContent implements CustomMessage {
    public String title;
    public List<String> labels;
    public String content;
    public String params;

    /**
     * Gson parses the JSON into a temporary instance, and its four fields are copied onto this
     * one. Keys match the field names, so {"title":"A","labels":["x","y"]} sets title to "A" and
     * labels to [x, y], and leaves content and params null.
     */
    public EvaluationSummaryMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        Gson gson = new Gson();
        EvaluationSummaryMessage evaluationSummaryMessage = gson.fromJson(jsonStr, new TypeToken<EvaluationSummaryMessage>() {
        }.getType());
        this.title = evaluationSummaryMessage.title;
        this.labels = evaluationSummaryMessage.labels;
        this.content = evaluationSummaryMessage.content;
        this.params = evaluationSummaryMessage.params;
    }

    @Override
    public byte[] encode() {
        Gson gson = new Gson();
        // Gson leaves null fields out by default, so a null labels list is absent from the JSON
        // and comes back null.
        return gson.toJson(this).getBytes(StandardCharsets.UTF_8);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads title, labels, content and params in this same order;
        // moving one write alone would shift every later value into the wrong field.
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeListToParcel(dest, labels);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, params);
    }

    public EvaluationSummaryMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        labels = ParcelUtils.readListFromParcel(in, String.class);
        content = ParcelUtils.readFromParcel(in);
        params = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<EvaluationSummaryMessage> CREATOR =
            new Parcelable.Creator<EvaluationSummaryMessage>() {
                @Override
                public EvaluationSummaryMessage createFromParcel(Parcel source) {
                    return new EvaluationSummaryMessage(source);
                }

                @Override
                public EvaluationSummaryMessage[] newArray(int size) {
                    return new EvaluationSummaryMessage[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }
}
