/*
 * Holds one video consultation's times, schedule number, names and jump link as public strings.
 */
package com.telnerex.common.entities;

/**
 * 视频问诊项目
 */
public class Consultation {
    public String startTime;
    public String endTime;
    public String scheduleNo;
    public String orgName;
    public String doctorName;
    public String patientName;
    public String jumpUrl;
}
