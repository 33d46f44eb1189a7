/*
 * Represents a function card with a tag, title, content, icon and function info, plus the user
 * info kept by MessageContent. obtain fills a new instance through the setters. encode and the
 * byte[] constructor convert it to and from UTF-8 JSON, nesting the user info under "user".
 * writeToParcel and the Parcel constructor, reached through CREATOR, carry the same five strings
 * followed by the UserInfo object. The JSON key names and the parcel order are contracts that each
 * pair must keep in step.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * @Description function card. <p/>
 *      json structure: {
 *          "functionTag" : "",
 *          "title": "",
 *          "content": "",
 *          "icon": "",
 *          "functionInfo": ""
 *      }
 *      <p/>
 * </pre>
 */
@MessageTag(value = "RCD:WMFunctionCardMsg", flag = 3)
public class FunctionCardMessage extends MessageContent implements CustomMessage {

    String title;
    String content;
    String icon;
    String functionInfo;
    String functionTag;

    /**
     * Static factory; the no-argument constructor is protected, so outside this package and its
     * subclasses this is how a card is built from values. Arguments map in order to tag, title,
     * content, icon and info.
     */
    public static FunctionCardMessage obtain(String tag, String title, String content, String icon, String info) {
        FunctionCardMessage m = new FunctionCardMessage();
        m.setFunctionTag(tag);
        m.setTitle(title);
        m.setContent(content);
        m.setIcon(icon);
        m.setFunctionInfo(info);
        return m;
    }


    protected FunctionCardMessage() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put removes the key when given null, so null fields are absent from the
            // output and decode back as null.
            jsonObject.put("functionTag", functionTag);
            jsonObject.put("title", title);
            jsonObject.put("content", content);
            jsonObject.put("functionInfo", functionInfo);
            jsonObject.put("icon", icon);
            // User info is added under "user" only when present, so a card without it encodes with
            // at most five keys.
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public String getFunctionInfo() {
        return functionInfo;
    }

    public String getFunctionTag() {
        return functionTag;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFunctionInfo(String functionInfo) {
        this.functionInfo = functionInfo;
    }

    public void setFunctionTag(String functionTag) {
        this.functionTag = functionTag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getFunctionTag());
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getIcon());
        ParcelUtils.writeToParcel(dest, getFunctionInfo());
        // User info is written last, after the five strings, and the Parcel constructor reads it
        // last with UserInfo.class.
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Each key is checked with has before it is read, so missing keys leave their fields null.
     * Parsing stops at the first JSONException. For example, a "user" value that is not an object
     * throws at getJSONObject after the five strings are already set, so the card keeps them and
     * only lacks user info.
     */
    public FunctionCardMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("functionTag")) {
                setFunctionTag(jsonObject.optString("functionTag"));
            }
            if (jsonObject.has("title")) {
                setTitle(jsonObject.getString("title"));
            }
            if (jsonObject.has("content")) {
                setContent(jsonObject.getString("content"));
            }
            if (jsonObject.has("icon")) {
                setIcon(jsonObject.getString("icon"));
            }
            if (jsonObject.has("functionInfo")) {
                setFunctionInfo(jsonObject.getString("functionInfo"));
            }
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public FunctionCardMessage(Parcel in) {
        setFunctionTag(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setIcon(ParcelUtils.readFromParcel(in));
        setFunctionInfo(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    public static final Parcelable.Creator<FunctionCardMessage> CREATOR = new Parcelable.Creator<FunctionCardMessage>() {

        @Override
        public FunctionCardMessage createFromParcel(Parcel source) {
            return new FunctionCardMessage(source);
        }

        @Override
        public FunctionCardMessage[] newArray(int size) {
            return new FunctionCardMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
