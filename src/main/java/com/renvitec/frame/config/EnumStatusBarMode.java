/*
 * Three icon modes for the status bar; NONE is the ConfigBean default.
 */
package com.renvitec.frame.config;

/** 状态栏图标模式 */
public enum EnumStatusBarMode {
    NONE, DARK, LIGHT
}
