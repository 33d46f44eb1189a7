/*
 * Describes one doctor service card: the doctor's name, title and avatar, the organization and
 * sections, and two jump links, the main page and the consultation page.
 */
package com.telnerex.common.entities;

import java.util.List;

/**
 * 我的医生：医生服务
 */
public class DoctorServer {
    public String doctorName;
    public String doctorTitle;
    public String avatar;
    public String mainJumpUrl;
    /** "1" 可咨询 */
    public String advisoryStatus;
    /**
     * Consultation link; pair it with advisoryStatus before offering it.
     */
    public String advisoryJumpUrl;
    public String orgName;
    /**
     * No default list is set, so this stays null unless filled.
     */
    public List<String> sectionNames;

    public String getDoctorName() { return doctorName; }
    public String getDoctorTitle() { return doctorTitle; }
    public String getAvatar() { return avatar; }
    public String getMainJumpUrl() { return mainJumpUrl; }
    public String getAdvisoryStatus() { return advisoryStatus; }
    public String getAdvisoryJumpUrl() { return advisoryJumpUrl; }
    public String getOrgName() { return orgName; }
    public List<String> getSectionNames() { return sectionNames; }
}
