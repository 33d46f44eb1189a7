/*
 * Plain serializable holder; all three fields are public, mutable and may be null.
 */
package com.telnerex.common.entities;

import java.io.Serializable;

/**
 * 提醒的一行：键、值与值的颜色
 */
public class ItemsBean implements Serializable {
    public String key;
    public String value;
    public String valueColor;
}
