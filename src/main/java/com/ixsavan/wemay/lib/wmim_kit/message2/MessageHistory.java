/*
 * Keeps chat messages in two lists: a static list shared by every instance, filled by loadMessages
 * from a MessageBase's ids, and a per-instance list that addMessage, addMessages and removeLast
 * change at its end and that getLast reads. The RecyclerView helpers read positions from the
 * view's LinearLayoutManager.
 */
package com.ixsavan.wemay.lib.wmim_kit.message2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class MessageHistory {
    /**
     * Shared by all instances and not cleared in this class, so repeated loadMessages calls keep
     * appending.
     */
    public static  List<WMMessage> allMessages = new ArrayList<>();
    public static boolean enabled;
    private final  List<WMMessage> messages= new ArrayList<>();

    public static void loadMessages(MessageBase messageBase) {

        // One WMMessage is created per id, in the order getIds returns them.
        for (Long msgId : messageBase.getIds()) {
            WMMessage message = new WMMessage(msgId);
            Logger.log("TimIMWrapper", "new message:" + message + " seq:" + message.getSeq());
            allMessages.add(message);
        }

    }

    public void addMessage(WMMessage msg) {
        messages.add(msg);

        for (WMMessage allMessage : allMessages) {
            if(allMessage.getSeq() == msg.getSeq()) {
                break;
            }
        }
    }

    public void addMessages(List<WMMessage> msg) {
        messages.addAll(msg);

    }

    /**
     * Returns the most recently added message, or null when the list is empty.
     */
    public WMMessage getLast() {
        if(messages.size()>0) {
            return messages.get(messages.size() - 1);
        }else {
            return null;
        }
    }

    public boolean checkFirstVisible(RecyclerView mLvMessages) {

            LinearLayoutManager layoutManager = ((LinearLayoutManager) mLvMessages.getLayoutManager());
            int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();


            return true;
    }

    public  boolean isAboveVisible(RecyclerView mLvMessages ,int  position) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) mLvMessages.getLayoutManager());
        // A position before the first visible one is above the screen. The layout manager must be
        // a LinearLayoutManager or the cast throws, and with no items the first position is -1, so
        // no position counts as above.
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        boolean aboveScreen = (position < firstVisiblePosition);
        return  aboveScreen;
    }

    public void removeLast() {
        if(messages.size()>0) {
            messages.remove( messages.size() - 1);
        }
    }

    public int size() {
        return messages.size();
    }
}
