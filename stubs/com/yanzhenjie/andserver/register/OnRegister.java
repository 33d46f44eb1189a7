// Stand-in for AndServer's com.yanzhenjie.andserver.register.OnRegister (not served).
package com.yanzhenjie.andserver.register;

import android.content.Context;

public interface OnRegister {
    void onRegister(Context context, String group, Register register);
}
