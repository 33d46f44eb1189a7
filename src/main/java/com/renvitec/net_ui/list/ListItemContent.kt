/*
 * Builds the list entry that clears the host filter: a full-width button between two 10 dp
 * spacers. Clicking it passes null to setCurrentHost on the shared view model and then runs
 * onDismiss. The LazyItemScope parameter lets an instance stand in as item content for a lazy
 * list.
 */
package com.renvitec.net_ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button

import com.renvitec.net_ui.MonitorMainViewModel

internal class ListItemContent(
    private val viewModel: MonitorMainViewModel,
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spacers above and below separate this entry from neighbouring rows.
            Spacer(modifier = Modifier.height(10.dp))

            // The host is reset before onDismiss runs, so the cleared selection is already stored
            // when the caller closes the dialog.
            Button(
                onClick = {
                    viewModel.setCurrentHost(null)
                    onDismiss()
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                // Capped to one line and ellipsized so a long label cannot make the button taller.
                Text(
                    text = "全部",
                    color = Color.Gray,
                    fontSize = 20.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
