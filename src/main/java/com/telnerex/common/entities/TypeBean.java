/*
 * Plain serializable holder of two public strings, both null until assigned, with no format
 * checks.
 */
package com.telnerex.common.entities;

import java.io.Serializable;

/**
 * 提醒的标签：名称与底色
 */
public class TypeBean implements Serializable {
    public String name;
    public String backgroundColor;
}
