/*
 * Draws a custom chat card for two message types. It removes an earlier card that this class added
 * to the reused row, inflates a text card tagged with the class's simple name, and fills it with
 * the message's description or a fixed default. The card is then added as a message item view.
 */
package com.telnerex.common.third.tim.conversaion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvitec.tools.log.XLog;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.telnerex.common.R;
import com.telnerex.common.entities.tim.WmSysNotificationData;

public class LeftRoundTxtDrawImpl implements IOnCustomMessageDrawListener {
	/**
	 * Tag that marks views this class inflated, so a recycled row can find and drop them before a
	 * new card is added.
	 */
	final String viewTag = getClass().getSimpleName();

	private void drawTipCard(ICustomMessageViewGroup parent, WmSysNotificationData data){
		if(data == null){
			return;
		}
		MessageCustomHolder holder = (MessageCustomHolder) parent;
		if (holder.itemView instanceof ViewGroup){
			for (int i = 0; i < ((ViewGroup) holder.itemView).getChildCount(); i++) {
				View childAt = ((ViewGroup) holder.itemView).getChildAt(i);
				if (viewTag.equals(childAt.getTag())){
					((ViewGroup) holder.itemView).removeView(childAt);
					XLog.d("WhiteSpaceDrawImpl","视图的tag 已删除掉");
				}
			}
		}

		// Inflated with the row as parent but not attached, so the root's layout attributes are
		// applied before addMessageItemView adds it.
		View view = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.tim_diy_left_round_txt_layout, (ViewGroup) holder.itemView, false);
		view.setTag(viewTag);
		TextView tvTips = view.findViewById(R.id.tvTips);
		String desc = data.desc;
		// A null description falls back to the default text; an empty string is shown as it is.
		tvTips.setText(desc == null?"回合数提醒":desc);

		parent.addMessageItemView(view);//将自定义View加入到消息
	}

	@Override
	public void onDraw(ICustomMessageViewGroup parent, MessageInfo info, int position) {
		// Any other message type is left untouched, so several draw listeners can share one row.
		if(1293 != info.getMsgType()
				&& 1294 != info.getMsgType()){
			return;
		}
		// The cast assumes messages of these two types are WmSysNotificationData instances.
		WmSysNotificationData data = (WmSysNotificationData) info;
		drawTipCard(parent, data);
	}

}
