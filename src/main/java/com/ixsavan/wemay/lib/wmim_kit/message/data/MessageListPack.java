/*
 * Builds the BaseMessage for a chat item. For the first three calls in the process it ignores the
 * given message and type and returns an image message built around a locally made WMMessage. After
 * those three calls it looks the message type up in MessageSpec.REGISTRY and lets that spec create
 * the item, using a CustomMessageSpec for unknown types. Two static counters drive this: count
 * limits the image branch to three uses, and index picks which of three image URLs each of those
 * messages carries.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.data;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.spec.CustomMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.spec.ImageMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.spec.MessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.IMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMCustomElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMFaceElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMFileElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMImage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMImageElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMSoundElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMTextElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMVideoElem;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试数据集合
 */
abstract public class MessageListPack {
    private static final String TAG = "MessageListPackTest";

    private static final boolean DEBUG = false;

    /**
     * Counts messages made by the image branch. It is never reset, so once it reaches 3 every
     * later call takes the registry path.
     */
    private static int count;
    /**
     * Position 0, 1 or 2 in the URL array, advanced after each image message.
     */
    private static int index;
    /**
     * Abstract with a private constructor, so the class is used only through its static create
     * method.
     */
    private MessageListPack() {
    }

    public static BaseMessage<? extends RawMessage> create(MessageContext mContext, WMMessage message, int messageType, SendStatus sendStatus, MessageSendStruct messageSendStruct, MessageRevokeStruct messageRevokeStruct, MessageDataOperator iwmimDataOperator) {
        // True for calls one through three only, since count rises by one each time this branch
        // runs.
        if (count < 3) {
            MessageSpec messageSpec = new ImageMessageSpec();
            WMMessage msg = new WMMessage();
            msg.setMessage(new IMessage() {
                // Copies the static counter into a field of the same name when the object is
                // built. Later changes to the static value therefore do not change this message's
                // image.
                private int index = MessageListPack.index;

                @Override
                public String getMsgID() {
                    // Every accessor except getImageElem returns null, zero or false, and both
                    // setters ignore their input.
                    return null;
                }

                @Override
                public int getElemType() {
                    return 0;
                }

                @Override
                public String getUserID() {
                    return null;
                }

                @Override
                public String getGroupID() {
                    return null;
                }

                @Override
                public long getSeq() {
                    return 0;
                }

                @Override
                public long getTimestamp() {
                    return 0;
                }

                @Override
                public String getSender() {
                    return null;
                }

                @Override
                public String getNickName() {
                    return null;
                }

                @Override
                public String getFaceUrl() {
                    return null;
                }

                @Override
                public String getNameCard() {
                    return null;
                }

                @Override
                public boolean isSelf() {
                    return false;
                }

                @Override
                public boolean isRead() {
                    return false;
                }

                @Override
                public boolean isPeerRead() {
                    return false;
                }

                @Override
                public int getPriority() {
                    return 0;
                }

                @Override
                public String getLocalCustomData() {
                    return null;
                }

                @Override
                public int getLocalCustomInt() {
                    return 0;
                }

                @Override
                public void setLocalCustomData(String customData) {

                }

                @Override
                public void setLocalCustomInt(int customInt) {

                }

                @Override
                public WMTextElem getTextElem() {
                    return null;
                }

                @Override
                public WMFaceElem getFaceElem() {
                    return null;
                }

                @Override
                public WMImageElem getImageElem() {
                    // A new WMImageElem is returned on every call, and its getImageList builds a
                    // fresh one-element list each time.
                    return new WMImageElem() {
                        @Override
                        public ArrayList<WMImage> getImageList() {
                            ArrayList<WMImage> result = new ArrayList<>();
                            WMImage image = new WMImage();
                            String[] urls = new String[]{
                                    "http://qzonestyle.gtimg.cn/qzone/app/weishi/client/testimage/1024/1.jpg",
                                    "http://qzonestyle.gtimg.cn/qzone/app/weishi/client/testimage/1024/2.jpg",
                                    "http://qzonestyle.gtimg.cn/qzone/app/weishi/client/testimage/1024/3.jpg"
                            };
                            // The modulo update keeps index between 0 and 2, so it always falls
                            // inside the three-element array.
                            image.setUrl(urls[index]);
                            result.add(image);
                            return result;
                        }
                    };
                }

                @Override
                public WMSoundElem getSoundElem() {
                    return null;
                }

                @Override
                public WMCustomElem getCustomElem() {
                    return null;
                }

                @Override
                public WMVideoElem getVideoElem() {
                    return null;
                }

                @Override
                public WMFileElem getFileElem() {
                    return null;
                }

                @Override
                public String getFriendRemark() {
                    return null;
                }

                @Override
                public Object getIMMessage() {
                    return null;
                }

                @Override
                public List<String> getGroupAtUserList() {
                    return null;
                }

                @Override
                public int getStatus() {
                    return 0;
                }

                @Override
                public String getTargetId() {
                    return null;
                }
            });

            // This runs after the new message has captured index. Trace: the first call captures 0
            // and moves index to 1, the second captures 1 and moves it to 2, and the third
            // captures 2 and wraps it to 0.
            index = (index + 1) % 3;
            count++;
            // The same msg fills both message positions, and the caller's message and messageType
            // are not used in this branch.
            return messageSpec.create(mContext, msg, msg, sendStatus, messageSendStruct, messageRevokeStruct, iwmimDataOperator);
        }

        // REGISTRY is read twice. A null from the first read selects a new CustomMessageSpec, so
        // an unregistered type still produces an item. The caller's message fills both message
        // positions, as in the branch above.
        return (MessageSpec.REGISTRY.get(messageType) != null ? MessageSpec.REGISTRY.get(messageType) : (new CustomMessageSpec())).create(mContext, message, message, sendStatus, messageSendStruct, messageRevokeStruct, iwmimDataOperator);
    }
}
