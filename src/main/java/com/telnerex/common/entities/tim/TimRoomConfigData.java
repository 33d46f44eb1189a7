/*
 * Two public fields set as received; remainingRound uses -1 the same way RoundData.left does.
 */
package com.telnerex.common.entities.tim;

/**
 * 问诊聊天室配置：是否关闭自己的输入框，剩余回合数（-1 不限）
 */
public class TimRoomConfigData {
    public boolean closeMyInputView;
    public int remainingRound;
}
