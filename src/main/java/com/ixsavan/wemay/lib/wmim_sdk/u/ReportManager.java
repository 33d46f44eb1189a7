/*
 * Lazily created singleton that forwards trace events to one settable listener.
 */
package com.ixsavan.wemay.lib.wmim_sdk.u;

import java.util.List;

import org.json.JSONObject;

public class ReportManager {

    private static ReportManager instance;
    private ReportListener listener;

    private ReportManager() {
    }

    /**
     * Double-checked locking so that concurrent first callers create a single instance.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                //未初始化，则初始instance变量
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    public void setListener(ReportListener listener) {
        this.listener = listener;
    }

    /**
     * setListener must be called before any report, because the listener is used without a null
     * check; a later setListener replaces the previous listener.
     */
    public void reportBatch(String type, List<JSONObject> datas){
        listener.onBatchEvent(type,datas);
    }

    public void reportEvent(String type, JSONObject data) {
        listener.onEvent(type, data);
    }
}
