/*
 * Holds IM constants; the private constructor leaves INSTANCE as the only instance.
 */
package com.telnerex.common.third;

/**
 * IM常量
 */
public final class WmImConstant {

    public static final WmImConstant INSTANCE = new WmImConstant();

    private WmImConstant(){}

    public static final String RONG_NOTIFY_MESSAGE_TAG = "RC:InfoNtf";
}
