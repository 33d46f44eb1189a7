/*
 * Defines the callbacks a host supplies to convert custom messages, build a revoke message from a
 * raw one and decide which messages to drop, plus the mutable result passed to conversion.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.custom;

import android.util.ArrayMap;

import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import java.util.Map;

public interface CustomMessageListener {
    void onConvert(ConvertResult result);

    WMMessage generateRevoke(RawMessage raw);

    boolean onIgnore(WMMessage message);

    final class ConvertResult {
        public boolean revoked;
        public WMMessage message;
        public Map<String, Object> extras;

        public ConvertResult withMessage(WMMessage message, boolean revoked) {
            // Each call replaces extras with a new empty map, so any extras set earlier are
            // discarded.
            extras = new ArrayMap<>();
            this.message = message;
            this.revoked = revoked;
            return this;
        }
    }
}
