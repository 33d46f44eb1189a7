/*
 * Lets Java list screens reach Compose: fixed colours as raw Long bits, and functions that turn
 * Float dp, Long colours and nullable slots into Compose types. The top-level wrappers do the
 * reverse for Kotlin code, loading four Java screen classes by name and calling their static
 * composable methods with the current Composer. All four lookups run together when this file's
 * class initializes, so one missing class or changed signature makes every wrapper here fail.
 */
package com.renvitec.net_ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.AlertDialog
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.renvitec.net_ui.MonitorMainViewModel

/** Compose calls the list's decompiled Java can't name (mangled for Dp/Color parameters, layout internals), in forms Java can call. */
object ListBridge {
    /**
     * The Color's bits as a Long; Color(TRANSPARENT.toULong()) gives back Color.Transparent, and
     * the other three constants round-trip the same way.
     */
    @JvmField
    val TRANSPARENT: Long = Color.Transparent.value.toLong()

    @JvmField
    val BLACK: Long = Color.Black.value.toLong()

    @JvmField
    val GRAY: Long = Color.Gray.value.toLong()

    @JvmField
    val WHITE: Long = Color.White.value.toLong()

    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier) = Text(text, modifier)

    /**
     * Tint arrives as raw Color bits, such as BLACK or the value returned by secondary.
     */
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, tint: Long) =
        Icon(imageVector, contentDescription, tint = Color(tint.toULong()))

    /** Text in a colour (0 = the theme's), size in sp (0 = the style's) and style (null = the local one). */
    @JvmStatic
    @Composable
    fun styledText(text: String, modifier: Modifier, color: Long, fontSizeSp: Float, style: TextStyle?) = Text(
        text, modifier, color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontSize = if (fontSizeSp == 0f) TextUnit.Unspecified else fontSizeSp.sp, style = style ?: LocalTextStyle.current
    )

    /**
     * Returns the theme typography's button style, for passing as the style argument of
     * styledText.
     */
    @JvmStatic
    fun buttonStyle(typography: Typography): TextStyle = typography.button

    /**
     * A null title or text leaves that slot of the dialog empty.
     */
    @JvmStatic
    @Composable
    fun alertDialog(
        onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, title: (@Composable () -> Unit)?, text: (@Composable () -> Unit)?
    ) = AlertDialog(onDismissRequest, confirmButton, title = title, text = text)

    /**
     * Returns body1, the default body text style of the Material typography.
     */
    @JvmStatic
    fun bodyStyle(typography: Typography): TextStyle = typography.body1

    /**
     * The Float is read as dp; padding, height and widthIn below convert the same way.
     */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Accompanist insets' statusBarsHeight(): the status bar's height, now in Compose itself. */
    @JvmStatic
    @Composable
    fun statusBarsHeight(modifier: Modifier): Modifier = modifier.windowInsetsTopHeight(WindowInsets.statusBars)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /**
     * Returns the secondary colour as raw bits, in the same form as the constants above.
     */
    @JvmStatic
    fun secondary(colors: Colors): Long = colors.secondary.value.toLong()

    /**
     * Arguments are positional, so the Long colour fills TopAppBar's backgroundColor slot, and a
     * null navigation icon leaves that slot empty.
     */
    @JvmStatic
    @Composable
    fun topAppBar(
        title: @Composable () -> Unit, modifier: Modifier, navigationIcon: (@Composable () -> Unit)?,
        actions: @Composable RowScope.() -> Unit, backgroundColor: Long
    ) = TopAppBar(title, modifier, navigationIcon, actions, Color(backgroundColor.toULong()))

    /**
     * The width may range from min to max dp, so the element can shrink or grow inside those
     * bounds.
     */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    /**
     * Takes raw Color bits, unlike the packed ARGB Int used by DetailBridge.background.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    /**
     * The whole modified area becomes clickable, with Compose's default ripple.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}

/**
 * Class.forName throws if the class is absent, and the lookup fails unless all eleven parameter
 * types match in this order.
 */
private val javaDomainScreen = Class.forName("com.renvitec.net_ui.list.DomainScreenKt").getMethod(
    "DomainScreen", MonitorMainViewModel::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
    Function0::class.java, Function0::class.java, Function0::class.java, Modifier::class.java, Function0::class.java,
    Composer::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
)

/** The first commit's Java top bar (back, search, host filter, domain toggle, more), for Kotlin callers. */
@Composable
fun DomainScreen(
    viewModel: MonitorMainViewModel, backgroundColor: Color, showDomain: Boolean, onBack: () -> Unit,
    changeDomain: () -> Unit, chooseHostClick: () -> Unit, modifier: Modifier, showDrawer: () -> Unit
) {
    // Arguments follow the lookup's order: the colour as bits, showDomain, then the back, domain
    // toggle and host-choice actions, the modifier and the drawer action.
    javaDomainScreen.invoke(
        null, viewModel, backgroundColor.value.toLong(), showDomain, onBack, changeDomain, chooseHostClick, modifier, showDrawer,
        currentComposer, 0, 0
    )
}

/**
 * Unlike the domain bar, these three screens take the Composer and a single int after the
 * ViewModel.
 */
private val javaStorageScreen = Class.forName("com.renvitec.net_ui.list.StorageScreenKt").getMethod(
    "StorageScreen", MonitorMainViewModel::class.java, Composer::class.java, Int::class.javaPrimitiveType
)

/** The first commit's Java storage page (pick the storeName to list), for Kotlin callers. */
@Composable
fun StorageScreen(viewModel: MonitorMainViewModel) {
    // The screen's state comes only from the ViewModel, so the wrapper passes nothing else.
    javaStorageScreen.invoke(null, viewModel, currentComposer, 0)
}

private val javaNetScreen = Class.forName("com.renvitec.net_ui.list.NetScreenKt").getMethod(
    "NetScreen", MonitorMainViewModel::class.java, Composer::class.java, Int::class.javaPrimitiveType
)

/** The first commit's Java dialog with the record picked for a quick look ("show the same url"), for Kotlin callers. */
@Composable
fun NetScreen(viewModel: MonitorMainViewModel) {
    javaNetScreen.invoke(null, viewModel, currentComposer, 0)
}

private val javaNetDebugScreen = Class.forName("com.renvitec.net_ui.list.NetDebugScreenKt").getMethod(
    "NetDebugScreen", MonitorMainViewModel::class.java, Composer::class.java, Int::class.javaPrimitiveType
)

/** The first commit's Java settings drawer (what each row shows, storage note, desktop shortcut), for Kotlin callers. */
@Composable
fun NetDebugScreen(viewModel: MonitorMainViewModel) {
    javaNetDebugScreen.invoke(null, viewModel, currentComposer, 0)
}
