/*
 * Holds five shared integer status constants: 1 through 4, and 6.
 */
package com.ixsavan.wemay.lib.wmim_sdk.code;

public interface StatusCode {
    int STATUS_ONE = 0x1;
    int STATUS_TWO = 0x2;
    int STATUS_THREE = 0x3;
    int STATUS_FOUR = 0x4;
    int STATUS_SIX = 0x6;
}
