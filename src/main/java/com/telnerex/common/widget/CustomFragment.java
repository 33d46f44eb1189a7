package com.telnerex.common.widget;

/**
 * 应用页面碎片的基类 (AndroidX 的 Fragment; 经 support-v4 的名字, ARouter 的 @Route 认得它)
 */
public class CustomFragment extends android.support.v4.app.Fragment {
}
