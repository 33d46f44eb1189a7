// Stand-in for AndServer's com.yanzhenjie.andserver.framework.handler.HandlerAdapter (not served):
// whether an adapter takes a request, and the body it answers with.
package com.yanzhenjie.andserver.framework.handler;

public interface HandlerAdapter {
    boolean intercept(String method, String path);

    String handle(String method, String path);
}
