/*
 * Defines an order-notification chat message with a title, price, target name and phone, address,
 * service time, sender flag, two order numbers and the sender's UserInfo. encode copies the
 * inherited user info into the user field, then serializes the whole object with Gson as UTF-8
 * JSON. The byte[] constructor parses that JSON into a temporary instance, copies every field and
 * restores the inherited user info from it. The Parcel form writes and reads the same ten fields
 * in a fixed matching order.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

@MessageTag(flag = 3, value = "RCD:WMNurseToHomeMsg")
public class Nurse2HomeOrderMsg extends MessageContent implements CustomMessage {
    public static final int MSG_TYPE_RECEIVE_ORDER = 1;//护士已接单提醒
    public static final int MSG_TYPE_PAITENT_ACTIVE_DISPATCH = 2;//待分配订单提醒
    String title;
    String price;
    String targetName;
    String targetTel;
    String addr;
    long serviceDate;
    /**
     * Defaults to 1, and because Gson builds through the no-argument constructor, JSON without a
     * "sendByDoctor" key decodes as 1 rather than 0.
     */
    int sendByDoctor = 1;
    String orderNo;
    String orderNoEncrypt;

    /**
     * Kept as a plain field so the Gson JSON carries the sender's user info alongside the order
     * data.
     */
    UserInfo user;

    public Nurse2HomeOrderMsg() {
    }

    @Override
    public byte[] encode() {
        // Must run before toJson so the inherited user info is part of the JSON that the byte[]
        // constructor later restores.
        user = this.getUserInfo();
        String json = "";
        try {
            // If Gson throws, json stays empty and an empty byte array is returned.
            json = new Gson().toJson(this);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return json.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddr() {
        return addr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderNoEncrypt() {
        return orderNoEncrypt;
    }

    public String getPrice() {
        return price;
    }

    public int getSendByDoctor() {
        return sendByDoctor;
    }

    public long getServiceDate() {
        return serviceDate;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetTel() {
        return targetTel;
    }

    public String getTitle() {
        return title;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setOrderNo(String orderId) {
        this.orderNo = orderId;
    }

    public void setOrderNoEncrypt(String orderNoEncrypt) {
        this.orderNoEncrypt = orderNoEncrypt;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSendByDoctor(int sendByDoctor) {
        this.sendByDoctor = sendByDoctor;
    }

    public void setServiceDate(long serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetTel(String targetTel) {
        this.targetTel = targetTel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(UserInfo user) {
        // Sets both copies so the field and the inherited user info stay in step.
        this.user = user;
        setUserInfo(user);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(targetName);
        dest.writeString(targetTel);
        dest.writeString(addr);
        dest.writeLong(serviceDate);
        dest.writeInt(sendByDoctor);
        dest.writeString(orderNo);
        dest.writeString(orderNoEncrypt);
        dest.writeParcelable(user, flags);
    }

    public Nurse2HomeOrderMsg(byte[] data) {
        super();
        String json = new String(data, StandardCharsets.UTF_8);
        try {
            Nurse2HomeOrderMsg bean = new Gson().fromJson(json, Nurse2HomeOrderMsg.class);
            // Gson returns null for an empty payload. In that case every field keeps its default,
            // so sendByDoctor is 1 and the rest are null or 0.
            if (bean != null) {
                // Restores the inherited user info that encode copied into the JSON.
                setUserInfo(bean.user);
                title = bean.title;
                addr = bean.addr;
                price = bean.price;
                sendByDoctor = bean.sendByDoctor;
                targetName = bean.targetName;
                targetTel = bean.targetTel;
                serviceDate = bean.serviceDate;
                orderNo = bean.orderNo;
                orderNoEncrypt = bean.orderNoEncrypt;
                user = bean.user;
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

    }

    protected Nurse2HomeOrderMsg(Parcel in) {
        title = in.readString();
        price = in.readString();
        targetName = in.readString();
        targetTel = in.readString();
        addr = in.readString();
        serviceDate = in.readLong();
        sendByDoctor = in.readInt();
        orderNo = in.readString();
        orderNoEncrypt = in.readString();
        // The class loader lets readParcelable resolve the UserInfo class name written by
        // writeParcelable.
        user = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<Nurse2HomeOrderMsg> CREATOR = new Parcelable.Creator<Nurse2HomeOrderMsg>() {
        @Override
        public Nurse2HomeOrderMsg createFromParcel(Parcel source) {
            return new Nurse2HomeOrderMsg(source);
        }

        @Override
        public Nurse2HomeOrderMsg[] newArray(int size) {
            return new Nurse2HomeOrderMsg[size];
        }
    };
}
