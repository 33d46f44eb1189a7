/*
 * Private chat result callback whose callBack ignores the data it receives.
 */
package com.telnerex.palmarmedicine.views.tim

import com.telnerex.common.widget.DefaultInterface

class PrivateChatInitViewCallBack : DefaultInterface.ResultCallBack {
    override fun callBack(data: Any?) {}
}
