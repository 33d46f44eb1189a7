/*
 * One public int with no validation, so any value, including -1, passes through unchanged.
 */
package com.telnerex.common.entities.tim;

/**
 * 问诊聊天剩余回合数（-1 不限）
 */
public class RoundData {
    public int left;
}
