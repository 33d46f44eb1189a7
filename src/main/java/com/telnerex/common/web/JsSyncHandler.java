/*
 * Answers a named synchronous request from page JavaScript with a string.
 */
package com.telnerex.common.web;

public interface JsSyncHandler {
    String handleSync(String data);
}
