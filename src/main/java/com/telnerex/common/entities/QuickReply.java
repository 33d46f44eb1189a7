/*
 * A saved reply whose creation time is held both as a long and as a separate String.
 */
package com.telnerex.common.entities;

import java.io.Serializable;

public class QuickReply implements Serializable {

    public String id;

    public String content;

    public int useType;

    public long createTime;

    public String createTimeStr;

}
