/* Stand-in for Tencent's legacy TUIKit (not served): general settings (the app keeps the defaults). */
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
