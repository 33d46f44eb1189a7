/* Stand-in for RongCloud IMLib 2.x (not served by any registry): the notice that replaces a recalled message. */
package io.rong.message;

import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;
    private boolean admin;
    private boolean delete;
    private String recallContent;
    private long recallActionTime;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName, boolean isAdmin, boolean isDelete) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
        this.admin = isAdmin;
        this.delete = isDelete;
    }

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName, boolean isAdmin, boolean isDelete,
                                     String recallContent, long recallActionTime) {
        this(operatorId, recallTime, originalObjectName, isAdmin, isDelete);
        this.recallContent = recallContent;
        this.recallActionTime = recallActionTime;
    }

    public RecallNotificationMessage(Parcel in) {
        this(in.createByteArray());
    }

    public RecallNotificationMessage(byte[] data) {
        JSONObject json = Json.parse(this, data);
        operatorId = Json.str(json, "operatorId");
        recallTime = json.optLong("recallTime");
        originalObjectName = Json.str(json, "originalObjectName");
        admin = json.optBoolean("admin");
        delete = json.optBoolean("delete");
        recallContent = Json.str(json, "recallContent");
        recallActionTime = json.optLong("recallActionTime");
    }

    public String getOperatorId() {
        return operatorId;
    }

    public long getRecallTime() {
        return recallTime;
    }

    public String getOriginalObjectName() {
        return originalObjectName;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isDelete() {
        return delete;
    }

    public String getRecallContent() {
        return recallContent;
    }

    public long getRecallActionTime() {
        return recallActionTime;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("operatorId", operatorId);
            json.put("recallTime", recallTime);
            json.putOpt("originalObjectName", originalObjectName);
            json.put("admin", admin);
            json.put("delete", delete);
            json.putOpt("recallContent", recallContent);
            json.put("recallActionTime", recallActionTime);
        } catch (Exception ignored) {
        }
        return Json.encode(this, json);
    }
}
