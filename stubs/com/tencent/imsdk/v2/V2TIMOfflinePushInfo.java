/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): offline push settings of a message. */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;
    private boolean disable;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void disablePush(boolean disable) {
        this.disable = disable;
    }
}
