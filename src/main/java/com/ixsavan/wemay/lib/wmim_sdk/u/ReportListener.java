/*
 * Callback for trace events from ReportManager, single or batched, keyed by event type.
 */
package com.ixsavan.wemay.lib.wmim_sdk.u;

import java.util.List;

import org.json.JSONObject;

public interface ReportListener {
    void onEvent(String type, JSONObject data);
    void onBatchEvent(String type, List<JSONObject> datas);
}
