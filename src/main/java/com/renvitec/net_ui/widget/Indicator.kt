package com.renvitec.net_ui.widget

import androidx.compose.material.LocalContentColor
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The line under the selected tab of the detail screen's tab row (TabRowScreen). */
object Indicator {
    @JvmStatic
    @JvmName("TabIndicator")
    @Composable
    fun TabIndicator(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
        TabRowDefaults.Indicator(modifier, color = color)
}
