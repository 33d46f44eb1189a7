/*
 * Room entity stored in the person table, keyed by the numeric ids column rather than the string
 * id; a unique index spans name, sex and class_id, and IgnoreText lives only in memory.
 */
package com.telnerex.me.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The composite unique index means two rows may share a name only if their sex or class_id differ.
 */
@Entity(tableName = "person", indices = {@Index(value = {"name", "sex", "class_id"}, unique = true)})
public class Person {
    public String id = "";
    @PrimaryKey
    public long ids;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "sex")
    private int sex;
    public String avatar;
    public String certificateNumber;
    public String phone;
    public String avatarId;
    @ColumnInfo(name = "class_id")
    private String classId;
    // Room skips this field, so its value is not kept when a row is written and read back.
    @Ignore
    private String IgnoreText;

    public String getClassId() {
        return classId;
    }

    public String getIgnoreText() {
        return IgnoreText;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setIgnoreText(String ignoreText) {
        IgnoreText = ignoreText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
