/*
 * Process-wide singleton that forwards conversion, revoke building and ignore checks to one
 * optional listener, with fixed fallbacks when no listener is set.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.custom;

import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public enum CustomMessageManager {
  INSTANCE;

  private static final String TAG = "WMIMCustomMessageManager";
  private static final boolean DEBUG = false;

  private CustomMessageListener listener;

  public CustomMessageListener.ConvertResult convert(CustomMessageListener.ConvertResult result) {
    // Reads the field once into a local so the null check and the call use the same reference even
    // if setListener runs in between.
    CustomMessageListener listener = this.listener;
    if (listener != null) {
      listener.onConvert(result);
    }
    // Returns the same object it was given; with no listener it comes back unchanged.
    return result;
  }

  public WMMessage buildRevoke(RawMessage rawMessage) {
    CustomMessageListener listener = this.listener;
    if (listener != null) {
      return listener.generateRevoke(rawMessage);
    }
    // Without a listener no revoke message is built.
    return null;
  }

  public boolean shouldIgnore(WMMessage msg) {
    CustomMessageListener listener = this.listener;
    if (listener!=null) {
      return listener.onIgnore(msg);
    }
    // With no listener every message is reported as one to ignore.
    return true;
  }

  public void setListener(CustomMessageListener listener) {
    this.listener = listener;
  }
}
