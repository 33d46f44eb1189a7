package com.ixsavan.wemay.lib.wmim_kit.base.message;

import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import java.util.List;

/**
 * Single method contract for supplying a list of WMMessage objects.
 */
public interface MessageListProvider {

    List<WMMessage> getMessages();
}
