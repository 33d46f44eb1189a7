package com.tencent.qcloud.tim.uikit.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 音视频邀请信令
 */
@Entity
public class VideoCommand implements Serializable {
    /**
     * Signal codes 0 through 7 are declared here for callers to use. No field or method of this
     * class reads them, and the businessType field is a separate code.
     */
    public static final int TYPE_QUIT   = 0; //呼叫链被主动或异常打断
    public static final int TYPE_VIDEO_INVITE = 1; //邀请进入房间
    public static final int TYPE_REJECT = 2; //拒绝进入房间
    public static final int TYPE_ACCEPT = 3; //同意进入房间
    public static final int TYPE_BUSY   = 4; //对方视频聊天中。//已经在房间中,对第三方
    public static final int TYPE_NOT_RESPONSE = 5; //对方未响应

    public static final int TYPE_VOICE_INVITE = 6;//开启视频通话，视频转语音

    public static final int TYPE_SWITCH_VOICE = 7;//外层发生的变化，开启视频通话，与发起时的业务类型不一致时，以最新的业务类型为准

    /**
     * 当前业务类型, 与 {@link ImBusinessType} 对应
     */
    private int businessType;

    /**
     * With autoGenerate, Room treats an id of 0 on insert as unset and assigns a new key, so a
     * fresh object needs no id of its own.
     */
    @PrimaryKey(autoGenerate = true)
    public  int id;
    /**
     * 对方头像
     */
    private String avatar;

    /**
     * 音视频id
     */
    private String roomId;

    /**
     * 发送者名称
     */
    private String senderName;

    /**
     * 发送者的ID(患者的ID)
     */
    private String senderId;

    /**
     * 发送者设备ID , 一般为音视频服务获取的设备号
     */
    private String senderDeviceId;


    /**
     * 业务参数: 订单ID
     */
    private String orderId;

    /**
     * 接收者设备ID
     */
    private String targetDeviceId;

    /**
     * 接收者（医生）的名称
     */
    private String doctorName;

    /**
     * 接收者（医生）的头像
     */
    private String doctorAvatar;


    /**
     * 接收者(医生)的科目分类名称
     */
    private String doctorSectionName;

    /**
     * 接收者(医生)的医生职称
     */
    private String doctorJobTitleName;

    /**
     * 患者的性别
     */
    private int patientSex;

    /**
     * 患者的年龄
     */
    private String patientAge;
    /**
     * 患者的头像
     */
    private String patientAvatar;
    /**
     * 患者的名称
     */
    private String patientName;
    /**
     * 是否为群组通话
     */
    private String groupId;


    /**
     * 接收方收到时间，不参与传输，仅本地使用
     *
     * @see System#currentTimeMillis()
     */
    private long receiveTime = System.currentTimeMillis();

    /**
     * 用于计时
     */
    private long videoDuration;

    /**
     * Sets only the business type. Every other field keeps its default, and receiveTime has
     * already been set to the time of construction by its initializer.
     */
    public VideoCommand(int businessType) {
        this.businessType = businessType;
    }

    /**
     * No-argument constructor that Room can use to create instances. Here too, receiveTime starts
     * at the current time until something overwrites it through setReceiveTime.
     */
    public VideoCommand() {
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returned as stored; nothing in this class checks it against the ImBusinessType codes.
     */
    public int getBusinessType() {
        return businessType;
    }

    public String getDoctorAvatar() {
        return doctorAvatar;
    }

    public String getDoctorJobTitleName() {
        return doctorJobTitleName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorSectionName() {
        return doctorSectionName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientAvatar() {
        return patientAvatar;
    }

    public String getPatientName() {
        return patientName;
    }

    /**
     * patientSex is a bare int with no named values here, and it reads as 0 when it was never set.
     */
    public int getPatientSex() {
        return patientSex;
    }

    /**
     * Milliseconds since the epoch, as given by System.currentTimeMillis at construction, unless
     * setReceiveTime replaced it.
     */
    public long getReceiveTime() {
        return receiveTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSenderDeviceId() {
        return senderDeviceId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTargetDeviceId() {
        return targetDeviceId;
    }

    /**
     * Reads 0 until setVideoDuration is called, since this class never measures time itself.
     */
    public long getVideoDuration() {
        return videoDuration;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setDoctorAvatar(String doctorAvatar) {
        this.doctorAvatar = doctorAvatar;
    }

    public void setDoctorJobTitleName(String doctorJobTitleName) {
        this.doctorJobTitleName = doctorJobTitleName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorSectionName(String doctorSectionName) {
        this.doctorSectionName = doctorSectionName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientAvatar(String patientAvatar) {
        this.patientAvatar = patientAvatar;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(int patientSex) {
        this.patientSex = patientSex;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSenderDeviceId(String senderDeviceId) {
        this.senderDeviceId = senderDeviceId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setTargetDeviceId(String targetDeviceId) {
        this.targetDeviceId = targetDeviceId;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Override
    public String toString() {
        // Includes only the business type and the routing and identity fields. id, the doctor and
        // patient details, receiveTime and videoDuration do not appear in this text.
        return "VideoCommand{" +
                "businessType=" + businessType +
                ", avatar='" + avatar + '\'' +
                ", roomId='" + roomId + '\'' +
                ", senderName='" + senderName + '\'' +
                ", senderId='" + senderId + '\'' +
                ", senderDeviceId='" + senderDeviceId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", targetDeviceId='" + targetDeviceId + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
