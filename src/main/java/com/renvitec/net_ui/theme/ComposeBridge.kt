/*
 * Lets Java call Compose functions whose parameters are Dp or Color by taking plain Float and Long
 * values and converting them here. It also lets Kotlin reach the Java AppTheme.Theme composable
 * through reflection. The Theme method is looked up once, when this file's top-level values
 * initialize, and NetUiTheme invokes it statically with the current composer. The colour constants
 * at the end read AppColors getters and convert them in the same way.
 */
package com.renvitec.net_ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Compose functions whose JVM names are mangled (Dp, Color parameters), in forms the decompiled Java can call. */
object ComposeBridge {
    @JvmStatic
    fun roundedCornerShape(dp: Float): RoundedCornerShape = RoundedCornerShape(dp.dp)

    /**
     * Each Long goes to Color(ULong) unchanged, so it must already be Compose's packed colour
     * value, not a 32-bit ARGB int.
     */
    @JvmStatic
    fun darkColors(primary: Long, primaryVariant: Long, secondary: Long): Colors =
        darkColors(primary = Color(primary.toULong()), primaryVariant = Color(primaryVariant.toULong()), secondary = Color(secondary.toULong()))

    @JvmStatic
    fun lightColors(primary: Long, primaryVariant: Long, secondary: Long): Colors =
        lightColors(primary = Color(primary.toULong()), primaryVariant = Color(primaryVariant.toULong()), secondary = Color(secondary.toULong()))

    @JvmStatic
    @Composable
    fun isDarkTheme(): Boolean = isSystemInDarkTheme()
}

private val javaTheme = AppTheme::class.java.getMethod(
    "Theme", Boolean::class.javaPrimitiveType, Function2::class.java, Composer::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
)

/** The Java AppTheme.Theme (system dark mode by default), for Kotlin callers. */
@Composable
fun NetUiTheme(content: @Composable () -> Unit) {
    javaTheme.invoke(null, false, content, currentComposer, 0, 1)
}

val BLUE_700 = Color(AppColors.getBlue700().toULong())
val PINK_600 = Color(AppColors.getPink600().toULong())
val PRIMARY_PURPLE = Color(AppColors.getPurpleKey().toULong())
val VALUE_GREEN = Color(AppColors.getValueGreen().toULong())
val VALUE_RED = Color(AppColors.getValueRed().toULong())
val VALUE_BLUE = Color(AppColors.getValueBlue().toULong())
