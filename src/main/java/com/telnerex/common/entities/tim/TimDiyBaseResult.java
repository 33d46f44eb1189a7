package com.telnerex.common.entities.tim;

/**
 * TIM 自定义消息的公共结构 {"type":..,"content":..}
 */
public class TimDiyBaseResult {
    public int type;
}
