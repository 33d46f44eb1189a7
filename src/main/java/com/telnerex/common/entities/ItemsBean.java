/*
 * One key/value reminder row, with valueColor kept as a string.
 */
package com.telnerex.common.entities;

/**
 * 提醒的一行：键、值与值的颜色
 */
public class ItemsBean {
    public String key;
    public String value;
    public String valueColor;
}
