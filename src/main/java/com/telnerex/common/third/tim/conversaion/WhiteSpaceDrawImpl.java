/*
 * Draws an empty spacer block into a chat row for custom messages of type 1295. Each draw removes
 * direct children of itemView tagged with the drawer's class name, then inflates the white-space
 * layout and adds it, tagged, as a message item view. It logs the whole message as JSON before
 * drawing.
 */
package com.telnerex.common.third.tim.conversaion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvitec.tools.log.XLog;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.utils.GsonUtil;

/**
 * 空白块占位视图.
 */
public class WhiteSpaceDrawImpl implements IOnCustomMessageDrawListener {
    final String viewTag;
    public WhiteSpaceDrawImpl() {
        // getClass() gives the runtime class, so a subclass tags its views with its own simple
        // name.
        viewTag = getClass().getSimpleName();
    }

    private void drawWhiteSpace(ICustomMessageViewGroup parent, MessageInfo msgInfo) {
        // Null message draws nothing.
        if (msgInfo == null) {
            return;
        }
        MessageCustomHolder holder = (MessageCustomHolder) parent;
        if (holder.itemView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) holder.itemView).getChildCount(); i++) {
                View childAt = ((ViewGroup) holder.itemView).getChildAt(i);
                if (viewTag.equals(childAt.getTag())) {
                    ((ViewGroup) holder.itemView).removeView(childAt);
                    XLog.d("WhiteSpaceDrawImpl", "视图的tag 已删除掉");
                }
            }
        }
        // LayoutInflater.inflate(resource, root, boolean attatchToRoot);
        // attatchToRoot=true indicate that if add this view to it's root.
        // change root to null, so return view is not add to root
        View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.tim_diy_white_space_layout, null);
        view.setTag(viewTag);
        // The spacer goes into the item slot through addMessageItemView, not the content slot.
        parent.addMessageItemView(view);
    }



    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info, int position) {
        // Only type 1295 is drawn.
        if (info.getMsgType() == 1295) {
            XLog.d("WhiteSpaceDrawImpl", "即将绘制隐藏消息;" + GsonUtil.toJson(info));
            drawWhiteSpace(parent, info);
        }
    }
}
