package com.renvitec.net_ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import com.renvitec.net_ui.list.MonitorListPage
import com.renvitec.net_ui.server.LocalServer
import com.renvitec.net_ui.theme.NetUiTheme

/** The network monitor's list, opened by the desktop shortcut's deep link wminner://net/net; it starts the export server (:60003), which nothing else starts. */
class NetMonitorActivity : ComponentActivity() {
    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalServer.INSTANCE.start()
        setContent {
            NetUiTheme {
                MonitorListPage(this)
            }
        }
    }
}
