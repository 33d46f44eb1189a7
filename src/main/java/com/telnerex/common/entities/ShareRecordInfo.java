/*
 * Read-only result of recording a share: the new record id and the app id.
 */
package com.telnerex.common.entities;

/**
 * 分享记录 (api/saas/product/recommend_record/add 的返回)
 */
public class ShareRecordInfo {

    private String recordId;
    private String appId;

    public String getRecordId() {
        return recordId;
    }

    public String getAppId() {
        return appId;
    }
}
