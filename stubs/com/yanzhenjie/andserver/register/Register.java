// Stand-in for AndServer's com.yanzhenjie.andserver.register.Register (not served).
package com.yanzhenjie.andserver.register;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;

public interface Register {
    void addAdapter(HandlerAdapter adapter);
}
