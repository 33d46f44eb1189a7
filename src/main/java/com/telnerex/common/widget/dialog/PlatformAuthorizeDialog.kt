/*
 * Shows a non-cancelable dialog asking the user to approve a third-party app's requested
 * permissions, using the app's icon, name and comma-separated scope list from ThirdPartyAppInfo.
 * onCreate builds the view and wires both buttons to this class's onClick. That handler reports
 * the user's choice through the constructor callback as a state code. Confirm gives 0. Cancel
 * first shows a follow-up alert, whose buttons give 1 for re-authorizing and 2 for acknowledging.
 */
package com.telnerex.common.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renvitec.ui.utils.Dp2pxUtils
import com.renvitec.tools.image.ImageLoader
import com.telnerex.common.R
import com.telnerex.common.entities.ThirdPartyAppInfo

/**
 * 第三方平台授权中间页
 */
class PlatformAuthorizeDialog(private val activity: Activity, private val appInfo: ThirdPartyAppInfo, private val onClick: (state:Int, dialog:PlatformAuthorizeDialog) -> Unit) : Dialog(activity), View.OnClickListener {

    /**
     * Every view other than bt_confirm, including a null view, is handled as a cancel.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.bt_confirm) {
            // The dialog is dismissed before the callback runs, so the callback can safely show
            // another dialog or finish the activity.
            dismiss()
            onClick(0, this)
        } else {
            dismiss()
            // The alert is not cancelable, so the user must pick one of its buttons. Both buttons
            // pass this dismissed dialog back, letting the caller show it again for a retry.
            val alertDialog = AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle("提示")
                    .setMessage("取消授权，可能会使部分服务无法使用，或页面信息不完整")
                    .setPositiveButton("重新授权") { _, _ ->
                        onClick(1, this)
                    }
                    .setNegativeButton("我知道了") { _, _ ->
                        onClick(2, this)
                    }.create()
            alertDialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        // This must run before setContentView, because window features cannot be requested after
        // content is added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_platform_authorize, null)
        setContentView(view)
        val imgIcon = view.findViewById<View>(R.id.img_icon) as ImageView
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        val tvPermissions = view.findViewById<TextView>(R.id.layout_pemissions_wrap)
        tvPermissions.movementMethod = ScrollingMovementMethod()

        view.findViewById<View>(R.id.bt_confirm).setOnClickListener(this)
        view.findViewById<View>(R.id.bt_cancel).setOnClickListener(this)

        ImageLoader.load(imgIcon, appInfo.icon ?: "", R.color.color_dfdfdf, imgIcon)
        val clientName = appInfo.clientName ?: ""
        val msgSp = SpannableString("你同意 ${clientName} 将获取以下权限")
        // Index 4 is just past the four-character prefix before the name. For a name "Abc", the
        // span covers 4..7. An empty name gives an empty 4..4 span.
        msgSp.setSpan(ForegroundColorSpan(0xFF151515.toInt()), 4, clientName.length + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        msgSp.setSpan(StyleSpan(Typeface.BOLD), 4, clientName.length + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        tvMessage.text = msgSp

        var permissions = ""
        // For a scope "read,write", this builds "• read\n• write\n". A null scope leaves the text
        // empty.
        appInfo.scope?.split(",")?.forEach {
            permissions += "• $it\n"
        }
        // The first line of each bullet paragraph starts at 0, and wrapped lines are indented 9dp
        // so they sit under the text rather than under the bullet.
        val span = LeadingMarginSpan.Standard(0, Dp2pxUtils.toPx(view.context, 9f))
        // trim drops the trailing newline, so no empty last line is shown.
        val permissionsSp = SpannableString(permissions.trim())
        permissionsSp.setSpan(span, 0, permissionsSp.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        tvPermissions.text = permissionsSp
        // The transparent window background lets the layout's own background define the visible
        // shape.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
