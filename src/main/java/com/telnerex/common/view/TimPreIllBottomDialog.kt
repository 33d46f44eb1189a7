/*
 * Bottom dialog that lists PreIllInfoData items for the user to fill in and submits them through
 * TimRoomVm. The constructor inflates the layout from getLayoutResId and sizes the window to full
 * width and half the screen height. initView binds mDatas to a PreIllinfoAdapter, and show refills
 * that same list in place. Callers set the order and message with updateTimData before show, which
 * decides whether inputs are cleared, and setupConfig supplies the view model and an optional
 * height. Sending builds a SubmitPreIllData from the list and blocks further sends until
 * setRequestApi(false) or the next show.
 */
package com.telnerex.common.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvitec.frame.log.Logger
import com.renvitec.ui.utils.FrequentClickUtils
import com.telnerex.common.R
import com.telnerex.common.entities.tim.PreIllInfoData
import com.telnerex.common.entities.tim.SubmitPreIllData
import com.telnerex.common.view.adapter.PreIllinfoAdapter
import com.telnerex.common.viewmodel.TimRoomVm
import com.blankj.utilcode.util.NetworkUtils

open class TimPreIllBottomDialog(context: Context, datas: List<PreIllInfoData>?, listener: OnSendPreInfoListener?) :
    Dialog(context, R.style.Theme_Dialog_From_Bottom), View.OnClickListener,
    OnItemClickListener {
    protected var mContext: Context
    private var closeImage: ImageView? = null
    private var sendText: TextView? = null
    private var recyclerView: RecyclerView? = null

    private var adapter: BaseMultiItemQuickAdapter<PreIllInfoData, BaseViewHolder>? = null
    /**
     * The adapter is built on this list, so show clears and refills it rather than replacing it,
     * and the adapter sees the new items.
     */
    var mDatas: MutableList<PreIllInfoData>? = ArrayList()
    private var orderId: String? = null
    private var messageId: String? = null
    private var timRoomVm: TimRoomVm? = null
    private var lastBindMsgId: String? = null
    /**
     * True when the message bound by updateTimData differs from the previous one; show reads it in
     * edit mode.
     */
    private var needClearInput = false
    var mListener: OnSendPreInfoListener?

    private var isRequestingApi = false

    /**
     * Called from init, so an override runs before the subclass's own properties are initialized.
     */
    open fun getLayoutResId(): Int {
        return R.layout.dialog_tim_send_ill_info
    }

    open fun initView(view: View) {
        closeImage = view.findViewById(R.id.ivClose)
        closeImage?.setOnClickListener(this)
        sendText = view.findViewById(R.id.tvSend)
        sendText?.setOnClickListener(this)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        adapter = PreIllinfoAdapter(mDatas)
        recyclerView?.adapter = adapter
    }

    fun setRequestApi(isDoing: Boolean) {
        isRequestingApi = isDoing
    }

    /**
     * A null list keeps the current items. In edit mode each item gets needClearTxt and, when
     * inputs must be cleared, an empty inputValue. The error display is turned off only for a
     * non-empty list in edit mode.
     */
    fun show(list: List<PreIllInfoData>?, isEdit : Boolean) {
        val isShowing = sendText?.visibility
        if (mDatas == null) {
            mDatas = ArrayList()
        }
        if (list != null) {
            mDatas?.clear()
            if (isEdit) {
                for (data in list) {
                    data.needClearTxt = needClearInput
                    if (data.needClearTxt) {
                        data.inputValue = ""
                    }
                }
            }
            mDatas?.addAll(list)
            adapter?.notifyDataSetChanged()
            if (list.size > 0 && isEdit) {
                (adapter as PreIllinfoAdapter).setShowError(false)
            }
        }
        isRequestingApi = false
        super.show()
        sendText?.clearFocus()
    }

    fun updateTimData(oId: String?, msgId: String?) {
        orderId = oId
        messageId = msgId
        // For example, binding "m1" after "m0" gives true; binding "m1" again gives false, so
        // earlier input stays.
        needClearInput = msgId != lastBindMsgId
        lastBindMsgId = msgId
    }

    /*提供参数配置属性*/
    fun setupConfig(height: Int, canTouchOutside: Boolean, canTouchCancel: Boolean, vm: TimRoomVm?) {
        setCanceledOnTouchOutside(canTouchOutside)
        setCancelable(canTouchCancel)
        // A height of zero or less keeps the half-screen height set in init.
        if (height > 0) {
            val dialogWindow: Window? = window
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawable(ColorDrawable(0))
            }
            val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
            lp?.height = height
            dialogWindow?.attributes = lp
        }
        timRoomVm = vm
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                mListener?.onCancel()
                dismiss()
            }
            R.id.tvSend -> {
                // These checks come before the flag is set, so a rejected tap leaves the dialog
                // ready to send.
                if (FrequentClickUtils.match()) {
                    return
                }
                val isConnected: Boolean = NetworkUtils.isConnected()
                if (!isConnected) {
                    Logger.e("网络好像断开了")
                    return
                }
                if (isRequestingApi) {
                    Logger.e("数据提交中...")
                    return
                }
                // The listener hears about the send before the request starts.
                mListener?.onPreSendCard()
                val submitData = SubmitPreIllData()
                submitData.orderId = orderId
                submitData.messageId = messageId
                submitData.supplementItemList = mDatas
                timRoomVm?.submitPreIll(submitData)
                // Stays true until the caller reports completion through setRequestApi(false) or
                // shows the dialog again.
                isRequestingApi = true
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    interface OnSendPreInfoListener {
        fun onCancel()
        fun onPreSendCard()
    }

    /**
     * Runs after the property initializers above, so mDatas is already an empty list when the
     * constructor's items are added.
     */
    init {
        mContext = context
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutResId: Int = getLayoutResId()
        val view: View = LayoutInflater.from(context).inflate(layoutResId, null)
        setContentView(view)
        val lp: WindowManager.LayoutParams? = window?.attributes
        val dm: DisplayMetrics = context.resources.displayMetrics
        lp?.width = dm.widthPixels
        // For example, on a 2000-pixel-high screen the dialog is 1000 pixels high.
        lp?.height = (dm.heightPixels * 0.5f).toInt()
        window?.attributes = lp
        // Clearing this flag lets the soft keyboard appear for the dialog's input fields.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setGravity(Gravity.BOTTOM)
        this.mListener = listener
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        if (datas != null) {
            mDatas?.addAll(datas)
        }
        // Runs last so the adapter is built on the list already filled with the constructor's
        // items.
        initView(view)
    }
}
