/*
 * Lets other code ask a web-hosting screen for its current address.
 */
package com.telnerex.common.web;

/**
 * 承载网页的页面：给出当前加载的地址
 */
public interface WebUrlProvider {
    String url();
}
