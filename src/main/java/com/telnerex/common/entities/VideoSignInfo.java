/*
 * Audio and video signature: the user id and its sign string.
 */
package com.telnerex.common.entities;

/**
 * 音视频签名
 */
public class VideoSignInfo {
    public String userId;
    public String sign;
}
