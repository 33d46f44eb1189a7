/*
 * Four public strings for one department introduction entry: text, address, doctor and specialty.
 */
package com.telnerex.common.entities;

/**
 * 科室介绍组件的一项（功能项 extend）：科室简介、地址、推荐医生及其擅长
 */
public class DepartmentInformationInfo {
    public String introduction;
    public String address;
    public String doctorName;
    public String goodAt;
}
