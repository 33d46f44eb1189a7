/*
 * MessageType inherits these constants and shifts its type numbers by TYPE_SHIFT.
 */
package com.ixsavan.wemay.lib.wmim_kit.message;

public interface MessageTypeMasks {
    
    /**
     * 位掩码：
     * 高8位为消息类型，低24位为数值
     */
    int VALUE_MASK = 0x00_FF_FF_FF;
    int TYPE_SHIFT = 0x18;
    // 11111111000000000000000000000000
    int TYPE_MASK = ((1 << TYPE_SHIFT) - 1) << TYPE_SHIFT;
    
}
