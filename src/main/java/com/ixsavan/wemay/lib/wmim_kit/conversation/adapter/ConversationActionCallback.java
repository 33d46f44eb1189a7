/*
 * Marker callback type for conversation actions; it adds nothing to Callback2.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation.adapter;

import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;

public interface ConversationActionCallback extends Callback2 {
}
