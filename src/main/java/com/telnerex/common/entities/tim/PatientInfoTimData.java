/*
 * Patient card content carried in a chat message: name, sex, age and description, plus image
 * links. It extends MessageInfo, so it also carries that class's message fields.
 */
package com.telnerex.common.entities.tim;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * 患者信息卡片（自定义消息 type 1281）的内容
 */
public class PatientInfoTimData extends MessageInfo {
    private String patientName;
    private String sex;
    /**
     * Age is kept as a string, as received, and is not parsed here.
     */
    private String age;
    private String desc;
    private List<String> images;

    public String getPatientName() {
        return patientName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImages() {
        return images;
    }
}
