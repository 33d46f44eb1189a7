package com.renvitec.net.base;

/** 列表加载方式 */
public enum LceListLoading {
    /** 下拉刷新 */
    PULL_LOADING
}
