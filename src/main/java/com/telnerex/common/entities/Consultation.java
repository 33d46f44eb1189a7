/*
 * Serializable holder of a video consultation's strings, all public, mutable and null until
 * assigned.
 */
package com.telnerex.common.entities;

import java.io.Serializable;

/**
 * 视频问诊项目
 */
public class Consultation implements Serializable {
    public String startTime;
    public String endTime;
    public String scheduleNo;
    public String orgName;
    public String doctorName;
    public String patientName;
    public String jumpUrl;
}
