/*
 * Carries a share card message made of a label, a title, content, an order ID and, optionally, the
 * sender user info that MessageContent keeps. encode puts these into a JSON object, with the user
 * info under "user" only when it exists, and returns the object as UTF-8 bytes. The byte-array
 * constructor reverses this and rebuilds the user info with the superclass parser. The Parcel
 * constructor and writeToParcel pass label, title, content, order ID and user info in that fixed
 * order.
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

@MessageTag(value = "RCD:WMShareMsg", flag = 1)
public class ShareMessage extends MessageContent implements CustomMessage {


    /**
     * 类型
     */
    private String label = "";


    /**
     * 标题
     */
    private String title = "";


    /**
     * 内容
     */
    private String content = "";


    /**
     * 订单号
     */
    private String orderId = "";

    /**
     * Used by obtain; all four strings start as "" until the setters run.
     */
    protected ShareMessage() {
    }

    /**
     * 构造方法
     *
     * @param label   类型
     * @param title   标题
     * @param content 内容
     * @param orderId 订单号
     */
    public static ShareMessage obtain(String label, String title, String content, String orderId) {
        ShareMessage model = new ShareMessage();
        model.setLabel(label);
        model.setTitle(title);
        model.setContent(content);
        model.setOrderId(orderId);
        return model;
    }

    /**
     * 将类的信息编码为 byte 数组，以便可以以标准方式被发送和接收。
     *
     * @return 对象编码格式
     */
    @Override
    public byte[] encode() {
        // putOpt skips null values, so a field set to null is simply missing from the JSON. A
        // JSONException is only logged, and the JSON built up to that point is still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("label", this.getLabel());
            jsonObject.putOpt("title", this.getTitle());
            jsonObject.putOpt("content", this.getContent());
            jsonObject.putOpt("orderId", this.getOrderId());
            // The user object is added only when the superclass produces JSON for the user info;
            // otherwise the "user" key is left out.
            if (this.getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }


    public String getContent() {
        return content;
    }


    public String getLabel() {
        return label;
    }


    public String getOrderId() {
        return orderId;
    }


    public String getTitle() {
        return title;
    }


    public void setContent(String content) {
        this.content = content;
    }


    public void setLabel(String label) {
        this.label = label;
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Absent keys keep the "" defaults. getJSONObject throws when "user" is not an object; that
     * exception is caught and printed, and the fields set before it are kept.
     */
    public ShareMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("label")) {
                setLabel(jsonObject.optString("label"));
            }

            if (jsonObject.has("title")) {
                setTitle(jsonObject.optString("title"));
            }

            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }

            if (jsonObject.has("orderId")) {
                setOrderId(jsonObject.optString("orderId"));
            }

            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 根据其他Android parcel内容初始化一个新的 ShareMessage 对象。
     *
     * @param in MessageContent对象的序列化的类型的对象
     */
    public ShareMessage(Parcel in) {

        // Reads in exactly writeToParcel's order, with the user info last as a UserInfo; the two
        // methods must be changed together.
        setLabel(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setOrderId(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getLabel());
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getOrderId());
        // The user info is written last so that it lines up with the final read in the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<ShareMessage> CREATOR = new Parcelable.Creator<ShareMessage>() {

        @Override
        public ShareMessage createFromParcel(Parcel source) {
            return new ShareMessage(source);
        }

        @Override
        public ShareMessage[] newArray(int size) {
            return new ShareMessage[size];
        }
    };
}
