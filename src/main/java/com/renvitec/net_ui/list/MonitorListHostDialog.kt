/*
 * Shows a host-picker dialog that loads hosts from the monitor HTTP database into Compose state.
 * Its title shows the currently selected host, and its fixed-height LazyColumn is built by
 * ListColumnContent. The remembered list state goes both to the loader coroutine and to
 * ListColumnContent, so the column recomposes once the query returns. Dismissing the dialog and
 * pressing its button only call onDismiss; host changes go through the view model.
 */
package com.renvitec.net_ui.list

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.TextButton
import com.renvitec.net_ui.MonitorMainViewModel
import com.renvitec.net_ui.db.MonitorHttpInformationDatabase
import kotlinx.coroutines.launch

/**
 * 切换Host弹窗
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun MonitorListHostDialog(
    viewModel: MonitorMainViewModel,
    onDismiss: () -> Unit
) {
    // Remembered so the loaded hosts survive recomposition; it starts empty, so no hosts appear
    // until the query finishes.
    val listState = remember {
        mutableStateOf(listOf<String>())
    }
    var list by listState
    // Launched directly from the composable body on the view model's scope, which is why the
    // coroutine-creation lint is suppressed. A new load starts on each composition of this
    // function, and it is not tied to the dialog's lifetime.
    viewModel.viewModelScope.launch {
        val dao = MonitorHttpInformationDatabase.getInstance().monitorHttpDao()
        // Assigning through the delegate writes listState, so anything reading it, including
        // ListColumnContent, recomposes.
        list = dao.getHosts()
    }
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(
                onClick = { onDismiss() }
            ) {
                // The dialog's only button closes it without changing the selected host.
                Text(
                    text = "取消",
                    color = Color.DarkGray,
                    fontSize = 20.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        },
        title = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Observes the selected host as LiveData; before any value arrives, or when it is
                // null, the title falls back to the label the clear-filter entry uses.
                Text(
                    text = viewModel.justShowAllCurrentHost.observeAsState().value ?: "全部",
                    modifier = Modifier.padding(10.dp)
                )
            }
        },
        text = {
            LazyColumn(
                modifier = Modifier.height(280.dp),
                content = ListColumnContent(viewModel, onDismiss, listState)
            )
        }
    )
}
