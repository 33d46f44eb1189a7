/*
 * Plain holder for a room's ids, key and participant details.
 */
package com.telnerex.common.entities;

public class RoomData {


    public String roomID;

    public String userID;

    public String privateMapKey;

    public String roomInfo;

    /**
     * Defaults to -1, which none of SexUtil's codes 0, 1 and 2 use; SexUtil.getAlias(-1) would
     * return UNKNOWN_STR.
     */
    public int patientSex = -1;

    public String patientName;

    public String patientAvatar;

    public String doctorName;

    public String doctorAvatar;

    public String doctorJobTitleName;

    public String doctorSectionName;

    public int patientAge;

}
