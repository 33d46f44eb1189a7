package app.web.jsbridge;

import android.content.Intent;

/**
 * 寄主页面的 onActivityResult 转给注册的 JS 方法提供者
 */
public interface HostActivityResultListener {

    void onResult(int requestCode, int resultCode, Intent data);
}
