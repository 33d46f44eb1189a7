/*
 * Adapts a Rong IM Message to the SDK's IMessage interface, reading every value on demand from the
 * wrapped message instead of copying it up front. getElemType classifies the content class into a
 * numeric element code. The typed getters for text, face, image, file and video each cast the
 * content to one concrete class, so callers pick the getter that matches that code. getCustomElem
 * and getSoundElem work on any content without a cast. Several members return fixed values and
 * both setters ignore their argument, so nothing set through them is kept.
 */
package com.ixsavan.wemay.lib.wmim_sdk.impl.rong;

import com.google.gson.Gson;
import com.ixsavan.wemay.lib.wmim_sdk.message.IMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMCustomElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMFaceElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMFileElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMImage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMImageElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessageStatus;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMSnapshot;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMSoundElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMTextElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMVideo;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMVideoElem;

import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class RongMessageWrapper implements IMessage<Message> {
    /**
     * The only state. It is not checked for null, and every getter except the fixed-value ones
     * dereferences it.
     */
    private Message rongMessage;

    public RongMessageWrapper(Message rongMessage) {
        this.rongMessage = rongMessage;
    }

    @Override
    public WMCustomElem getCustomElem() {
        // Serializes any content type. The content's own encode() bytes become a String in the
        // platform default charset and are paired with the message's object name. Gson writes that
        // wrapper to JSON, and the JSON bytes become the element data.
        MessageContent messageContent =  rongMessage.getContent();
        WMCustomElem wmCustomElem = new WMCustomElem();
        WMCustomElem.CustomInfoWrapper customInfoWrapper = new WMCustomElem.CustomInfoWrapper();
        customInfoWrapper.setObjectName(rongMessage.getObjectName());
        customInfoWrapper.setContent(new String(messageContent.encode()));
        wmCustomElem.setData(new Gson().toJson(customInfoWrapper).getBytes());
        return wmCustomElem;
    }

    @Override
    public String getLocalCustomData() {
        // Fixed null. setLocalCustomData below discards its argument, so a value set there is
        // never read back here.
        return null;
    }

    @Override
    public void setLocalCustomData(String localCustomData) {

    }

    @Override
    public int getLocalCustomInt() {
        // Fixed -1. setLocalCustomInt ignores its argument, so this value never changes.
        return -1;
    }

    @Override
    public void setLocalCustomInt(int localCustom) {

    }

    @Override
    public int getElemType() {
        if (rongMessage.getContent() instanceof TextMessage) {
            return 1;
        } else if (rongMessage.getContent() instanceof ImageMessage) {
            return 3;
        } else if (rongMessage.getContent() instanceof VoiceMessage || rongMessage.getContent() instanceof HQVoiceMessage) {
            return 4;
        } else if (rongMessage.getContent() instanceof SightMessage) {
            return 5;
        } else if (rongMessage.getContent() instanceof FileMessage) {
            return 6;
        } else {
            return 0;
        }
    }

    @Override
    public String getNameCard() {
        return null;
    }

    @Override
    public WMFaceElem getFaceElem() {
        // Only valid when getElemType is 1. The text content's bytes, in the platform default
        // charset, become the face data.
        TextMessage textMessage = (TextMessage) rongMessage.getContent();
        WMFaceElem wmFaceElem = new WMFaceElem();
        wmFaceElem.setData(textMessage.getContent().getBytes());
        return wmFaceElem;
    }

    @Override
    public String getFaceUrl() {
        // Gives null when no user info is attached. A missing portrait URI inside existing user
        // info turns into the text "null" through String.valueOf.
        if (rongMessage.getContent().getUserInfo() == null) {
            return null;
        }
        return String.valueOf(rongMessage.getContent().getUserInfo().getPortraitUri());
    }

    @Override
    public WMFileElem getFileElem() {
        // Only valid when getElemType is 6. The file URL goes through String.valueOf, so a null
        // URL becomes the text "null".
        FileMessage fileMessage = (FileMessage) rongMessage.getContent();
        WMFileElem wmFileElem = new WMFileElem();
        wmFileElem.setPath(String.valueOf(fileMessage.getFileUrl()));
        wmFileElem.setExtra(fileMessage.getExtra());
        wmFileElem.setFileName(fileMessage.getName());
        wmFileElem.setFileSize(fileMessage.getSize());
        return wmFileElem;
    }

    @Override
    public List<String> getGroupAtUserList() {
        // Returns a new empty list when the content or its mention info is absent. Otherwise it
        // returns whatever list the mention info holds.
        if (rongMessage.getContent() != null && rongMessage.getContent().getMentionedInfo() != null) {
            MentionedInfo mentionedInfo = rongMessage.getContent().getMentionedInfo();
            return mentionedInfo.getMentionedUserIdList();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean isSelf() {
        // Always false, even for messages this user sent.
        return false;
    }

    @Override
    public String getGroupID() {
        // Group ID, target ID and user ID all return the same target id, whatever the conversation
        // type.
        return rongMessage.getTargetId();
    }

    @Override
    public WMImageElem getImageElem() {
        // Only valid when getElemType is 3. The media URL serves both as the element path and as
        // the URL of the one image added, which is tagged with type 2.
        ImageMessage imageMessage = (ImageMessage) rongMessage.getContent();
        WMImageElem wmImageElem = new WMImageElem();
        wmImageElem.setPath(String.valueOf(imageMessage.getMediaUrl()));
        wmImageElem.setExtra(imageMessage.getExtra());
        WMImage wmImage = new WMImage();
        wmImage.setUrl(String.valueOf(imageMessage.getMediaUrl()));
        wmImage.setType(2);
        wmImageElem.addImage(wmImage);
        return wmImageElem;
    }

    @Override
    public Message getIMMessage() {
        return rongMessage;
    }

    @Override
    public String getMsgID() {
        // The message's UId string serves as the message ID.
        return rongMessage.getUId();
    }

    @Override
    public String getNickName() {
        if (rongMessage.getContent().getUserInfo() == null) {
            return null;
        }
        return rongMessage.getContent().getUserInfo().getName();
    }

    @Override
    public int getPriority() {
        // Every message reports priority 2.
        return 2;
    }

    @Override
    public String getSender() {
        return rongMessage.getSenderUserId();
    }

    @Override
    public long getSeq() {
        // Sequence is always 0 for Rong messages.
        return 0;
    }

    @Override
    public WMSoundElem getSoundElem() {
        // Non-voice content is not cast: it falls through both branches and returns an element
        // with no path, duration or extra set. VoiceMessage supplies its URI and HQVoiceMessage
        // its file URL, each through String.valueOf.
        MessageContent messageContent =  rongMessage.getContent();
        WMSoundElem wmSoundElem = new WMSoundElem();
        if (messageContent instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            wmSoundElem.setPath(String.valueOf(voiceMessage.getUri()));
            wmSoundElem.setDuration(voiceMessage.getDuration());
            wmSoundElem.setExtra(voiceMessage.getExtra());
        } else if (messageContent instanceof HQVoiceMessage) {
            HQVoiceMessage hqVoiceMessage = (HQVoiceMessage) messageContent;
            wmSoundElem.setPath(String.valueOf(hqVoiceMessage.getFileUrl()));
            wmSoundElem.setDuration(hqVoiceMessage.getDuration());
            wmSoundElem.setExtra(hqVoiceMessage.getExtra());
        }
        return wmSoundElem;
    }

    @Override
    public int getStatus() {
        // Maps sent status: FAILED to SendFail, SENDING to Sending, and SENT, RECEIVED and READ
        // all to SendSucc. Any other status, including null, maps to Invalid.
        if (rongMessage.getSentStatus() == Message.SentStatus.FAILED) {
            return WMMessageStatus.SendFail.getStatus();
        } else if (rongMessage.getSentStatus() == Message.SentStatus.SENDING) {
            return WMMessageStatus.Sending.getStatus();
        } else if (rongMessage.getSentStatus() == Message.SentStatus.SENT
                || rongMessage.getSentStatus() == Message.SentStatus.RECEIVED
                || rongMessage.getSentStatus() == Message.SentStatus.READ) {
            return WMMessageStatus.SendSucc.getStatus();
        } else {
            return WMMessageStatus.Invalid.getStatus();
        }
    }

    @Override
    public String getTargetId() {
        return rongMessage.getTargetId();
    }

    @Override
    public WMTextElem getTextElem() {
        TextMessage messageContent = (TextMessage) rongMessage.getContent();
        WMTextElem content = new WMTextElem();
        content.setText(messageContent.getContent());
        content.setExtra(messageContent.getExtra());
        return content;
    }

    @Override
    public long getTimestamp() {
        // Integer division drops the sub-second part, so a sent time of 1500999 becomes 1500.
        return rongMessage.getSentTime()/1000;
    }

    @Override
    public String getUserID() {
        return rongMessage.getTargetId();
    }

    @Override
    public WMVideoElem getVideoElem() {
        // Only valid when getElemType is 5. The thumbnail URI becomes the single snapshot URL,
        // while size and duration go into the WMVideo.
        SightMessage sightMessage = (SightMessage) rongMessage.getContent();
        WMVideoElem wmVideoElem = new WMVideoElem();
        wmVideoElem.setVideoPath(String.valueOf(sightMessage.getMediaUrl()));
        wmVideoElem.setExtra(sightMessage.getExtra());
        WMVideo wmVideo = new WMVideo();
        wmVideo.setSize(sightMessage.getSize());
        wmVideo.setDuaration(sightMessage.getDuration());
        wmVideoElem.setVideo(wmVideo);
        WMSnapshot wmSnapshot = new WMSnapshot();
        wmSnapshot.addUrl(String.valueOf(sightMessage.getThumbUri()));
        wmVideoElem.setSnapshot(wmSnapshot);
        return wmVideoElem;
    }

    @Override
    public String getFriendRemark() {
        return null;
    }

    @Override
    public boolean isPeerRead() {
        return false;
    }

    @Override
    public boolean isRead() {
        return false;
    }

}
