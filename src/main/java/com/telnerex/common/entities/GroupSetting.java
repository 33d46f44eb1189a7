/*
 * Generic setting record whose payload type T is chosen by the caller. Nested types cover audit
 * metadata, Android upgrade details and a value with integer flags.
 */
package com.telnerex.common.entities;

public class GroupSetting<T> {
    public GeneralFieldBean generalField;

    public String groupId;
    public String id;
    public String key;
    public String name;
    public String orgId;
    public String remark;
    public String objId;
    public int sn;
    public int type;
    public int status;
    /**
     * Gson can build T as a concrete type only when the caller parses with a TypeToken naming it,
     * such as GroupSetting<Upgrade>. Otherwise it puts a generic map or a primitive value here.
     */
    public T value;

    public static class GeneralFieldBean {
        public int deleteFlag;
        public String creatorId;
        public String creator;
        public String createTime;
        public String modifierId;
        public String modifier;
        public String lastModifyTime;
    }

    public static class Upgrade {
        public Android android;
        public String value;
    }

    public static class Android {
        public String minimumVersion;
        public String latestVersion;
        public String downloadUrl;
    }

    public static class ValueBean {
        public static int ENABLE_ENTER_IF_NOT_DISAGREE = 1;
        public String value;
        public int disagreeEnter;
        public int status;
    }

}
