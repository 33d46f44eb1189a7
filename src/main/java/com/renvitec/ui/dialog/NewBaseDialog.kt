/*
 * Builds a DialogFragment base whose size, position, dim, animation, cancel behavior, alpha and
 * rounded background are set through chained setters before the dialog is shown. The setters only
 * store values in private fields, and nothing touches the window until the lifecycle runs.
 * onCreateView builds or reuses the binding and applies the background and alpha. onStart copies
 * the cancel flags and window layout onto the dialog just before super.onStart shows it, and
 * onViewCreated then hands the binding to initView followed by initData. show() attaches the
 * fragment through the given activity's fragment manager.
 */
package com.renvitec.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.renvitec.ui.drawable.RectangleDrawable
import com.renvitec.ui.utils.ViewBindingCreateUtils

/**
 * Subclasses supply the binding type and initView; the activity passed in is the one whose
 * supportFragmentManager show() uses, and it is held for the fragment's lifetime.
 */
abstract class NewBaseDialog<Binding : ViewBinding>(private val activity: AppCompatActivity) :
    DialogFragment() {
    /**
     * Null until onCreateView creates it or setViewBinding supplies one; initView relies on it
     * being set by then.
     */
    protected var mBinding: Binding? = null
    private var mGravity = Gravity.CENTER
    /**
     * An explicit pixel size takes precedence over the matching ratio in setDialog; null lets the
     * ratio, if any, decide.
     */
    private var mHeight: Int? = null
    private var mWidth: Int? = null
    /**
     * Fractions of the ScreenUtils screen size, used only when the matching explicit size is null.
     */
    private var mWidthRatio: Float? = null
    private var mHeightRatio: Float? = null
    private var mOffsetX = 0
    private var mOffsetY = 0
    private var mAnimStyle = 0
    /**
     * Stored in left, top, right, bottom order and applied to the window's decor view; when
     * non-null it also forces the window width to MATCH_PARENT.
     */
    private var mPadding: IntArray? = null
    private var mCanceledOnTouchOutside = false // 默认点击外部不关闭弹窗
    private var mCanceledBack = true // 默认点击返回键可以关闭弹窗
    private var mDimEnabled = true // 默认是有遮罩
    private var mDimAmount = -1f // 遮罩透明度（范围：0~1，0为完全透明，1为完全不透明，小于0时使用机型默认效果）
    private var mAlpha = 1f // 视图透明度
    private var mScreenPercentageOffsetY = 0f // view Y轴屏幕占比偏移，范围(-1~1)
    /**
     * When null, the root keeps its inflated background, which is rounded only if radii are set
     * and it is a ColorDrawable.
     */
    private var mBackgroundColor: Int? = null
    private var mLeftTopRadius: Int = 0
    private var mRightTopRadius: Int = 0
    private var mRightBottomRadius: Int = 0
    private var mLeftBottomRadius: Int = 0

    /**
     * 初始化控件
     *
     * @param binding 视图绑定类
     */
    protected abstract fun initView(binding: Binding)

    /**
     * 初始化数据
     */
    protected open fun initData() {
        // default impl
    }
    // ==================================== LIFECYCLE ====================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the fragment's default theme, which onCreateDialog then reads through
        // theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = NoLeakDialog(requireActivity(), theme)
        // A transparent window background lets the root view's own, possibly rounded, background
        // be the visible shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features must be requested before any content is added, so this runs while the
        // dialog is still empty.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps a binding given through setViewBinding, or one created on an earlier pass, instead
        // of inflating again.
        if (mBinding == null) {
            mBinding =
                ViewBindingCreateUtils.createActivityBinding<Binding>(this, inflater)!! as Binding
        }
        // An explicit background color always wins and is drawn with the four corner radii, even
        // when all of them are 0.
        mBackgroundColor?.let {color->
            mBinding!!.root.background = RectangleDrawable(
                color,
                leftTopRadius = mLeftTopRadius,
                rightTopRadius = mRightTopRadius,
                rightBottomRadius = mRightBottomRadius,
                leftBottomRadius = mLeftBottomRadius
            )
        }?: also {
            // Without a color, the existing background is rounded only when at least one radius is
            // nonzero and it is a plain ColorDrawable; for any other drawable the safe cast yields
            // null and the background stays as inflated.
            if (mLeftTopRadius != 0 || mRightTopRadius != 0 || mLeftBottomRadius != 0 || mRightBottomRadius != 0) {
                val colorDrawable=mBinding!!.root.background as? ColorDrawable
                colorDrawable?.let { drawable ->
                    mBinding!!.root.background = RectangleDrawable(
                        drawable.color,
                        leftTopRadius = mLeftTopRadius,
                        rightTopRadius = mRightTopRadius,
                        rightBottomRadius = mRightBottomRadius,
                        leftBottomRadius = mLeftBottomRadius
                    )
                }
            }
        }

        // Set on the root view only, so the dim behind the window is not affected.
        mBinding!!.root.alpha = mAlpha

        return mBinding!!.root
    }

    override fun onStart() {
        getDialog()?.let {
            // 点击外部是否可取消
            it.setCanceledOnTouchOutside(mCanceledOnTouchOutside)
            // 点击返回键是否可取消
            it.setCancelable(mCanceledBack)
            // Runs on every onStart, so values changed through the setters since the last start
            // take effect on the next start.
            setDialog(it)
        }

        // Placed after the window setup because super.onStart shows the dialog, so the size and
        // position are already in place when the window first appears.
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data loading can rely on the views it prepared.
        initView(mBinding!!)
        initData()
    }

    // ==================================== FRAGMENT ====================================

    fun show(tag: String? = null) {
        // A second call while the fragment is already added does nothing, so the same instance is
        // never added twice.
        if (!isAdded) {
            activity.supportFragmentManager.beginTransaction().run {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                add(this@NewBaseDialog, tag ?: "BaseDialog")
                // Commits synchronously and tolerates state loss, so the fragment is added before
                // show returns, even after the host state is saved.
                commitNowAllowingStateLoss()
            }
        }
    }

    override fun dismiss() {
        // Every dismiss goes through the state-loss-tolerant path, so it does not throw after the
        // host state is saved.
        dismissAllowingStateLoss()
    }

    fun isShowing(): Boolean {
        // Returns false before the dialog exists or after it is gone.
        return dialog?.isShowing ?: false
    }

    // ==================================== PRIVATE ====================================

    private fun setDialog(dialog: Dialog) {
        // Without a window, none of the layout below is applied.
        val window = dialog.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window.attributes
        // Example: with mWidth null, mWidthRatio 0.8 and a screen width of 1080, the width becomes
        // 864 px; with both null the window keeps its current width.
        if (mWidth == null) {
            if (mWidthRatio != null) {
                // 如果有宽度比例
                layoutParams.width = (ScreenUtils.getScreenWidth() * mWidthRatio!!).toInt()
            }
        } else {
            // 如果有指定宽度
            layoutParams.width = mWidth as Int
        }

        if (mHeight == null) {
            if (mHeightRatio != null) {
                // 如果有高度比例
                layoutParams.height = (ScreenUtils.getScreenHeight() * mHeightRatio!!).toInt()
            }
        } else {
            // 如果有指定高度
            layoutParams.height = mHeight as Int
        }

        layoutParams.gravity = mGravity
        layoutParams.x = mOffsetX
        layoutParams.y = mOffsetY

        // 按照屏幕高度的百分比计算Y轴偏移
        if (mScreenPercentageOffsetY != 0f) {
            // Replaces mOffsetY whenever it is nonzero; for example, 0.1 on a 2400 px tall screen
            // gives y = 240, and mOffsetX is unaffected.
            layoutParams.y = (ScreenUtils.getScreenHeight() * mScreenPercentageOffsetY).toInt()
        }

        if (mPadding != null) {
            // 有内边距时宽度重置为 MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Indices 0 to 3 are left, top, right, bottom as stored by setPadding; any explicit or
            // ratio width set above is overridden.
            window.decorView.setPadding(mPadding!![0], mPadding!![1], mPadding!![2], mPadding!![3])
        }

        if (mAnimStyle != 0) {
            window.setWindowAnimations(mAnimStyle)
        }

        if (mDimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // dimAmount 不小于 0 时才覆盖默认遮罩透明度
            if (mDimAmount >= 0) {
                window.attributes.dimAmount = mDimAmount
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Pushes all the changes above to the window in one update.
        window.attributes = layoutParams
    }
    /**setter**/
    /**
     * 设置浮窗的重心（位置）
     */
    open fun setGravity(gravity: Int): NewBaseDialog<*> {
        mGravity = gravity
        return this
    }

    /**
     * Takes effect only if called before onCreateView, since onCreateView inflates only when no
     * binding is present.
     */
    fun setViewBinding(viewBinding: Binding): NewBaseDialog<*> {
        mBinding = viewBinding
        return this
    }

    /**
     * 设置浮窗宽度
     */
    open fun setWidth(width: Int?): NewBaseDialog<*> {
        // Passing null falls back to setWidthRatio.
        mWidth = width
        return this
    }

    /**
     * 设置浮窗宽度比例
     */
    open fun setWidthRatio(widthRatio: Float?): NewBaseDialog<*> {
        mWidthRatio = widthRatio
        return this
    }

    /**
     * 设置浮窗高度
     */
    open fun setHeight(height: Int?): NewBaseDialog<*> {
        mHeight = height
        return this
    }

    /**
     * 设置浮窗高度比例
     */
    open fun setHeightRatio(heightRatio: Float?): NewBaseDialog<*> {
        mHeightRatio = heightRatio
        return this
    }

    /**
     * 设置浮窗的Y轴偏移
     */
    open fun setOffsetY(offsetY: Int): NewBaseDialog<*> {
        mOffsetY = offsetY
        return this
    }
    /**
     * 设置浮窗显示动画
     */
    open fun setAnimations(animStyle: Int): NewBaseDialog<*> {
        mAnimStyle = animStyle
        return this
    }

    /**
     * 设置浮窗内边框
     */
    open fun setPadding(left: Int, top: Int, right: Int, bottom: Int): NewBaseDialog<*> {
        mPadding = intArrayOf(left, top, right, bottom)
        return this
    }

    /**
     * 设置点击浮窗外部是否可取消
     */
    open fun setCanceledOnTouchOutside(cancel: Boolean): NewBaseDialog<*> {
        mCanceledOnTouchOutside = cancel
        return this
    }

    /**
     * 设置浮窗是否能被点击返回键取消
     */
    open fun setCanceledBack(cancel: Boolean): NewBaseDialog<*> {
        mCanceledBack = cancel
        return this
    }

    /**
     * 是否有遮罩
     */
    open fun setDimEnabled(dimEnabled: Boolean): NewBaseDialog<*> {
        mDimEnabled = dimEnabled
        return this
    }

    /**
     * 设置遮罩透明度
     */
    open fun setDimAmount(dimAmount: Float): NewBaseDialog<*> {
        mDimAmount = dimAmount
        return this
    }

    /**
     * 设置视图透明度
     */
    open fun setAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): NewBaseDialog<*> {
        mAlpha = alpha
        return this
    }

    /**
     * 按屏幕高度占比设置Y方向偏移，范围 -1~1
     */
    open fun setScreenPercentageOffsetY(@FloatRange(from = -1.0, to = 1.0) screenPercentageOffsetY: Float): NewBaseDialog<*> {
        mScreenPercentageOffsetY = screenPercentageOffsetY
        return this
    }

    /**
     * 设置浮窗的X轴偏移
     */
    open fun setOffsetX(offsetX: Int): NewBaseDialog<*> {
        mOffsetX = offsetX
        return this
    }

    /**
     * 设置浮窗背景
     */
    open fun setBackgroundColor(@ColorInt color: Int?): NewBaseDialog<*> {
        mBackgroundColor = color
        return this
    }

    /**
     * 设置圆角半径
     */
    open fun setRadius(radius: Int) :NewBaseDialog<*> {
        // Sets all four corners to one value; each corner can still be changed afterwards, because
        // every per-corner setter overwrites only its own field.
        setLeftTopRadius(radius)
        setRightTopRadius(radius)
        setLeftBottomRadius(radius)
        setRightBottomRadius(radius)
        return this
    }

    /**
     * 设置左上角圆角半径
     */
    open fun setLeftTopRadius(radius: Int): NewBaseDialog<*> {
        mLeftTopRadius = radius
        return this
    }

    /**
     * 设置右上角圆角半径
     */
    open fun setRightTopRadius(radius: Int): NewBaseDialog<*> {
        mRightTopRadius = radius
        return this
    }

    /**
     * 设置右下角圆角半径
     */
    open fun setRightBottomRadius(radius: Int): NewBaseDialog<*> {
        mRightBottomRadius = radius
        return this
    }

    /**
     * 设置左下角圆角半径
     */
    open fun setLeftBottomRadius(radius: Int): NewBaseDialog<*> {
        mLeftBottomRadius = radius
        return this
    }
}
