/*
 * Base class for popup windows whose content is a ViewBinding created in the constructor, which
 * then runs the subclass hooks initViews and initData. Every show goes through showPopupAsDropDown
 * or showPopupAtLocation: the before-show listener fires, the platform window opens, the optional
 * enter animation plays, and onPopupWindowShowEnd then fires the after-show listener, applies the
 * showing alpha and may focus an input view. dismiss is overridden so that hiding the keyboard and
 * the exit animation come first. Only dismissPopup really closes the window, calls the dismiss
 * listener and applies the dismiss alpha. The positioning helpers compute drop-down offsets from
 * the anchor's size and the content's measured size.
 */
package com.renvitec.ui.popupwindow

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow

import androidx.viewbinding.ViewBinding

import com.renvitec.ui.popupwindow.listener.PopupWindowDismissListener
import com.renvitec.ui.popupwindow.listener.PopupWindowShowListener
import com.renvitec.ui.utils.ViewBindingCreateUtils
import com.renvitec.ui.utils.SimpleAnimationListener
import com.renvitec.ui.utils.hideInputMethod
import com.renvitec.ui.utils.showInputMethod
import com.renvitec.ui.utils.hasBottomSpace
import com.renvitec.ui.utils.hasLeftSpace
import com.renvitec.ui.utils.hasRightSpace
import com.renvitec.ui.utils.hasTopSpace

/**
 * 创建视图会自动调用[initViews]、[initData]方法
 */
abstract class BasePopupWindow<Binding : ViewBinding>
/**
 * 默认构造函数
 *
 * @param context        上下文
 * @param interceptTouch 是否拦截并消费点击事件，默认不拦截
 */
constructor(
    context: Context,
    interceptTouch: Boolean = false,  //是否拦截触摸事件
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : PopupWindow(context) {

    /**
     * setBackgroundAlpha and screenParent only reach an Activity window when this context is an
     * Activity.
     */
    protected val context: Context
    private var mPopupWindowShowListener // 弹窗加载的回调
            : PopupWindowShowListener? = null
    private var mPopupWindowDismissListener // 弹窗dismiss的回调
            : PopupWindowDismissListener? = null
    private val mInflater: LayoutInflater
    protected var mB: Binding
    /**
     * True only between an enter or exit animation's start and end callbacks; this class sets it
     * but never reads it.
     */
    protected var mIsAnimRunning = false

    private var autoShowInput = false

    /**
     * Both alphas start at 1f, so setting only one of them leaves the other step at fully opaque.
     */
    private var endBackgroundAlpha = 1f
    private var stBackgroundAlpha = 1f
    private var inputView //自动填充的View
            : View? = null


    /**
     * Called from the base init, which runs before a subclass's own property initializers, so it
     * must not rely on them; mB and contentView are already set.
     */
    protected abstract fun initViews()

    protected abstract fun initData()

    /**
     * Read once in init; null keeps PopupWindow's default animationStyle.
     */
    protected open fun animStyle(): Int? {
        return null
    }

    /**
     * Index 0 is the enter animation and index 1 the exit animation; any non-empty array needs
     * both, because showDismissAnimation reads index 1 whenever the array is not empty.
     */
    protected open fun contentAnimStyle(): IntArray? {
        return null
    }

    /**
     * Runs when the enter animation ends, or right after the window opens when there is no
     * animation.
     */
    protected fun onPopupWindowShowEnd() {
        if (mPopupWindowShowListener != null) {
            mPopupWindowShowListener!!.onPopupAfterShow()
        }
        setBackgroundAlpha(stBackgroundAlpha)
        if (autoShowInput) {
            // With a null inputView nothing takes focus, even if auto show is on.
            inputView?.let {
                it.requestFocus()
                it.showInputMethod(300)
            }
        }
    }

    /**
     * Off until either alpha setter is called, and nothing turns it off again.
     */
    private var isChangingBackgroundAlpha = false
    private fun setBackgroundAlpha(alpha: Float) {
        if (!isChangingBackgroundAlpha) return
        // Once alpha changes are on, a context that is not an Activity throws here, because only
        // an Activity window is changed.
        if (context !is Activity) {
            throw Exception("context is not activity!")
        }
        val activity = context as Activity
        val lp = activity.window.attributes
        // The alpha is applied to the whole Activity window, not to the popup, which is a separate
        // window.
        lp.alpha = alpha
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    private fun showPopupAsDropDown(anchor: View?, xOff: Int, yOff: Int, gravity: Int) {
        if (mPopupWindowShowListener != null) { // 在弹窗弹出之前，可对弹窗内容做处理
            mPopupWindowShowListener!!.onPopupBeforeShow()
        }
        // The window is shown before the animation starts, so contentView is attached when
        // startAnimation runs.
        super.showAsDropDown(anchor, xOff, yOff, gravity)
        showAnimation()
    }

    private fun showPopupAtLocation(parent: View, gravity: Int, offsetX: Int, offsetY: Int) {
        if (mPopupWindowShowListener != null) { // 在弹窗弹出之前，可对弹窗内容做处理
            mPopupWindowShowListener!!.onPopupBeforeShow()
        }
        super.showAtLocation(parent, gravity, offsetX, offsetY)
        showAnimation()
    }

    /**
     * The window stays open while the exit animation plays; dismissPopup does the real close.
     */
    override fun dismiss() {
        inputView?.let {
            it.hideInputMethod()
        }
        showDismissAnimation()
    }

    /**
     * Closes at once; calling it directly skips hiding the keyboard and skips the exit animation.
     */
    protected fun dismissPopup() {
        super.dismiss()
        if (mPopupWindowDismissListener != null) { // 在弹窗消失后，可对弹窗之后的View做处理
            mPopupWindowDismissListener!!.onPopupAfterDismiss()
        }
        setBackgroundAlpha(endBackgroundAlpha)
    }

    fun getPopupView(): View {
        return mB.root
    }

    /**
     * 播放 contentAnimStyle()[0] 进入动画，结束后回调显示完成
     */
    protected open fun showAnimation() {
        // contentAnimStyle is called up to three times here, so an override should return the same
        // array each time.
        if (contentAnimStyle() != null && contentAnimStyle()!!.isNotEmpty()) {
            val animation = AnimationUtils.loadAnimation(context, contentAnimStyle()!![0])
            animation.setAnimationListener(object : SimpleAnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    mIsAnimRunning = false
                    onPopupWindowShowEnd()
                }

                override fun onAnimationStart(animation: Animation?) {
                    mIsAnimRunning = true
                }
            })
            // This animates the content view inside the window, separately from any window
            // animationStyle.
            contentView.startAnimation(animation)
        } else {
            onPopupWindowShowEnd()
        }
    }

    /**
     * 播放 contentAnimStyle()[1] 退出动画，结束后调用 dismissPopup()
     */
    protected open fun showDismissAnimation() {
        if (contentAnimStyle() != null && contentAnimStyle()!!.isNotEmpty()) {
            val animation = AnimationUtils.loadAnimation(context, contentAnimStyle()!![1])
            animation.setAnimationListener(object : SimpleAnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    mIsAnimRunning = false
                    dismissPopup()
                }

                override fun onAnimationStart(animation: Animation?) {
                    mIsAnimRunning = true
                }
            })
            contentView.startAnimation(animation)
        } else {
            dismissPopup()
        }
    }

    init {
        this.context = context
        mInflater = LayoutInflater.from(context)
        // The result is force-unwrapped, so a null binding throws and construction fails.
        mB = ViewBindingCreateUtils.createActivityBinding<Binding>(this, mInflater)!! as Binding
        mB.root.isFocusableInTouchMode = true
        contentView = mB.root
        // A WRAP_CONTENT size is left at PopupWindow's default.
        if (width != ViewGroup.LayoutParams.WRAP_CONTENT) setWidth(width)
        if (height != ViewGroup.LayoutParams.WRAP_CONTENT) setHeight(height)
        // measure(0, 0) uses unspecified specs and gives the natural size that the positioning
        // helpers read. It runs before initViews and initData, so size changes made there only
        // show up after another measure.
        contentView.measure(0, 0)
        initViews()
        initData()
        // The empty ColorDrawable gives the window a transparent background.
        setBackgroundDrawable(ColorDrawable())
        val version = Build.VERSION.SDK_INT
        if (version >= Build.VERSION_CODES.CUPCAKE) {
            isTouchable = true
        }
        if (version >= Build.VERSION_CODES.CUPCAKE) {
            isOutsideTouchable = true
        }
        //拦截触摸事件
        if (interceptTouch) {
            isFocusable = false
            setTouchInterceptor { _, _ -> // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                true
            }
        } else {
            // A focusable popup takes focus from the window behind it, which inputView needs to
            // receive the keyboard.
            isFocusable = true
        }
        val style = animStyle()
        style?.let { animationStyle = it }

        softInputMode =
            if (autoShowInput) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE else WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
    }

    /**
     * 以下拉方式显示在 anchor 处
     */
    fun showPopup(anchor: View, xOff: Int, yOff: Int, gravity: Int) {
        // Uses the same before-show listener, animation and after-show steps as every other
        // helper.
        showPopupAsDropDown(anchor, xOff, yOff, gravity)
    }

    // 显示在目标View的底部
    // 在底部显示完全
    // 如果底部空间不足，就显示在顶部居中
    fun showPopupAtViewBottom(anchor: View, isShowFully: Boolean = false, offsetY: Int = 0) {
        // This centres the popup horizontally: an anchor 200 wide with content 120 wide gives (200
        // - 120) / 2 = 40.
        val offsetX: Int =
            (anchor.width - contentView.measuredWidth) / 2
        if (isShowFully && !anchor.hasBottomSpace(context, contentView)) {
            // The fallback calls showPopupAtViewTop with isShowFully false, so it never comes back
            // here; offsetY is not passed on.
            showPopupAtViewTop(anchor)
        } else {
            showPopupAsDropDown(anchor, offsetX, offsetY, Gravity.START)
        }
    }

    // 显示在目标View的中间
    fun showPopupAtViewCenter(anchor: View) {
        // This places the popup's top-left corner, not its centre, at the anchor's centre: a
        // 100x40 anchor gives +50 and -20 from its bottom-left corner.
        showPopupAsDropDown(
            anchor,
            anchor.width / 2, -anchor.height / 2, Gravity.START
        )
    }

    // 显示在目标View的左边
    // 在左边显示完全
    // 如果左边空间不足，就显示在右边
    fun showPopupAtViewLeft(anchor: View, isShowFully: Boolean = false) {
        val offsetX = -contentView.measuredWidth
        // This centres the popup vertically: an anchor 50 high with content 30 high gives -40, so
        // the popup spans 10 to 40 pixels below the anchor's top.
        val offsetY: Int = -(anchor.height + contentView.measuredHeight) / 2
        if (isShowFully && !anchor.hasLeftSpace(contentView)) { // 放到右边去
            // The fallback calls showPopupAtViewRight with isShowFully false, so there is no loop
            // back.
            showPopupAtViewRight(anchor)
        } else {
            showPopupAsDropDown(anchor, offsetX, offsetY, Gravity.START)
        }
    }

    // 显示在目标View的右边
    // 在右边显示完全
    // 如果右边空间不足，就显示在左边
    fun showPopupAtViewRight(anchor: View, isShowFully: Boolean = false) {
        // Puts the popup's left edge at the anchor's right edge, using the anchor's measured width
        // rather than its laid-out width.
        val offsetX = anchor.measuredWidth
        val offsetY: Int = -(anchor.height + contentView.measuredHeight) / 2
        if (isShowFully && !anchor.hasRightSpace(context, contentView)) {
            // The fallback calls showPopupAtViewLeft with isShowFully false, so it does not bounce
            // back.
            showPopupAtViewLeft(anchor)
        } else {
            showPopupAsDropDown(anchor, offsetX, offsetY, Gravity.START)
        }
    }

    // 显示在目标View的顶部
    // 在顶部显示完全
    // 顶部空间不足时，要居中显示在底部
    fun showPopupAtViewTop(anchor: View, isShowFully: Boolean = false) {
        val offsetX: Int = (anchor.width - contentView.measuredWidth) / 2
        // This lifts the popup above the anchor: an anchor 50 high with content 80 high gives -130
        // from the anchor's bottom, so the popup's bottom meets the anchor's top.
        val offsetY: Int = -(anchor.height + contentView.measuredHeight)
        if (isShowFully && !anchor.hasTopSpace(contentView)) {
            // The fallback uses the bottom helper's default isShowFully of false, so there is no
            // recursion.
            showPopupAtViewBottom(anchor)
        } else {
            showPopupAsDropDown(anchor, offsetX, offsetY, Gravity.START)
        }
    }

    fun showPopupFromScreenBottom(
        layoutId: Int, gravityMore: Int = Gravity.CENTER_HORIZONTAL,
        offsetX: Int = 0, offsetY: Int = 0
    ) {
        // The gravity flags are OR-ed, so BOTTOM with CENTER_HORIZONTAL sits the popup centred on
        // the bottom edge, with the offsets applied from there.
        showPopupAtLocation(
            screenParent(layoutId),
            Gravity.BOTTOM or gravityMore, offsetX, offsetY
        )
    }

    fun showPopupFromScreenCenter(layoutId: Int) {
        showPopupAtLocation(screenParent(layoutId), Gravity.CENTER, 0, 0)
    }

    /**
     * Uses the Activity's decor view when possible; layoutId is only inflated, with no parent,
     * when the context is not an Activity.
     */
    private fun screenParent(layoutId: Int): View =
        (context as? Activity)?.window?.decorView ?: mInflater.inflate(layoutId, null)

    fun showPopupFromScreenLeft(
        layoutId: Int, gravityMore: Int = Gravity.CENTER_VERTICAL, offsetX: Int = 0,
        offsetY: Int = 0
    ) {
        showPopupAtLocation(
            screenParent(layoutId),
            Gravity.START or gravityMore, offsetX, offsetY
        )
    }

    fun showPopupFromScreenRight(
        layoutId: Int, gravityMore: Int = Gravity.CENTER_VERTICAL, offsetX: Int = 0,
        offsetY: Int = 0
    ) {
        showPopupAtLocation(
            screenParent(layoutId),
            Gravity.END or gravityMore, offsetX, offsetY
        )
    }

    fun showPopupFromScreenTop(
        layoutId: Int, gravityMore: Int = Gravity.CENTER_HORIZONTAL, offsetX: Int = 0,
        offsetY: Int = 0
    ) {
        showPopupAtLocation(
            screenParent(layoutId),
            Gravity.TOP or gravityMore, offsetX, offsetY
        )
    }

    /**
     * 设置退出时的背景透明度
     *
     * @param alpha
     */
    fun setDismissBackgroundAlpha(alpha: Float) {
        // This turns on alpha changes for both show and dismiss, so the showing alpha stays 1f
        // unless it is set too.
        isChangingBackgroundAlpha = true
        endBackgroundAlpha = alpha //0-1
    }

    fun setShowingBackgroundAlpha(alpha: Float) {
        isChangingBackgroundAlpha = true
        stBackgroundAlpha = alpha //0-1
    }

    fun setPopupShowListener(popupShowListener: PopupWindowShowListener) {
        mPopupWindowShowListener = popupShowListener
    }

    fun setPopupDismissListener(popupDismissListener: PopupWindowDismissListener) {
        mPopupWindowDismissListener = popupDismissListener
    }

    /**
     * 显示弹窗的同時，自動打開輸入法
     * @param editView 获取焦点并弹出输入法的View
     * @param isShow 是否自动弹出输入法
     */
    fun setAutoShowInput(editView: View?, isShow: Boolean) {
        // Read when the show finishes, so set it before showing; isShow true with a null editView
        // does nothing.
        autoShowInput = isShow
        inputView = editView
    }

}
