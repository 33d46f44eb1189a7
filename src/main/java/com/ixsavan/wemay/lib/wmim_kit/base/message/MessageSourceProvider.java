package com.ixsavan.wemay.lib.wmim_kit.base.message;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;

/**
 * Single method contract for supplying a MessageSendStruct holder.
 */
public interface MessageSourceProvider {

    MessageSendStruct getHolder();
}
