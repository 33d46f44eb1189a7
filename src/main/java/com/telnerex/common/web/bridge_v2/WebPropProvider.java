/*
 * Supplies a page's property data and its INativeFnRegActor. It also receives a handler call with
 * its params from either a fragment or an activity that hosts the BridgeWebView.
 */
package com.telnerex.common.web.bridge_v2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telnerex.common.web.jsbridge.BridgeWebView;

/**
 * handler属性提供者
 */
public interface WebPropProvider<T> {

    public WebPropData getPropsModel();

    public INativeFnRegActor getActor();

    public void props(Fragment fragment, BridgeWebView bridgeWebView, String handlerName, String params);

    public void props(FragmentActivity fragmentActivity, BridgeWebView bridgeWebView, String handlerName, String params);

}
