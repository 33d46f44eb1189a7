/*
 * Reminder label holding a display name and a background color, both as strings.
 */
package com.telnerex.common.entities;

/**
 * 提醒的标签：名称与底色
 */
public class TypeBean {
    public String name;
    public String backgroundColor;
}
