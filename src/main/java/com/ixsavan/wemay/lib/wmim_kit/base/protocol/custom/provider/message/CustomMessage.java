package com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message;

/**
 * 自定义消息内容的标记接口：实现类提供 byte[] 构造方法，由 CustomMessageRegistry 按消息标识实例化并交给对应的渲染器
 */
public interface CustomMessage {
}
