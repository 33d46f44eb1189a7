/*
 * Holds fixed text for the consultation feature: its title, a code string, and prompt texts for
 * voice, camera and album use.
 */
package com.ixsavan.wemay.lib.wmim_kit.message;

/**
 * 咨询相关文案
 */
public class InquiryStrings {
    
    public static final String INQUIRY_TITLE = "咨询";
    public static final String INQUIRY_CODE = "1006";
    public static final String VOICE_INQUIRY_TIP = "允许后，你可以使用【咨询】发送语音消息。";
    public static final String PHOTO_INQUIRY_TIP = "允许后，你可以使用【咨询】拍摄病情照片、视频上传协助医生问诊。";
    public static final String ALBUM_INQUIRY_TIP = "允许后，你可以在【咨询】使用相册上传病情照片协助医生问诊。";
}
