package com.renvitec.ui.utils

import com.blankj.utilcode.util.SizeUtils

/** dp 转 px */
fun Int.dp(): Int = SizeUtils.dp2px(this.toFloat())

/** dp 转 px */
@JvmName("dpValue")
fun dp(value: Int): Int = SizeUtils.dp2px(value.toFloat())
