/*
 * Holds one OSS upload configuration: access id, key and security token, a fixed endpoint string,
 * and KeyConfigValueCreator objects for the object key, endpoint and bucket name. The class is
 * Cloneable so that each upload task can keep its own copy. OssUploadTask clones the config it
 * receives and compares security tokens between configs to decide whether its uploader needs an
 * update.
 */
package com.renvitec.tools.upload.oss;

import androidx.annotation.NonNull;

/**
 *   <b>desc :</b>
 *   OSS 配置
 */
public class OssConfig implements Cloneable {

    // oss AccessId
    private String ossAccessId;

    // oss AccessKey
    private String ossAccessKey;

    /**
     * Compared by value in OssUploadTask.updateOssConfig, where a null token makes the update
     * return early.
     */
    private String securityToken;

    // oss objectKey 生成策略
    private KeyConfigValueCreator ossObjectKeyValueCreator;

    // oss endPoint 生成策略
    private KeyConfigValueCreator ossEndPointValueCreator;

    /**
     * Plain endpoint string stored next to the endpoint creator; this class does not choose
     * between the two.
     */
    private String ossEndEndPoint;

    // oss bucketName 生成策略
    private KeyConfigValueCreator ossBucketNameValueCreator;

    /**
     * @return 拷贝对象
     */
    @NonNull
    @Override
    public Object clone() {
        // Object.clone makes a shallow copy: strings and creator objects are shared with the
        // original, but later setter calls on either object do not affect the other. Because the
        // class implements Cloneable the catch does not run, so the result is not null.
        OssConfig bean = null;
        try {
            bean = (OssConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public String getOssAccessId() {
        return ossAccessId;
    }

    public String getOssAccessKey() {
        return ossAccessKey;
    }

    public KeyConfigValueCreator getOssBucketNameValueCreator() {
        return ossBucketNameValueCreator;
    }

    public String getOssEndEndPoint() {
        return ossEndEndPoint;
    }

    public KeyConfigValueCreator getOssEndPointValueCreator() {
        return ossEndPointValueCreator;
    }

    public KeyConfigValueCreator getOssObjectKeyValueCreator() {
        return ossObjectKeyValueCreator;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setOssAccessId(String ossAccessId) {
        this.ossAccessId = ossAccessId;
    }

    public void setOssAccessKey(String ossAccessKey) {
        this.ossAccessKey = ossAccessKey;
    }

    public void setOssBucketNameValueCreator(KeyConfigValueCreator ossBucketNameValueCreator) {
        this.ossBucketNameValueCreator = ossBucketNameValueCreator;
    }

    public void setOssEndEndPoint(String ossEndEndPoint) {
        this.ossEndEndPoint = ossEndEndPoint;
    }

    public void setOssEndPointValueCreator(KeyConfigValueCreator ossEndPointValueCreator) {
        this.ossEndPointValueCreator = ossEndPointValueCreator;
    }

    public void setOssObjectKeyValueCreator(KeyConfigValueCreator ossObjectKeyValueCreator) {
        this.ossObjectKeyValueCreator = ossObjectKeyValueCreator;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
