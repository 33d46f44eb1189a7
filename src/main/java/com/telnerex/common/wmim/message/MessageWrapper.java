/*
 * Adapts any IMessage to the RongMessageWrapper type, so code that takes a RongMessageWrapper can
 * accept messages from another source. The superclass is given null. Every method overridden here
 * forwards to the wrapped message. All data read or written through these overrides lives in that
 * one wrapped object.
 */
package com.telnerex.common.wmim.message;

import com.ixsavan.wemay.lib.wmim_sdk.message.IMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMCustomElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMFaceElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMFileElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMImageElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMSoundElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMTextElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMVideoElem;
import com.ixsavan.wemay.lib.wmim_sdk.impl.rong.RongMessageWrapper;

import java.util.List;

public class MessageWrapper extends RongMessageWrapper {

    /**
     * The only state this class adds; every override reads from it or writes to it.
     */
    private IMessage iMessage;

    public MessageWrapper(IMessage rawMessage) {
        // The superclass gets null instead of a Rong message; this class takes its data from
        // iMessage.
        super(null);
        // rawMessage is not checked, so a null one only shows up as a NullPointerException on the
        // first forwarded call.
        this.iMessage = rawMessage;
    }

    @Override
    public WMCustomElem getCustomElem() {
        // The elem getters forward as they are; which one holds data is for the caller to judge
        // from getElemType.
        return iMessage.getCustomElem();
    }

    @Override
    public int getElemType() {
        return iMessage.getElemType();
    }

    @Override
    public WMFaceElem getFaceElem() {
        return iMessage.getFaceElem();
    }

    @Override
    public String getFaceUrl() {
        return iMessage.getFaceUrl();
    }

    @Override
    public WMFileElem getFileElem() {
        return iMessage.getFileElem();
    }

    @Override
    public String getFriendRemark() {
        return iMessage.getFriendRemark();
    }

    @Override
    public List<String> getGroupAtUserList() {
        return iMessage.getGroupAtUserList();
    }

    @Override
    public String getGroupID() {
        return iMessage.getGroupID();
    }

    @Override
    public WMImageElem getImageElem() {
        return iMessage.getImageElem();
    }

    @Override
    public String getLocalCustomData() {
        return iMessage.getLocalCustomData();
    }

    @Override
    public int getLocalCustomInt() {
        return iMessage.getLocalCustomInt();
    }

    @Override
    public String getMsgID() {
        return iMessage.getMsgID();
    }

    @Override
    public String getNameCard() {
        return iMessage.getNameCard();
    }

    @Override
    public String getNickName() {
        return iMessage.getNickName();
    }

    @Override
    public int getPriority() {
        return iMessage.getPriority();
    }

    @Override
    public String getSender() {
        return iMessage.getSender();
    }

    @Override
    public long getSeq() {
        return iMessage.getSeq();
    }

    @Override
    public WMSoundElem getSoundElem() {
        return iMessage.getSoundElem();
    }

    @Override
    public int getStatus() {
        return iMessage.getStatus();
    }

    @Override
    public String getTargetId() {
        return iMessage.getTargetId();
    }

    @Override
    public WMTextElem getTextElem() {
        return iMessage.getTextElem();
    }

    @Override
    public long getTimestamp() {
        return iMessage.getTimestamp();
    }

    @Override
    public String getUserID() {
        return iMessage.getUserID();
    }

    @Override
    public WMVideoElem getVideoElem() {
        return iMessage.getVideoElem();
    }

    @Override
    public boolean isPeerRead() {
        return iMessage.isPeerRead();
    }

    @Override
    public boolean isRead() {
        return iMessage.isRead();
    }

    @Override
    public boolean isSelf() {
        return iMessage.isSelf();
    }

    @Override
    public void setLocalCustomData(String data) {
        // The setters write to the wrapped message itself, so the wrapper keeps no separate copy
        // of the local custom fields.
        iMessage.setLocalCustomData(data);
    }

    @Override
    public void setLocalCustomInt(int flag) {
        iMessage.setLocalCustomInt(flag);
    }
}
