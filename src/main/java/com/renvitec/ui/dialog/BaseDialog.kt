/*
 * A DialogFragment base class that collects window, background and cancel settings through
 * chainable setters and applies them during the fragment lifecycle. The setters only store fields.
 * onCreateView builds or reuses the binding and paints the rounded background and alpha.
 * onViewCreated runs initView, then initData. onStart applies the cancel flags and, through
 * setDialog, the window size, position, dim and animation. Settings must therefore be set before
 * show, or before the callback that reads them. show adds the fragment through the fragment
 * manager of the activity passed to the constructor.
 */
package com.renvitec.ui.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.renvitec.ui.drawable.RectangleDrawable
import com.renvitec.ui.utils.ViewBindingCreateUtils

@Deprecated(message = "user NewBaseDialog")
abstract class BaseDialog<Binding : ViewBinding> (private val activity: AppCompatActivity) : DialogFragment() {

    /**
     * 动画样式
     */
    private var mAnimStyle: Int = 0

    private var mAlpha = 1.0f
    /**
     * Int.MAX_VALUE marks "no colour chosen", so onCreateView only replaces the root background
     * when this has been changed.
     */
    private var mBackgroundColor = Int.MAX_VALUE
    private var mLeftTopRadius = 0
    private var mRightTopRadius = 0
    private var mLeftBottomRadius = 0
    private var mRightBottomRadius = 0

    /**
     * Dialog 的 ViewBinding
     */
    protected var mBinding: Binding? = null

    /*-----------------------------------------------------------------------*/
    protected abstract fun initView(binding: Binding)

    /**
     * Optional hook that onViewCreated calls after initView.
     */
    protected open fun initData() {}

    /**
     * Supplying a binding here makes onCreateView reuse it instead of creating one.
     */
    fun setViewBinding(viewBinding: Binding): BaseDialog<*> {
        this.mBinding = viewBinding
        return this
    }

    /*-----------------------------------------------------------------------*/

    /**
     * Dialog 宽度
     */
    private var mWidth = -1

    /**
     * Dialog 高度
     */
    private var mHeight = -1

    /**
     * Dialog 高度比例
     */
    private var mHeightRatio = 0f

    /**
     * Dialog 宽度比例
     */
    private var mWidthRatio = 0.9f

    /**
     * 外边距
     */
    private var mPadding: IntArray? = null

    /**
     * 显示位置
     */
    private var mGravity = Gravity.CENTER

    /**
     * 是否显示遮暗
     */
    private var mDimEnabled = true

    /**
     * 遮暗透明度
     */
    private var mDimAmount = -1.0f

    /**
     * 偏移值
     */
    private var mOffsetX = 0
    /**
     * Written to params.y in setDialog unless a nonzero screen percentage offset replaces it.
     */
    private var mOffsetY = 0

    /**
     * 按比例偏移值
     */
    private var mScreenPercentageOffsetY = 0f

    /**
     * 点击外部是否可以关闭
     */
    private var mCanceledOnTouchOutside = false

    /**
     * 是否允许点击返回键取消
     */
    private var mCanceledBack = true

    /**
     * 设置窗口
     */
    private fun setDialog(dialog: Dialog) {
        // Without a window there is nothing to size, so no setting is applied.
        val window: Window = dialog.window ?: return
        // 背景全透明
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // These params are changed below and written back to the window at the end, which is when
        // the changes take effect.
        val params = window.attributes
        val outMetrics = DisplayMetrics()
        // Sizes come from the display metrics, e.g. a 1080px-wide display with ratio 0.9 gives a
        // width of 972px.
        requireActivity().windowManager.defaultDisplay.getMetrics(outMetrics)
        // 设置宽度和高度
        if (mWidth == -1) {
            params.width = (outMetrics.widthPixels * mWidthRatio).toInt()
        } else {
            params.width = mWidth
        }
        // When mHeight is -1 and the ratio is 0, the height keeps the window's default value.
        if (mHeight == -1) {
            if (mHeightRatio > 0) {
                params.height = (outMetrics.heightPixels * mHeightRatio).toInt()
            }
        } else {
            params.height = mHeight
        }
        // 设置显示位置
        params.gravity = mGravity
        // 设置偏移值
        params.x = mOffsetX
        params.y = mOffsetY
        if (mScreenPercentageOffsetY != 0f) {
            // The percentage replaces mOffsetY rather than adding to it, e.g. 2340px tall × 0.1
            // gives y = 234.
            params.y = (outMetrics.heightPixels * mScreenPercentageOffsetY).toInt()
        }
        // 设置外边距
        val padding = mPadding
        // Padding forces a full-width window, overriding both mWidth and mWidthRatio, and insets
        // the content by the four stored values.
        if (padding != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window.decorView.setPadding(padding[0], padding[1], padding[2], padding[3])
        }
        // 设置动画
        if (mAnimStyle != 0) {
            window.setWindowAnimations(mAnimStyle)
        }
        // 是否显示遮暗
        if (mDimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // A negative amount, the default -1, keeps the dim level from the theme.
            if (mDimAmount >= 0) {
                window.attributes.dimAmount = mDimAmount
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Without this assignment the size, gravity and offset changes made on params would not be
        // applied.
        window.attributes = params
    }

    /*-----------------------------------------------------------------------*/
    /**
     * [DialogFragment.show]
     */
    fun show(tag: String? = null) {

        // Skips a second add while this fragment is already attached.
        if (isAdded) return
        val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // Falls back to the tag "BaseDialog" when none is given.
        transaction.add(this, tag ?: "BaseDialog")
        // 提交事务
        transaction.commit()
    }

    override fun dismiss() {
        // Every dismiss goes through the state-loss variant, so dismissing after the activity
        // saved its state does not throw.
        dismissAllowingStateLoss()
    }

    /**
     * Dialog 是否正在显示
     */
    val isShowing: Boolean
        get() = dialog?.isShowing ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme, only dropping the title.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window background is made transparent here and again in setDialog, so only the root
        // view's own background shows.
        val dialog = NoLeakDialog(requireActivity(), theme)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.requestFeature(STYLE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created only when none was passed through setViewBinding; the !! throws
        // if creation returns null.
        if (mBinding == null) {
            @Suppress("UNCHECKED_CAST")
            mBinding = ViewBindingCreateUtils.createActivityBinding<Binding>(this, inflater)!! as Binding
        }
        // A chosen colour always yields a RectangleDrawable with the four radii.
        if (mBackgroundColor != Int.MAX_VALUE) {
            mBinding!!
                .root
                .background = RectangleDrawable(
                mBackgroundColor,
                leftTopRadius = mLeftTopRadius,
                rightTopRadius = mRightTopRadius,
                rightBottomRadius = mRightBottomRadius,
                leftBottomRadius = mLeftBottomRadius
            )
        } else if (mLeftTopRadius != 0 || mRightTopRadius != 0 || mLeftBottomRadius != 0 || mRightBottomRadius != 0) {
            (mBinding!!.root.background as? ColorDrawable)?.let {
                // Radii without a chosen colour reuse the colour of an existing ColorDrawable
                // background; any other background is left as is.
                mBinding!!
                    .root
                    .background = RectangleDrawable(
                    it.color,
                    leftTopRadius = mLeftTopRadius,
                    rightTopRadius = mRightTopRadius,
                    rightBottomRadius = mRightBottomRadius,
                    leftBottomRadius = mLeftBottomRadius
                )
            }

        }
        // Alpha is applied to the root view, not to the window.
        mBinding!!.root.alpha = mAlpha
        return mBinding!!.root
    }

    /**
     * The window settings are applied before super.onStart shows the dialog, and again on every
     * later onStart.
     */
    override fun onStart() {
        dialog?.let {
            it.setCanceledOnTouchOutside(mCanceledOnTouchOutside)
            it.setCancelable(mCanceledBack)
            setDialog(it)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is non-null here because onCreateView has already assigned it.
        initView(mBinding!!)
        initData()
    }

    open fun setRightBottomRadius(radius: Int): BaseDialog<*> {
        mRightBottomRadius = radius

        return this
    }

    open fun setLeftBottomRadius(radius: Int): BaseDialog<*> {
        mLeftBottomRadius = radius

        return this
    }

    open fun setLeftTopRadius(radius: Int): BaseDialog<*> {
        mLeftTopRadius = radius

        return this
    }

    open fun setRightTopRadius(radius: Int): BaseDialog<*> {
        mRightTopRadius = radius

        return this
    }

    /**
     * Sets the same radius on all four corners through the single-corner setters.
     */
    open fun setRadius(radius: Int): BaseDialog<*> {
        setLeftTopRadius(radius)
        setRightTopRadius(radius)
        setLeftBottomRadius(radius)
        setRightBottomRadius(radius)
        return this
    }

    /**
     * Read only in onCreateView, so it has no effect once the view exists.
     */
    open fun setBackgroundColor(@ColorInt color: Int): BaseDialog<*> {
        mBackgroundColor = color
        return this
    }

    open fun setAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): BaseDialog<*> {
        mAlpha = alpha
        return this
    }

    /**
     * 设置 Dialog GravityCompat
     */
    open fun setGravity(gravity: Int): BaseDialog<*> {
        // Copied to params.gravity each time onStart runs.
        mGravity = gravity
        return this
    }

    /**
     * 设置 Dialog caseCanceled
     */
    open fun setCanceledOnTouchOutside(cancel: Boolean): BaseDialog<*> {
        // Applied to the dialog in onStart, not immediately.
        mCanceledOnTouchOutside = cancel
        return this
    }

    /**
     * 设置 Dialog 是否允许点击返回立即取消
     */
    open fun setCanceledBack(cancel: Boolean): BaseDialog<*> {
        // Passed to setCancelable in onStart, so false also blocks the back key.
        mCanceledBack = cancel
        return this
    }

    /**
     * 设置 Dialog 外边距
     */
    open fun setPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): BaseDialog<*> {
        // Stored as left, top, right, bottom, the order setDialog passes to setPadding.
        mPadding = intArrayOf(left, top, right, bottom)
        return this
    }

    /**
     * 设置 Dialog 宽度
     */
    open fun setWidth(@IntRange(from = 0) width: Int): BaseDialog<*> {
        // Any value other than -1 is used as an exact pixel width and the ratio is ignored; -1
        // restores ratio sizing.
        mWidth = width
        return this
    }

    /**
     * 设置 Dialog 高度
     */
    open fun setHeight(@IntRange(from = 0) height: Int): BaseDialog<*> {
        // Any value other than -1 is used as an exact pixel height; -1 falls back to mHeightRatio.
        mHeight = height
        return this
    }

    /**
     * 设置 Dialog 宽度占屏幕比例
     */
    open fun setWidthRatio(
        @FloatRange(
            from = 0.0,
            to = 1.0
        ) widthRatio: Float
    ): BaseDialog<*> {
        // Used only while mWidth is -1 and no padding is set.
        mWidthRatio = widthRatio
        return this
    }

    /**
     * 设置 Dialog 高度占屏幕比例
     */
    open fun setHeightRatio(
        @FloatRange(
            from = 0.0,
            to = 1.0
        ) heightRatio: Float
    ): BaseDialog<*> {
        // A ratio of 0 leaves the height unchanged.
        mHeightRatio = heightRatio
        return this
    }

    /**
     * 设置 Dialog 是否显示遮暗
     */
    open fun setDimEnabled(dimEnabled: Boolean): BaseDialog<*> {
        // False clears the dim flag, so mDimAmount is then ignored.
        mDimEnabled = dimEnabled
        return this
    }

    /**
     * 设置 Dialog 遮暗透明度
     */
    open fun setDimAmount(dimAmount: Float): BaseDialog<*> {
        // Used only while dimming is enabled and the value is at least 0.
        mDimAmount = dimAmount
        return this
    }

    /**
     * 设置 Dialog 动画
     */
    open fun setAnimations(animStyle: Int): BaseDialog<*> {
        // A style of 0 leaves the window animations unchanged.
        mAnimStyle = animStyle
        return this
    }

    /**
     * 设置 Dialog x 偏移量
     */
    open fun setOffsetX(offsetX: Int): BaseDialog<*> {
        // Copied to params.x in setDialog.
        mOffsetX = offsetX
        return this
    }

    /**
     * 设置 Dialog Y 偏移量
     */
    open fun setOffsetY(offsetY: Int): BaseDialog<*> {
        // Ignored whenever the screen percentage offset is nonzero.
        mOffsetY = offsetY
        return this
    }

    /**
     * 公式：加减值 = 屏幕高度 * 比例
     * 比例设置：大于0标识向下偏移，小于0标识向上偏移
     * 比例取值：-1 到 1
     *
     * @param screenPercentageOffsetY 比例
     */
    open fun setScreenPercentageOffsetY(@FloatRange(from = -1.0, to = 1.0) screenPercentageOffsetY: Float): BaseDialog<*> {
        // A nonzero value replaces mOffsetY, e.g. -0.2 on a 2000px display gives y = -400.
        mScreenPercentageOffsetY = screenPercentageOffsetY
        return this
    }

}
