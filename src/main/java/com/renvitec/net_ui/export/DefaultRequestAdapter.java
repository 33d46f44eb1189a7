package com.renvitec.net_ui.export;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;

/** The export server's routes: GET /export answers all records, GET /status that the server runs. */
public final class DefaultRequestAdapter implements HandlerAdapter {
    private final ExportHelper exportHelper = new ExportHelper();

    @Override
    public boolean intercept(String method, String path) {
        return "GET".equals(method) && ("/export".equals(path) || "/status".equals(path));
    }

    @Override
    public String handle(String method, String path) {
        return "/export".equals(path) ? exportHelper.exportAllRecords() : exportHelper.exportStatus();
    }
}
