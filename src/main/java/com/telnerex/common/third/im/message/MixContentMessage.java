/*
 * Defines a chat card message that carries tip texts, key/value content rows, tags, several URL
 * strings and an action with string parameters. It is carried in two forms. One is UTF-8 JSON:
 * Gson writes it in encode and reads it back in the byte[] constructor. The other is an Android
 * Parcel, handled by writeToParcel, the Parcel constructor and CREATOR. The nested TipBean,
 * ContentsBean and ParamsBeanX follow the same Parcel pattern, so each writer must emit its fields
 * in exactly the order its matching reader consumes them.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The value string names this content type to the IM library, so every client that sends or reads
 * these cards must use the same string.
 */
@MessageTag(flag = 3, value = "RCD:WMMixContentCardMsg")
public class MixContentMessage extends MessageContent implements CustomMessage {
    @SerializedName("tip")
    public TipBean tip;
    @SerializedName("scene")
    public String scene;
    @SerializedName("tags")
    public List<String> tags;
    @SerializedName("contents")
    public List<ContentsBean> contents;
    @SerializedName("pushContent")
    public String pushContent;
    @SerializedName("customerAccessUrl")
    public String customerAccessUrl;
    @SerializedName("doctorAccessUrl")
    public String doctorAccessUrl;
    @SerializedName("icon")
    public String icon;
    @SerializedName("img")
    public String img;
    @SerializedName("actionParams")
    public ParamsBeanX actionParams;
    @SerializedName("text")
    public String text;
    @SerializedName("title")
    public String title;

    /**
     * Gson also relies on a no-argument constructor when it builds the temporary instance in the
     * byte[] constructor.
     */
    public MixContentMessage() {
        super();
    }

    @Override
    public byte[] encode() {
        // With its default settings Gson leaves out null fields. A card with only title set
        // therefore encodes to an object holding just the "title" key.
        return new Gson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerAccessUrl);
        dest.writeString(this.doctorAccessUrl);
        dest.writeString(this.icon);
        dest.writeString(this.img);
        // writeParcelable records the class name before the object's own data, and a null value is
        // read back as null.
        dest.writeParcelable(this.actionParams, flags);
        dest.writeString(this.scene);
        dest.writeString(this.text);
        dest.writeParcelable(this.tip, flags);
        dest.writeString(this.title);
        dest.writeString(this.pushContent);
        // A null contents or tags list survives the round trip as null, and a non-null list comes
        // back as a new ArrayList.
        dest.writeTypedList(this.contents);
        dest.writeStringList(this.tags);
    }

    /**
     * Parses into a throwaway instance and copies each field across, since a constructor cannot
     * replace this with the parsed object. An empty payload makes fromJson return null, and the
     * resulting NullPointerException is caught like a parse error, leaving every field null.
     */
    public MixContentMessage(byte[] data) {
        super();
        try {
            String jsonString = new String(data, StandardCharsets.UTF_8);
            Gson gson = new Gson();
            MixContentMessage bean = gson.fromJson(jsonString, MixContentMessage.class);
            customerAccessUrl = bean.customerAccessUrl;
            doctorAccessUrl = bean.doctorAccessUrl;
            icon = bean.icon;
            img = bean.img;
            actionParams = bean.actionParams;
            scene = bean.scene;
            text = bean.text;
            tip = bean.tip;
            title = bean.title;
            this.pushContent = bean.pushContent;
            contents = bean.contents;
            tags = bean.tags;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected MixContentMessage(Parcel in) {
        this.customerAccessUrl = in.readString();
        this.doctorAccessUrl = in.readString();
        this.icon = in.readString();
        this.img = in.readString();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        this.actionParams = in.readParcelable(ParamsBeanX.class.getClassLoader());
        this.scene = in.readString();
        this.text = in.readString();
        this.tip = in.readParcelable(TipBean.class.getClassLoader());
        this.title = in.readString();
        this.pushContent = in.readString();
        // Each element is rebuilt through ContentsBean.CREATOR, matching writeTypedList.
        this.contents = in.createTypedArrayList(ContentsBean.CREATOR);
        this.tags = in.createStringArrayList();
    }

    public static final Parcelable.Creator<MixContentMessage> CREATOR = new Parcelable.Creator<MixContentMessage>() {
        @Override
        public MixContentMessage createFromParcel(Parcel source) {
            return new MixContentMessage(source);
        }

        @Override
        public MixContentMessage[] newArray(int size) {
            return new MixContentMessage[size];
        }
    };

    /**
     * Holds the customerTip and doctorTip texts and their style strings.
     */
    public static class TipBean implements Parcelable {
        @SerializedName("customerTip")
        public String customerTip;
        @SerializedName("doctorTipStyle")
        public String doctorTipStyle;
        @SerializedName("customerTipStyle")
        public String customerTipStyle;
        @SerializedName("doctorTip")
        public String doctorTip;

        public TipBean() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (customerTip, doctorTip, customerTipStyle, doctorTipStyle) differs
            // from the declaration order. The Parcel constructor below follows this same order, so
            // the two must change together.
            dest.writeString(this.customerTip);
            dest.writeString(this.doctorTip);
            dest.writeString(this.customerTipStyle);
            dest.writeString(this.doctorTipStyle);
        }

        protected TipBean(Parcel in) {
            this.customerTip = in.readString();
            this.doctorTip = in.readString();
            this.customerTipStyle = in.readString();
            this.doctorTipStyle = in.readString();
        }

        public static final Parcelable.Creator<TipBean> CREATOR = new Parcelable.Creator<TipBean>() {
            @Override
            public TipBean createFromParcel(Parcel source) {
                return new TipBean(source);
            }

            @Override
            public TipBean[] newArray(int size) {
                return new TipBean[size];
            }
        };
    }

    /**
     * One content row: a key and a value, each with its own style string.
     */
    public static class ContentsBean implements Parcelable {
        @SerializedName("key")
        public String key;
        @SerializedName("keyStyle")
        public String keyStyle;
        @SerializedName("value")
        public String value;
        @SerializedName("valueStyle")
        public String valueStyle;

        @Override
        public int describeContents() {
            return 0;
        }

        public ContentsBean() {
            super();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.keyStyle);
            dest.writeString(this.value);
            dest.writeString(this.valueStyle);
        }

        protected ContentsBean(Parcel in) {
            this.key = in.readString();
            this.keyStyle = in.readString();
            this.value = in.readString();
            this.valueStyle = in.readString();
        }

        public static final Parcelable.Creator<ContentsBean> CREATOR = new Parcelable.Creator<ContentsBean>() {
            @Override
            public ContentsBean createFromParcel(Parcel source) {
                return new ContentsBean(source);
            }

            @Override
            public ContentsBean[] newArray(int size) {
                return new ContentsBean[size];
            }
        };
    }

    /**
     * Describes an action as a type string plus a string-to-string parameter map.
     */
    public static class ParamsBeanX implements Parcelable {
        @SerializedName("type")
        public String type;
        @SerializedName("params")
        public Map<String, String> params;

        @Override
        public int describeContents() {
            return 0;
        }

        public ParamsBeanX() {
            super();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            // A null map is written as an empty one, so the count prefix is always valid. After a
            // round trip, a null params field comes back as an empty HashMap, not null: size 0 is
            // written and the reader builds an empty map.
            Map<String, String> map = this.params != null ? this.params : new HashMap<String, String>();
            // The entry count comes first so the reader knows how many key/value pairs to read.
            dest.writeInt(map.size());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }

        protected ParamsBeanX(Parcel in) {
            this.type = in.readString();
            int size = in.readInt();
            // Rebuilt as a HashMap, so entry order from the writer's map is not kept.
            this.params = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String value = in.readString();
                this.params.put(key, value);
            }
        }

        public static final Parcelable.Creator<ParamsBeanX> CREATOR = new Parcelable.Creator<ParamsBeanX>() {
            @Override
            public ParamsBeanX createFromParcel(Parcel source) {
                return new ParamsBeanX(source);
            }

            @Override
            public ParamsBeanX[] newArray(int size) {
                return new ParamsBeanX[size];
            }
        };
    }
}
