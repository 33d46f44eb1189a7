/*
 * Receives the outcome of one revoke request: on success it stores the returned message in the
 * shared change record and posts a RevokeResultEvent on the default EventBus; on failure it only
 * writes a debug log, and no event is posted.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec;

import android.annotation.SuppressLint;

import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageDeleteSource;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import org.greenrobot.eventbus.EventBus;

class RevokeCallback implements ResultCallback<WMMessage> {

	final RevokeMessageSpec spec;
	final MessageDeleteSource.ChangeInfo changeInfo;

	RevokeCallback(RevokeMessageSpec spec, MessageDeleteSource.ChangeInfo changeInfo) {
		this.spec = spec;
		this.changeInfo = changeInfo;
	}

	@Override
	public void onSuccess(WMMessage message) {
		// Set before posting so that the event carries both the old and the new message.
		changeInfo.newMessage = message;
		// 操作成功后，将撤回的结果以数据的形式抛出去
		EventBus.getDefault().post(new RevokeResultEvent(changeInfo));
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onError(int i, String s) {
		Logger.d("AbstractRevokeMessageSpec", String.format("消息撤回失败: %d, %s", i, s));
	}
}
