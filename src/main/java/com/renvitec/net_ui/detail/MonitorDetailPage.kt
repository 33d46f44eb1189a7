/*
 * Shows one recorded call under a top bar and a tab row, with the selected tab kept in remembered
 * state. Tabs 0 and 1 show a scrollable column of summary lines and header rows for the request or
 * the response. Tab 2 hands the whole area to renderScreen with a ViewModel, so it leaves the
 * scroll column out.
 */
package com.renvitec.net_ui.detail

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvitec.net_ui.db.HttpHeader
import com.renvitec.net_ui.db.HttpInformation

/** The detail of one recorded call: a request tab and a response tab, each with its headers and body, and the response body as a JSON tree. */
@Composable
fun MonitorDetailPage(info: HttpInformation, activity: Activity?) {
    // Plain remember keeps the tab across recompositions but resets it to 0 when the activity is
    // recreated.
    var tab by remember { mutableStateOf(0) }
    Column(Modifier.fillMaxSize()) {
        // Back finishes the activity; with a null activity the back action does nothing.
        HttpInfoBar(MaterialTheme.colors.primary, { activity?.finish() }, info)
        Row {
            // The click handler is built from the same record that the page shows.
            TextButton(onClick = CopyDetailAction(info)) { Text("复制") }
        }
        // The index passed to onSelect follows this list's order, so the third title is the tab ==
        // 2 case below.
        DetailTabs(listOf("请求", "响应", "JSON"), tab) { tab = it }
        // viewModel() is scoped to the nearest ViewModelStoreOwner, so it returns the same
        // instance across recompositions.
        if (tab == 2) renderScreen(info, viewModel()) else Column(Modifier.padding(10.dp).verticalScroll(rememberScrollState())) {
            if (tab == 0) {
                Text("${info.method} ${info.url}", fontWeight = FontWeight.Bold)
                Text(info.requestDateFormatLong)
                Headers(info.requestHeaders)
                Text(info.requestSummary)
            } else {
                Text(info.statusText, fontWeight = FontWeight.Bold)
                Text(info.durationFormat)
                Headers(info.responseHeaders)
                Text(info.responseBodySummary)
            }
        }
    }
}

@Composable
private fun Headers(headers: List<HttpHeader>) {
    // Headers are shown in list order, one row each, and an empty list shows nothing.
    for (header in headers) {
        HeaderItem(header)
    }
}
