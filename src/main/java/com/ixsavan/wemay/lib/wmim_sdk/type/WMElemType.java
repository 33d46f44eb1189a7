/*
 * Element kinds; None is the value a WMElem starts with before a subclass sets its own.
 */
package com.ixsavan.wemay.lib.wmim_sdk.type;

/**
 * 消息元素类型
 */
public enum WMElemType {
    None, Text, Custom, Image, Sound, Video, File, Location, Face
}
