/*
 * Three load states: finished successfully, failed, or still running.
 */
package com.telnerex.common.net;

public enum LoadStatus {
    SUCCESS,
    ERROR,
    LOADING
}
