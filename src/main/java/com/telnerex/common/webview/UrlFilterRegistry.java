/*
 * Keeps the list of WebView URL filters for the whole process, created once through double-checked
 * locking on a volatile instance. Filters stay in the order they were added, and getFilters
 * returns the stored list itself, so callers see later additions.
 */
package com.telnerex.common.webview;

import java.util.ArrayList;
import java.util.List;

public class UrlFilterRegistry {
    private List<WebViewUrlFilter> filters;

    private UrlFilterRegistry() {
        filters = new ArrayList<>();
    }

    public static UrlFilterRegistry getInstance() {
        if (instance == null) {
            synchronized (UrlFilterRegistry.class) {
                if (instance == null)
                    instance = new UrlFilterRegistry();
            }
        }
        return instance;
    }

    private static volatile UrlFilterRegistry instance;

    public void addFilter(WebViewUrlFilter filter) {
        this.filters.add(filter);
    }

    public List<WebViewUrlFilter> getFilters() {
        return filters;
    }
}
