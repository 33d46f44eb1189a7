/* Stand-in for Tencent's legacy TUIKit (not served): custom emoji groups (the app adds none). */
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
