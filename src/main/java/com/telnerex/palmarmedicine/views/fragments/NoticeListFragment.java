package com.telnerex.palmarmedicine.views.fragments;

/**
 * 消息中心 tab 页（页面类型为 2 的菜单）
 */
public class NoticeListFragment extends ThirdFragment {
}
