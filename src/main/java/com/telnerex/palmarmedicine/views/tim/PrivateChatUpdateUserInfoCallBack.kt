/*
 * Update callback whose error and success handlers both do nothing.
 */
package com.telnerex.palmarmedicine.views.tim

import com.ixsavan.wemay.lib.wmim_sdk.callback.ICallBack

class PrivateChatUpdateUserInfoCallBack() : ICallBack {
    override fun onError(code: Int, desc: String?) {}
    override fun onSuccess() {
    }
}
