package com.ixsavan.wemay.lib.wmim_sdk;

import com.ixsavan.wemay.lib.wmim_sdk.contract.WMIMContract;

/**
 * 扩展管理
 * */
public abstract class ExtraManager extends WMIMBase implements WMIMContract.ExtraListener {

}
