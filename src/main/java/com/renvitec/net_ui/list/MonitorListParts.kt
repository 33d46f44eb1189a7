package com.renvitec.net_ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvitec.net_ui.MonitorMainViewModel
import com.renvitec.net_ui.db.MonitorHttpInformationDatabase
import com.renvitec.net_ui.server.LocalServer

// The parts of the list page that the first commit names but does not hold.

/** Drawer: what each row shows, the storage repositories, the export server, the desktop shortcut, clear. */
@Composable
fun MonitorListDrawerContent(viewModel: MonitorMainViewModel) {
    Column(Modifier.padding(10.dp)) {
        SwitchRow("显示数据库 id", viewModel.showDBId.observeAsState().value == true) { viewModel.showDBId.value = it }
        SwitchRow("请求方式", viewModel.httpMethodLiveData.observeAsState().value == true) { viewModel.setHttpMethod(it) }
        SwitchRow("请求时间", viewModel.httpRequestTimeLiveData.observeAsState().value == true) { viewModel.setHttpRequestTime(it) }
        SwitchRow("请求结果", viewModel.showHttpCallSuccessLiveData.observeAsState().value == true) { viewModel.setShowCallSuccess(it) }
        SwitchRow("存储仓库", viewModel.httpTimeLiveData.observeAsState().value == true) { viewModel.setHttpTime(it) }
        TextButton(onClick = { viewModel.showCoroutinesList() }) { Text("网络存储仓库") }
        TextButton(onClick = { LocalServer.INSTANCE.start() }) { Text("导出服务 :60003") }
        TextButton(onClick = { NotifyAction.INSTANCE.createShortcut() }) { Text("增加快捷入口") }
        TextButton(onClick = { viewModel.clearData() }) { Text("清空") }
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** Host filter: every host recorded, or all. */
@Composable
fun DomainListPage(viewModel: MonitorMainViewModel, onDismiss: () -> Unit) {
    var hosts by remember { mutableStateOf(listOf<String>()) }
    LaunchedEffect(Unit) { hosts = MonitorHttpInformationDatabase.getInstance().monitorHttpDao().getHosts() }
    ChooseDialog("域名筛选", listOf("全部") + hosts, onDismiss) {
        viewModel.setCurrentHost(if (it == "全部") null else it)
        onDismiss()
    }
}

@Composable
private fun ChooseDialog(title: String, items: List<String>, onDismiss: () -> Unit, onChoose: (String) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text(title) },
        text = {
            LazyColumn {
                items(items) { Text(it, Modifier.fillMaxWidth().clickable { onChoose(it) }.padding(10.dp)) }
            }
        }
    )
}
