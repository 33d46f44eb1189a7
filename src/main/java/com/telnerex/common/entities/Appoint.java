/*
 * Serializable holder of an appointment entry's display strings, all public, mutable and null
 * until assigned.
 */
package com.telnerex.common.entities;

import java.io.Serializable;

/**
 * 预约挂号项目
 */
public class Appoint implements Serializable {
    public String clinicalDate;
    public String hisSourceNumber;
    public String orgName;
    public String sectionName;
    public String doctorName;
    public String sectionLocation;
    public String patientName;
    public String jumpUrl;
}
