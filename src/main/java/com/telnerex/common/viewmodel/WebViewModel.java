/*
 * Backs a web page's authorization bridge calls with open platform HTTP requests. getAuthInfo
 * fetches a third-party client's details and hands them to a Kotlin callback. onAuthBiz fetches
 * the same details, then shows a PlatformAuthorizeDialog whose button events either call the
 * authorize endpoint through openApiProxy or report cancellation. Replies to the page go through a
 * CallBackFunction as a StandardH5V2Ret serialized by GsonUtil. The only shared state is
 * mAuthDialog, the dialog currently tied to this view model.
 */
package com.telnerex.common.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import androidx.lifecycle.AndroidViewModel;

import com.renvitec.tools.log.XLog;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.ThirdPartyAppInfo;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.HttpResult;
import com.telnerex.common.nets.PlatformType;
import com.telnerex.common.utils.GsonUtil;
import com.telnerex.common.web.bridge_v2.StandardH5V2Ret;
import com.telnerex.common.web.jsbridge.CallBackFunction;
import com.telnerex.common.widget.dialog.PlatformAuthorizeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * webview 的viewmodel
 */
public final class WebViewModel extends AndroidViewModel {
	/**
	 * Kept across calls so a later onAuthBiz can dismiss the previous dialog before making a new
	 * one.
	 */
	@Nullable
	private PlatformAuthorizeDialog mAuthDialog;

	public WebViewModel(@NotNull Application application) {
		super(application);
	}

	public final void getAuthInfo(@NotNull Map<String, String> map, @NotNull final Function1<? super ThirdPartyAppInfo, Unit> callBack) {
		String s = map.get("clientId");
		Map m = new HashMap(1);
		// A missing clientId is sent as an empty client_id instead of being left out.
		if (s == null) {
			s = "";
		}

		m.put("client_id", s);
		HttpRequest.getWithParamsOnPlatform("/oc/oauthcenter/client/info", m, new HttpResult<ThirdPartyAppInfo>() {
			public void onResult(@Nullable HttpInfo<ThirdPartyAppInfo> httpInfo) {
				ThirdPartyAppInfo appInfo;
				// Failure is not checked here: the callback gets whatever info holds, or null for
				// a null response.
				if (httpInfo == null) {
					appInfo = null;
				} else {
					appInfo = httpInfo.info;
				}
				callBack.invoke(appInfo);
			}
		}, PlatformType.OPEN_PLATFORM);
	}

	@Nullable
	public final PlatformAuthorizeDialog getMAuthDialog() {
		return this.mAuthDialog;
	}

	public final void onAuthBiz(@NotNull final Activity host, @Nullable Map<String, String> map, @NotNull final CallBackFunction h5CallBackFn) {
		// With a null map nothing is requested and h5CallBackFn is never called.
		if (map != null) {
			final String channel = map.get("channel");
			final String responseType = map.get("responseType");
			final String clientId = map.get("clientId");
			Map infoQuery = new HashMap(1);
			infoQuery.put("client_id", clientId);
			// authMap holds the query for the later authorize call, and each missing entry becomes
			// an empty string. infoQuery, by contrast, passes clientId as is, even when null.
			final Map authMap = new HashMap(3);
			String value = channel;
			if (channel == null) {
				value = "";
			}

			authMap.put("channel", value);
			value = clientId;
			if (clientId == null) {
				value = "";
			}

			authMap.put("client_id", value);
			value = responseType;
			if (responseType == null) {
				value = "";
			}

			authMap.put("response_type", value);
			HttpRequest.getWithParamsOnPlatform("/oc/oauthcenter/client/info", infoQuery, new HttpResult<ThirdPartyAppInfo>() {
				public void onResult(@Nullable HttpInfo<ThirdPartyAppInfo> info) {
					if (info != null && info.isSuccess() && info.info != null) {
						// Any earlier dialog is dismissed and cleared first, so the check below
						// always builds a fresh dialog bound to this host, info and callback.
						PlatformAuthorizeDialog oldDialog = WebViewModel.this.getMAuthDialog();
						if (oldDialog != null) {
							if (oldDialog.isShowing()) {
								oldDialog.dismiss();
							}
							WebViewModel.this.setMAuthDialog(null);
						}
						if (WebViewModel.this.getMAuthDialog() == null) {
							PlatformAuthorizeDialog authDialog = new PlatformAuthorizeDialog(
									host,
									info.info,
									new Function2() {
										public Object invoke(Object indexArg, Object dialogArg) {
											this.invoke(((Number) indexArg).intValue(), (PlatformAuthorizeDialog) dialogArg);
											return Unit.INSTANCE;
										}

										public final void invoke(int type, @NotNull PlatformAuthorizeDialog dialog) {
											// 0 sends authMap to the authorize endpoint and relays
											// the result to the page, 1 reshows the dialog, and 2
											// reports cancellation with result code 2; other
											// values do nothing.
											switch (type) {
												case 0:
													WebViewModel.this.openApiProxy("/oc/oauthcenter/oauth/authorize", authMap, h5CallBackFn);
													break;
												case 1:
													dialog.show();
													break;
												case 2:
													StandardH5V2Ret ret = new StandardH5V2Ret<Object>(2, "", "\u7528\u6237\u53d6\u6d88\u6388\u6743", "v2.9.0");
													h5CallBackFn.onCallBack(GsonUtil.toStr(ret));
												default:
											}
										}
									});
							WebViewModel.this.setMAuthDialog(authDialog);
						}

						Dialog dialog = WebViewModel.this.getMAuthDialog();
						if (dialog != null && !dialog.isShowing()) {
							Dialog shownDialog = WebViewModel.this.getMAuthDialog();
							if (shownDialog != null) {
								shownDialog.show();
							}
						}
					} else {
						// Failure replies use result code -1, with the server message when a
						// response exists and a fixed message otherwise.
						String message = info != null ? info.message : "授权失败, 请稍后重试";
						StandardH5V2Ret ret = new StandardH5V2Ret<>(-1, "", message, "v2.9.0");
						h5CallBackFn.onCallBack(GsonUtil.toStr(ret));
					}
				}
			}, PlatformType.OPEN_PLATFORM);
		}

	}

	/**
	 * Relays any open platform GET to the page, copying result code, payload and message into a
	 * StandardH5V2Ret. A null response or a null function sends nothing, so the page gets no reply
	 * in those cases.
	 */
	public final <T> void openApiProxy(@NotNull final String path, @NotNull Map<String, String> querys, @Nullable final CallBackFunction function) {
		HttpRequest.getWithParamsOnPlatform(path, querys, new HttpResult<T>() {
			public void onResult(@Nullable HttpInfo<T> info) {
				if (info != null) {
					if (function == null) {
						return;
					}

					StandardH5V2Ret ret = new StandardH5V2Ret<T>(info.resultCode, info.info, info.message, "v2.9.0");
					XLog.d("WebViewModel", "path=" + path + ";\nGsonUtil.toStr(h5Ret)=" + GsonUtil.toStr(ret));
					function.onCallBack(GsonUtil.toStr(ret));
				}

			}
		}, PlatformType.OPEN_PLATFORM);
	}

	public final void setMAuthDialog(@Nullable PlatformAuthorizeDialog authDialog) {
		this.mAuthDialog = authDialog;
	}
}
