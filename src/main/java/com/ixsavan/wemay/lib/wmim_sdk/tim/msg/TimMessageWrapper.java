/*
 * Adapts a Tencent IM V2TIMMessage to the SDK's IMessage interface. Scalar getters and the
 * local-custom setters pass straight through to the wrapped message. Each element getter builds a
 * fresh WM* object on every call by copying the SDK element's fields. The sound getter may block
 * until the SDK returns a URL for sound that has no local path. Values are read at call time
 * rather than cached, so the wrapper reflects later changes to the wrapped message object.
 */
package com.ixsavan.wemay.lib.wmim_sdk.tim.msg;

import android.text.TextUtils;

import com.ixsavan.wemay.lib.wmim_sdk.message.IMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMCustomElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMFaceElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMFileElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMImage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMImageElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMSnapshot;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMSoundElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMTextElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMVideo;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMVideoElem;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * @desc TIM消息转化
 */
public class TimMessageWrapper implements IMessage<V2TIMMessage> {
    CountDownLatch soundLatch = new CountDownLatch(1);
    private V2TIMMessage message;

    /**
     * Wraps a fresh, empty V2TIMMessage so the getters have an object to read from.
     */
    public TimMessageWrapper() {
        message = new V2TIMMessage();
    }

    public TimMessageWrapper(V2TIMMessage message) {
        this.message = message;
    }

    @Override
    public V2TIMMessage getIMMessage() {
        return message;
    }

    @Override
    public WMCustomElem getCustomElem() {
        V2TIMCustomElem customElem = message.getCustomElem();

        WMCustomElem WMCustomElem = null;
        // Only the custom-element getter checks for absence: a message without a custom element
        // yields null rather than a WMCustomElem.
        if (customElem != null) {
            WMCustomElem = new WMCustomElem();
            WMCustomElem.setData(customElem.getData());
        }

        return WMCustomElem;
    }

    @Override
    public int getElemType() {
        return message.getElemType();
    }

    @Override
    public WMFaceElem getFaceElem() {
        V2TIMFaceElem faceElem = message.getFaceElem();

        WMFaceElem WMFaceElem = new WMFaceElem();
        WMFaceElem.setData(faceElem.getData());
        WMFaceElem.setIndex(faceElem.getIndex());

        return WMFaceElem;
    }

    @Override
    public String getFaceUrl() {
        return message.getFaceUrl();
    }

    @Override
    public WMFileElem getFileElem() {
        V2TIMFileElem fileElem = message.getFileElem();

        // File name, size, local path and UUID are copied; unlike the sound getter, no download
        // URL is requested here.
        WMFileElem WMFileElem = new WMFileElem();
        WMFileElem.setFileName(fileElem.getFileName());
        WMFileElem.setFileSize(fileElem.getFileSize());
        WMFileElem.setPath(fileElem.getPath());
        WMFileElem.setUuid(fileElem.getUUID());

        return WMFileElem;
    }

    @Override
    public String getFriendRemark() {
        return message.getFriendRemark();
    }

    @Override
    public List<String> getGroupAtUserList() {
        return message.getGroupAtUserList();
    }

    @Override
    public String getGroupID() {
        return message.getGroupID();
    }

    @Override
    public WMImageElem getImageElem() {
        V2TIMImageElem imageElem = message.getImageElem();

        WMImageElem WMImageElem = new WMImageElem();
        WMImageElem.setPath(imageElem.getPath());

        // Each SDK image variant is copied in list order into a new WMImage; an empty list gives
        // an element with only the path set.
        List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();
        int size = imageList.size();
        for (int i = 0; i < size; i++) {
            V2TIMImageElem.V2TIMImage v2TIMImage = imageList.get(i);
            WMImage WMImage = new WMImage();
            WMImage.setHeight(v2TIMImage.getHeight());
            WMImage.setSize(v2TIMImage.getSize());
            WMImage.setType(v2TIMImage.getType());
            WMImage.setUrl(v2TIMImage.getUrl());
            WMImage.setUuid(v2TIMImage.getUUID());
            WMImage.setWidth(v2TIMImage.getWidth());

            WMImageElem.addImage(WMImage);
        }

        return WMImageElem;
    }

    @Override
    public String getLocalCustomData() {
        return message.getLocalCustomData();
    }

    @Override
    public int getLocalCustomInt() {
        return message.getLocalCustomInt();
    }

    /**
     * ImConversationWrapper compares this ID, ignoring case, to decide whether its cached last
     * message must be replaced.
     */
    @Override
    public String getMsgID() {
        return message.getMsgID();
    }

    @Override
    public String getNameCard() {
        return message.getNameCard();
    }

    @Override
    public String getNickName() {
        return message.getNickName();
    }

    @Override
    public int getPriority() {
        return message.getPriority();
    }

    @Override
    public String getSender() {
        return message.getSender();
    }

    @Override
    public long getSeq() {
        return message.getSeq();
    }

    @Override
    public WMSoundElem getSoundElem() {
        V2TIMSoundElem soundElem = message.getSoundElem();

        WMSoundElem WMSoundElem = new WMSoundElem();
        WMSoundElem.setDataSize(soundElem.getDataSize());
        WMSoundElem.setDuration(soundElem.getDuration());
        WMSoundElem.setUuid(soundElem.getUUID());
        // A non-empty local path is used directly. Otherwise the SDK is asked for the sound's URL,
        // and the calling thread waits on a latch until either callback counts it down.
        if (!TextUtils.isEmpty(soundElem.getPath())) {
            WMSoundElem.setPath(soundElem.getPath());
        } else {//本地无路径时获取声音的url，阻塞等待回调
            // This latch is created fresh on each call, so repeated calls each wait only for their
            // own callback.
            CountDownLatch soundLatch = new CountDownLatch(1);
            soundElem.getUrl(new V2TIMValueCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    WMSoundElem.setPath(s);
                    soundLatch.countDown();
                }

                @Override
                public void onError(int code, String desc) {
                    // On error the path becomes an empty string rather than staying unset, so
                    // callers can test for empty.
                    WMSoundElem.setPath("");
                    soundLatch.countDown();
                }
            });

            try {
                soundLatch.await();
            } catch (InterruptedException e) {
                // If the wait is interrupted, the trace is printed and the element is returned
                // with its path possibly not yet set by the callback; the thread's interrupt flag
                // stays cleared.
                e.printStackTrace();
            }
        }
        return WMSoundElem;
    }

    @Override
    public int getStatus() {
        return message.getStatus();
    }

    @Override
    public String getTargetId() {
        // Group messages report the group ID; when that ID is null or empty, the user ID is used
        // instead. For example, group "" with user "u1" gives "u1".
        if (!TextUtils.isEmpty(message.getGroupID())) {
            return message.getGroupID();
        } else {
            return message.getUserID();
        }
    }

    @Override
    public WMTextElem getTextElem() {
        V2TIMTextElem textElem = message.getTextElem();

        WMTextElem WMTextElem = new WMTextElem();
        WMTextElem.setText(textElem.getText());

        return WMTextElem;
    }

    @Override
    public long getTimestamp() {
        return message.getTimestamp();
    }

    @Override
    public String getUserID() {
        return message.getUserID();
    }

    @Override
    public WMVideoElem getVideoElem() {
        V2TIMVideoElem videoElem = message.getVideoElem();

        // Video data is split into a nested WMVideo for duration, size and UUID and a WMSnapshot
        // for the thumbnail's size, dimensions and UUID, while both paths stay on the element
        // itself.
        WMVideoElem WMVideoElem = new WMVideoElem();

        WMVideoElem.setSnapshotPath(videoElem.getSnapshotPath());
        WMVideoElem.setVideoPath(videoElem.getVideoPath());

        WMVideo WMVideo = new WMVideo();
        WMVideo.setDuaration(videoElem.getDuration());
        WMVideo.setSize(videoElem.getVideoSize());
        WMVideo.setUuid(videoElem.getVideoUUID());

        WMVideoElem.setVideo(WMVideo);

        WMSnapshot WMSnapshot = new WMSnapshot();
        WMSnapshot.setSize(videoElem.getSnapshotSize());
        WMSnapshot.setHeight(videoElem.getSnapshotHeight());
        WMSnapshot.setWidth(videoElem.getSnapshotWidth());
        WMSnapshot.setUuid(videoElem.getSnapshotUUID());

        WMVideoElem.setSnapshot(WMSnapshot);

        return WMVideoElem;
    }

    @Override
    public boolean isPeerRead() {
        return message.isPeerRead();
    }

    @Override
    public boolean isRead() {
        return message.isRead();
    }

    @Override
    public boolean isSelf() {
        return message.isSelf();
    }

    @Override
    public void setLocalCustomData(String data) {
        // Writes through to the wrapped SDK message, so the change is visible wherever that same
        // message object is held.
        message.setLocalCustomData(data);
    }

    @Override
    public void setLocalCustomInt(int localCustomInt) {
        message.setLocalCustomInt(localCustomInt);
    }

    /**
     * Element type codes; the values defined here skip 5.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_CUSTOM = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_SOUND = 4;
    public static final int TYPE_FILE = 6;
}
