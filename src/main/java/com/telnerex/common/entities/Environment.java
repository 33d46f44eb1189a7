/*
 * Room entity for one service environment: its API base URL, its name, the agreement and privacy
 * page URLs and three more platform base URLs.
 */
package com.telnerex.common.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 服务环境：各平台接口地址与协议页面地址
 */
@Entity
public class Environment {
    /**
     * Room treats 0 as unset and assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String httpUrl;
    public String name;
    public String userArgeementUrl;
    public String userPrivacyUrl;
    public String microUrl;
    public String saasUrl;
    public String openUrl;
}
