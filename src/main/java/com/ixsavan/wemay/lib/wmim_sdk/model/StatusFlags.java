package com.ixsavan.wemay.lib.wmim_sdk.model;

/**
 * Flag values of a message model.
 */

public interface StatusFlags {
    /**
     * FLAG_NONE and FLAG_SET are the only values listed.
     */
    int FLAG_NONE = 0;
    int FLAG_SET = 1;

    /**
     * A marker with no members or retention policy. It enforces nothing.
     */
    @interface Flag {}
}
