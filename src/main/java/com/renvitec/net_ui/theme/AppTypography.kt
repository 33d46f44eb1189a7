/*
 * Holds one shared default Material Typography as a static field for Java callers.
 */
package com.renvitec.net_ui.theme

import androidx.compose.material.Typography

object AppTypography {
    @JvmStatic
    val typography = Typography()
}
