/*
 * A compound input widget: it inflates a layout holding an EditText and a "count / total" row, and
 * styles both from CounterEditText XML attributes. A single internal TextWatcher keeps the count
 * label in step with the text length, switches its colour when the limit is passed, and fires the
 * owner's callbacks. When disableOverMaxLength is set, the same watcher reverts any edit that
 * would exceed the limit. Readers such as getCounterValue and isContentOK read the count label,
 * not the text, so they rely on that watcher having run.
 */
package com.renvitec.ui.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.renvitec.tools.log.XLog
import com.renvitec.ui.R
import com.renvitec.ui.utils.Dp2pxUtils
import com.renvitec.ui.utils.getColor
import com.renvitec.ui.utils.getDeepGreyColor
import com.renvitec.ui.utils.getLightBlackColor

/**
 * 功能：带有编辑标记自定义的计数编辑控件
 */
class CounterEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

  /**
   * 以下属性在xml中初始化
   */
  private val mEditTextMain: EditText by lazy {
    // Resolved lazily on first access, which happens inside initView after the layout is inflated;
    // touching these before inflation would throw through the non-null assertion.
    findViewById<EditText>(R.id.editTextMain)!!
  }

  private val mTvCounter: TextView by lazy {
    findViewById<TextView>(R.id.tvCounter)!!
  }

  private val mTvDivider: TextView by lazy {
    findViewById<TextView>(R.id.tvSplit)!!
  }

  private val mTvTotal: TextView by lazy {
    findViewById<TextView>(R.id.tvTotal)!!
  }

  /**
   * 限制输入长度，默认100
   */
  private var mCounterMaxLen = 100

  /**
   * 计数器正常文字颜色
   */
  private var mCounterNormalColor = 0

  /**
   * 错误文字颜色
   */
  private var mCounterErrColor = 0

  /**
   * 是否不允许超出最大长度
   */
  private var mDisableOverMaxLength = false

  /**
   * 字数变化回调接口
   */
  var actionTextChange: ((String) -> Unit)? = null

  /**
   * 字数超标监听
   */
  var actionTextOverListener: (() -> Unit)? = null

  fun addTextWatcher(textWatcher: TextWatcher?) {
    if (textWatcher == null) {
      return
    }
    mEditTextMain.addTextChangedListener(textWatcher)
  }

  /**
   * 强制获焦
   */
  fun forceRequestFocus() {
    XLog.d("已强制获取焦点")
    showKeyboard(mEditTextMain)
  }

  /**
   * This block sits after every property initializer, so the default limit, callbacks and lazy
   * delegates already exist when initView runs.
   */
  init {
    initView(context, attrs)
  }

  /**
   * 初始化视图，设置样式
   */
  @SuppressLint("SetTextI18n")
  private fun initView(context: Context, attrs: AttributeSet?) {
    View.inflate(context, R.layout.layout_counter_edit_text, this)
    val typedArray =
      context.obtainStyledAttributes(attrs, R.styleable.CounterEditText)

    // The WRAP_CONTENT default (-2) is filtered out below by the > 0 check, so an unset attribute
    // keeps the layout's own height.
    val etHeight = typedArray.getDimensionPixelOffset(
      R.styleable.CounterEditText_counterEtHeight,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Unlike etHeight, this value is assigned to the counter labels unchecked, so the WRAP_CONTENT
    // default passes through as wrap_content.
    val counterHeight = typedArray.getDimensionPixelOffset(
      R.styleable.CounterEditText_counterHeight,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val etTextColor =
      typedArray.getColor(
        R.styleable.CounterEditText_counterEtTextColor,
        getDeepGreyColor()
      )
    val etHintTextColor = typedArray.getColor(
      R.styleable.CounterEditText_counterEtHintTextColor,
      getLightBlackColor()
    )
    // The default is 16sp converted to pixels and truncated, e.g. 48 px at a scale of 3; it is
    // later applied with COMPLEX_UNIT_PX so it is not scaled twice.
    val etTextSize = typedArray.getDimensionPixelOffset(
      R.styleable.CounterEditText_counterEtTextSize,
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics
      ).toInt()
    )
    val counterTextSize = typedArray.getDimensionPixelOffset(
      R.styleable.CounterEditText_counterTextSize,
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics
      ).toInt()
    )
    val etLineSpace =
      typedArray.getDimensionPixelOffset(R.styleable.CounterEditText_counterEtLineSpace, 0)
    val etHintTxt = typedArray.getString(R.styleable.CounterEditText_counterEtHintTxt)
    // Same default as the field, so an absent attribute leaves the limit at 100.
    mCounterMaxLen = typedArray.getInteger(R.styleable.CounterEditText_counterEtMaxLength, 100)

    // 计数器字符颜色
    mCounterNormalColor = typedArray.getColor(
      R.styleable.CounterEditText_counterNormalTextColor,
      getLightBlackColor()
    )
    mCounterErrColor = typedArray.getColor(
      R.styleable.CounterEditText_counterErrTextColor,
      getColor(R.color.red)
    )

    // 行数限制
    val etMinLines = typedArray.getInteger(R.styleable.CounterEditText_counterEtMinLines, 1)
    val etMaxLines = typedArray.getInteger(
      R.styleable.CounterEditText_counterEtMaxLines,
      10000
    )

    // 输入框左右内边距，默认为15dp
    val etPadding = typedArray.getDimensionPixelOffset(
      R.styleable.CounterEditText_counterEtPadding,
      Dp2pxUtils.toPx(context, 15f)
    )
    val counterRightMargin = typedArray.getDimensionPixelOffset(
      R.styleable.CounterEditText_counterRightMargin,
      Dp2pxUtils.toPx(context, 15f)
    )
    val counterBottomMargin = typedArray.getDimensionPixelOffset(
      R.styleable.CounterEditText_counterBottomMargin,
      Dp2pxUtils.toPx(context, 8f)
    )
    val etPaddingTop = typedArray.getDimensionPixelOffset(
      R.styleable.CounterEditText_counterEtPaddingTop,
      Dp2pxUtils.toPx(context, 10f)
    )
    val etPaddingBottom = typedArray.getDimensionPixelOffset(
      R.styleable.CounterEditText_counterEtPaddingBottom,
      Dp2pxUtils.toPx(context, 0f)
    )

    mDisableOverMaxLength = typedArray.getBoolean(
      R.styleable.CounterEditText_disableOverMaxLength,
      false
    )

    // 是否可滑动
    val scrollable = typedArray.getBoolean(R.styleable.CounterEditText_counterEtScrollable, false)

    // 属性设置
    // 文本输入框
    mEditTextMain.apply {

      if (etHeight > 0) {
        layoutParams.height = etHeight
      }

      setHintTextColor(etHintTextColor)
      hint = etHintTxt ?: "请输入内容"
      setTextColor(etTextColor)

      setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize.toFloat())
      // One value sets both left and right padding; only top and bottom have separate attributes.
      setPadding(etPadding, etPaddingTop, etPadding, etPaddingBottom)
      minLines = etMinLines
      maxLines = etMaxLines

      if (etLineSpace > 0) {
        setLineSpacing(etLineSpace.toFloat(), 1f)
      }

      // 启用滑动
      if (scrollable) {
        movementMethod = ScrollingMovementMethod.getInstance()
      }
    }

    // 计数器
    mTvCounter.setTextColor(mCounterNormalColor)
    mTvDivider.setTextColor(mCounterNormalColor)
    mTvTotal.setTextColor(mCounterNormalColor)

    mTvCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, counterTextSize.toFloat())
    mTvDivider.setTextSize(TypedValue.COMPLEX_UNIT_PX, counterTextSize.toFloat())
    mTvTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, counterTextSize.toFloat())

    // 赋值内容(初始)
    mTvCounter.text = "0"
    // The total label starts at the XML limit; setCounter may replace both later.
    mTvTotal.text = mCounterMaxLen.toString()
    mTvTotal.layoutParams.height = counterHeight
    mTvCounter.layoutParams.height = counterHeight
    mTvDivider.layoutParams.height = counterHeight
    (mTvTotal.layoutParams as MarginLayoutParams).marginEnd = counterRightMargin
    (mTvTotal.layoutParams as MarginLayoutParams).bottomMargin = counterBottomMargin
    // 文本变化监听
    mEditTextMain.addTextChangedListener(object : TextWatcher {

      private var textChangeBefore: CharSequence? = null
      private var editStart = 0
      private var editEnd = 0

      // Captured before every change so afterTextChanged can restore the previous text when an
      // edit is rejected.
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        textChangeBefore = s.toString()
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

      }

      override fun afterTextChanged(s: Editable) {

        // 字数超出不允许继续输入
        if (mDisableOverMaxLength && s.toString().length > mCounterMaxLen) {
          // setText re-enters this watcher with the restored text, so the counter and
          // actionTextChange are refreshed by that nested pass before this one returns.
          mEditTextMain.setText(textChangeBefore)
          // setText moves the cursor to the start; posting defers the move to the end until after
          // the nested watcher pass has finished.
          mEditTextMain.post {
            mEditTextMain.setSelection(mEditTextMain.text.toString().length)
          }
          actionTextOverListener?.invoke()
          return
        }

        // /变化回调
        actionTextChange?.invoke(s.toString())

        editStart = mEditTextMain.selectionStart
        editEnd = mEditTextMain.selectionEnd
        val currentColor = mTvCounter.currentTextColor

        // Example: with a limit of 100, a length of 101 turns the count red and calls the
        // over-limit listener again on every further edit, while 100 restores the normal colour.
        if (s.length > mCounterMaxLen) {

          // Comparing with the current colour avoids resetting an unchanged colour on each
          // keystroke.
          if (currentColor != mCounterErrColor) {
            mTvCounter.setTextColor(mCounterErrColor)
          }
          actionTextOverListener?.invoke()
        } else {
          if (currentColor != mCounterNormalColor) {
            mTvCounter.setTextColor(mCounterNormalColor)

          }
        }
        // 修改当前文本字数
        mTvCounter.text = "" + s.length
      }
    })

    // 编辑框点击
    mEditTextMain.setOnClickListener {
      forceRequestFocus()
    }
    // Recycled only after every attribute has been read; no reads may follow this call.
    typedArray.recycle()
  }

  fun getMainEditText(): EditText {
    return mEditTextMain
  }

  /**
   * 设置文本内容及最大字数
   */
  fun setCounter(text: String?, counter: Int? = null) {

    // Null and "" both take this branch, which clears the field and resets the count.
    if (TextUtils.isEmpty(text)) {
      mEditTextMain.setText("")
      mTvCounter.text = "0"
    } else {
      // setText also runs the internal watcher, so the count label is updated there as well as
      // explicitly below.
      mEditTextMain.setText(text)
      val length = mEditTextMain.text.length
      // 光标移动位置
      mEditTextMain.setSelection(length)
      mTvCounter.text = length.toString()
    }

    // A null counter leaves the limit unchanged; zero or a negative value falls back to 100 for
    // both the label and the limit.
    counter?.let {

      mTvTotal.text = if (it > 0) {
        it.toString()
      } else {
        "100"
      }
      mCounterMaxLen = if (it > 0) it else 100
    }
  }

  /**
   * 返回最终输入内容
   */
  fun getText(): String? {
    // Trims characters with codes up to 32 from both ends. Example: "  ab " moves st from 0 to 2,
    // stops at 'a', then moves end from 4 to 3 at 'b', giving "ab"; an all-blank string ends with
    // st past end and yields "".
    val s = mEditTextMain.text.toString()
    var st = 0
    var end = s.length - 1
    var startFlag = false
    var endFlag = false
    while (st <= end) {
      val index = if (!startFlag) st else end
      val desc = s[index] <= 32.toChar()
      if (!startFlag) {
        if (!desc) {
          startFlag = true
        } else {
          st++
        }
      } else {
        if (!desc) {
          endFlag = true
        } else {
          --end
        }
      }
      if (startFlag && endFlag) {
        break
      }
    }
    return s.subSequence(st, end + 1).toString()
  }

  /**
   * The limit passed on is the current one, so setCounter does not change it.
   */
  fun setText(str: String?) {
    mEditTextMain.setText(str)
    setCounter(str, mCounterMaxLen)
  }

  /**
   * 返回内容字数
   */
  fun getCounterValue(): Int {
    // Parses the trimmed count label rather than measuring the text; an empty or non-numeric label
    // makes toInt throw NumberFormatException, which maps to 0.
    return try {
      val countText = mTvCounter.text.toString()
      val s = countText
      var st = 0
      var end = s.length - 1
      var startFlag = false
      var endFlag = false
      while (st <= end) {
        val index = if (!startFlag) st else end
        val desc = s[index] <= 32.toChar()
        if (!startFlag) {
          if (!desc) {
            startFlag = true
          } else {
            st++
          }
        } else {
          if (!desc) {
            endFlag = true
          } else {
            --end
          }
        }
        if (startFlag && endFlag) {
          break
        }
      }
      s.subSequence(st, end + 1).toString().toInt()
    } catch (e: NumberFormatException) {
      0
    }
  }

  /**
   * 判断内容是否OK
   */
  fun isContentOK(): Boolean {
    // Valid while the count is at or below the limit, e.g. 100 of 100 is OK and 101 is not.
    return getCounterValue() <= mCounterMaxLen
  }

  /**
   * Replaces every filter on the inner EditText, including any length filter already set.
   */
  fun setFilters(filters: Array<InputFilter?>?) {
    mEditTextMain.filters = filters
  }

  /**
   * 设置是否需要拦截滚动事件，在类似于scrollView中可以使用
   */
  fun isInterceptScrollEvent(interceptScroll: Boolean) {
    // Passing false does nothing; a touch listener installed by an earlier true call stays active.
    if (!interceptScroll) {
      return
    }
    // 如果mEditTextMain为空，就不需要处理
    if (mEditTextMain == null) {
      return
    }
    // The listener returns false, so the EditText still handles the touch itself; it only stops
    // the parent from taking the gesture between DOWN and UP.
    mEditTextMain!!.setOnTouchListener { v, event ->
      // 按下事件，需要请求父boolean禁止拦截点击事件，和调整自己本身
      if (event.action == MotionEvent.ACTION_DOWN) {
        v.parent.requestDisallowInterceptTouchEvent(true)
      }
      // ACTION_MOVE 的时候也要请求父boolean禁止拦截点击事件
      if (event.action == MotionEvent.ACTION_MOVE) {
        v.parent.requestDisallowInterceptTouchEvent(true)
      }
      // ACTION_UP 是手指抬起事件，当模拟efittext滑到末端的时候，不希望外面的ScrollView滑动时，这里需要禁止父类拦截，当手指抬起的时候需要把它恢复正常，否则会影响其它控件的使用。
      if (event.action == MotionEvent.ACTION_UP) {
        v.parent.requestDisallowInterceptTouchEvent(false)
      }
      false
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Only the text-change callback is cleared here; actionTextOverListener stays assigned, and a
    // re-attached view needs actionTextChange set again.
    actionTextChange = null
  }

  /**
   * 获取焦点显示键盘
   */
  fun showKeyboard(editText: EditText?) {
    if (editText == null) {
      return
    }
    // Focus is requested before asking for the keyboard because showSoftInput acts on the focused
    // view; SHOW_IMPLICIT lets the system decide whether it appears.
    editText.requestFocus()
    val manager = editText.context
      .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
  }
}
