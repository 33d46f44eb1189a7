/*
 * Wraps a string as a callable composable that draws it as one Text, for use where row-scoped
 * button content is expected.
 */
package com.renvitec.net_ui.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.height

internal class ButtonLabel(
    private val text: String,
    // change flags of the enclosing composable
    private val changed: Int
) {

    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // Height is pinned at 20 dp whatever the text length or font size.
        Text(
            text = text,
            modifier = Modifier.height(20.dp)
        )
    }
}
