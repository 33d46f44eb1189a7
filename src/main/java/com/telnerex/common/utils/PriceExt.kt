package com.telnerex.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** 价格文字：保留两位小数，去掉末尾的 0（8.0 → "8"，9.50 → "9.5"） */
fun Double.toPrice(): String =
    BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
