/*
 * A plain data holder for one appointment entry; all of its public fields are strings, including
 * the jump link.
 */
package com.telnerex.common.entities;

/**
 * 预约挂号项目
 */
public class Appoint {
    public String clinicalDate;
    public String hisSourceNumber;
    public String orgName;
    public String sectionName;
    public String doctorName;
    public String sectionLocation;
    public String patientName;
    public String jumpUrl;
}
