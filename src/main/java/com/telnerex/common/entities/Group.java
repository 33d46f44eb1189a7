/*
 * Room table row that maps a group id to its name, keyed by a local integer that is generated on
 * insert.
 */
package com.telnerex.common.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Group {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String groupId;
    public String groupName;

}
