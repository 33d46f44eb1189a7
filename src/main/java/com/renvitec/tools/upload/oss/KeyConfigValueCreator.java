package com.renvitec.tools.upload.oss;

/** 按本地文件生成 OSS 配置值（bucket、endpoint、object key） */
public interface KeyConfigValueCreator {
    String valueCreate(String localFileUrl);
}
