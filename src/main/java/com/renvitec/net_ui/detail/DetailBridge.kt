/*
 * Lets Java composables call Compose functions by passing plain values that each function turns
 * into Compose types: a Float becomes dp, a Long holds a Color's raw bits, and an Int is ARGB. The
 * top-level functions go the other way: Kotlin code reaches three Java composables through Method
 * handles that are looked up once and invoked statically with the current Composer. Every handle
 * is resolved when the file's class initializes, so a signature that no longer matches fails the
 * first call to any of the three wrappers.
 */
package com.renvitec.net_ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.renvitec.net_ui.db.HttpHeader
import com.renvitec.net_ui.db.HttpInformation
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Compose calls that the decompiled Java of the detail screens can't name: functions mangled for their
 * Dp/Color/TextUnit parameters. Colours travel as raw Color bits.
 */
object DetailBridge {
    /** material Text; 0 stands for an unset colour, font size (sp) or line height (sp). */
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Int, lineHeight: Int, style: TextStyle?) =
        Text(
            text, modifier ?: Modifier, if (color == 0L) Color.Unspecified else Color(color.toULong()),
            if (fontSize == 0) TextUnit.Unspecified else fontSize.sp,
            lineHeight = if (lineHeight == 0) TextUnit.Unspecified else lineHeight.sp, style = style ?: LocalTextStyle.current
        )

    /**
     * Returns the colour's bits as a Long, which the Long colour parameters here turn back into
     * the same Color through toULong.
     */
    @JvmStatic
    fun primary(colors: Colors): Long = colors.primary.value.toLong()

    /**
     * The Float is read as dp, so 48f gives a 48.dp width; height and padding below work the same
     * way.
     */
    @JvmStatic
    fun width(modifier: Modifier, dp: Float): Modifier = modifier.width(dp.dp)

    @JvmStatic
    fun height(modifier: Modifier, dp: Float): Modifier = modifier.height(dp.dp)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * Horizontal comes before vertical, matching the order of Compose's own padding overload.
     */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingValues(all: Float): PaddingValues = PaddingValues(all.dp)

    /**
     * Unlike the Long parameters, this takes a packed ARGB Int, so 0xFF000000.toInt() gives opaque
     * black.
     */
    @JvmStatic
    fun background(modifier: Modifier, argb: Int): Modifier = modifier.background(Color(argb))

    /**
     * Elevation is in dp, and the content lambda runs inside the Card's surface.
     */
    @JvmStatic
    @Composable
    fun card(elevation: Float, content: @Composable () -> Unit) = Card(elevation = elevation.dp, content = content)

    @JvmStatic
    @Composable
    fun image(bitmap: ImageBitmap) = Image(bitmap, null)

    /**
     * Tint uses the same raw bits as primary returns, and the icon has no content description.
     */
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, tint: Long) = Icon(imageVector, null, tint = Color(tint.toULong()))

    @JvmStatic
    @Composable
    fun topAppBar(title: @Composable () -> Unit, modifier: Modifier, navigationIcon: @Composable () -> Unit, backgroundColor: Long) =
        TopAppBar(title, modifier, navigationIcon, backgroundColor = Color(backgroundColor.toULong()))

    /**
     * The indicator receives each tab's position so that it can place itself under the selected
     * index.
     */
    @JvmStatic
    @Composable
    fun tabRow(selectedTabIndex: Int, modifier: Modifier, indicator: @Composable (List<TabPosition>) -> Unit, tabs: @Composable () -> Unit) =
        TabRow(selectedTabIndex, modifier, indicator = indicator, tabs = tabs)

    @JvmStatic
    @Composable
    fun tab(selected: Boolean, onClick: () -> Unit, text: @Composable () -> Unit) = Tab(selected, onClick, text = text)

    /**
     * Only the dismiss handler, the confirm button and the body text are set; the title is left at
     * its default.
     */
    @JvmStatic
    @Composable
    fun alertDialog(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, text: @Composable () -> Unit) =
        AlertDialog(onDismissRequest, confirmButton, text = text)
}

/**
 * Parameter types must match the Java method exactly: the colour as a primitive long, the back
 * action, the record, a Modifier, then the Composer and two int slots.
 */
private val javaInfoScreen = HttpInfoScreen::class.java.getMethod(
    "HttpInfoScreen", Long::class.javaPrimitiveType, Function0::class.java, HttpInformation::class.java, Modifier::class.java,
    Composer::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
)

/** The Java top bar of the detail screen (URL, back, the cURL dialog), for Kotlin callers. */
@Composable
fun HttpInfoBar(backgroundColor: Color, onBack: () -> Unit, info: HttpInformation) {
    // The receiver is null because the method is static; any exception it throws reaches the
    // caller wrapped in InvocationTargetException.
    javaInfoScreen.invoke(null, backgroundColor.value.toLong(), onBack, info, Modifier, currentComposer, 0, 0)
}

/**
 * The titles are passed as a raw List and the selection callback as Function1, matching the Java
 * signature.
 */
private val javaTabRow = TabRowScreen::class.java.getMethod(
    "TabRowScreen", List::class.java, Int::class.javaPrimitiveType, Function1::class.java, Modifier::class.java,
    Composer::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
)

/** The Java tab row of the detail screen, for Kotlin callers. */
@Composable
fun DetailTabs(titles: List<String>, selected: Int, onSelect: (Int) -> Unit) {
    // The bare Modifier companion is passed, so the Java tab row gets no extra layout.
    javaTabRow.invoke(null, titles, selected, onSelect, Modifier, currentComposer, 0, 0)
}

/**
 * This is looked up on the Kotlin file class that holds the Java header row, not on a screen
 * class.
 */
private val javaHeaderItem = NetDetailKt::class.java.getMethod(
    "HttpHeaderItem", HttpHeader::class.java, Boolean::class.javaPrimitiveType, Composer::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
)

/** The Java header row (name:value and a copy button), for Kotlin callers. */
@Composable
fun HeaderItem(header: HttpHeader) {
    // The Boolean argument is always true for Kotlin callers, and both trailing ints are 0.
    javaHeaderItem.invoke(null, header, true, currentComposer, 0, 0)
}
