/*
 * Data for the user card: profile basics, counts of family members and followed doctors, and the
 * reminder list.
 */
package com.telnerex.common.entities;

import java.util.List;

/**
 * “我的”用户卡片数据
 */
public class UserData {
    public String name;
    public String avatar;
    public String sexName;
    public int age;
    public boolean isCompleteMySelfInfo;
    public int familyCount;
    public int attentionDoctorCount;
    public List<Remind> reminds;
}
