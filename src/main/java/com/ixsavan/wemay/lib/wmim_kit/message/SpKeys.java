/*
 * Declares one shared string key constant for phonic messages.
 */
package com.ixsavan.wemay.lib.wmim_kit.message;

public interface SpKeys {
    String MESSAGE_PHONIC_KEY = "sp_message_phonic";
}
