/*
 * Builds a host filter dialog from the distinct hosts in the database, with an entry for all hosts
 * first. The hosts load once into state; choosing a host stores it in the ViewModel and closes the
 * dialog. ChooseDialog is a private single-choice list whose only button dismisses it.
 */
package com.renvitec.net_ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvitec.net_ui.MonitorMainViewModel
import com.renvitec.net_ui.db.MonitorHttpInformationDatabase

// The parts of the list page that the first commit names but does not hold.

/** Host filter: every host recorded, or all. */
@Composable
fun DomainListPage(viewModel: MonitorMainViewModel, onDismiss: () -> Unit) {
    // Starts empty, so the dialog shows only the all entry until the query returns.
    var hosts by remember { mutableStateOf(listOf<String>()) }
    // With Unit as its key, the effect runs once each time the dialog enters composition.
    LaunchedEffect(Unit) { hosts = MonitorHttpInformationDatabase.getInstance().monitorHttpDao().getHosts() }
    ChooseDialog("域名筛选", listOf("全部") + hosts, onDismiss) {
        // The choice is matched by text, so a host spelled exactly like the all label would also
        // clear the filter.
        viewModel.setCurrentHost(if (it == "全部") null else it)
        onDismiss()
    }
}

@Composable
private fun ChooseDialog(title: String, items: List<String>, onDismiss: () -> Unit, onChoose: (String) -> Unit) {
    // The confirm button only dismisses; a choice takes effect by tapping a row.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text(title) },
        text = {
            LazyColumn {
                // Padding comes after clickable, so the padded area of each full-width row also
                // takes taps.
                items(items) { Text(it, Modifier.fillMaxWidth().clickable { onChoose(it) }.padding(10.dp)) }
            }
        }
    )
}
