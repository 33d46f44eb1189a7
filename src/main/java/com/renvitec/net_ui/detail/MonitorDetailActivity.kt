/*
 * Shows the detail page for one HTTP record, taken from the launching intent's "data" extra and
 * drawn edge to edge inside the app theme.
 */
package com.renvitec.net_ui.detail

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.core.view.WindowCompat
import com.google.accompanist.pager.ExperimentalPagerApi
import com.renvitec.net_ui.db.HttpInformation
import com.renvitec.net_ui.theme.NetUiTheme

class MonitorDetailActivity : ComponentActivity() {

    @ExperimentalFoundationApi
    @ExperimentalPagerApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The cast throws if the extra is missing or is not an HttpInformation.
        val data = intent.extras?.getSerializable("data") as HttpInformation
        setContent {
            NetUiTheme {
                MonitorDetailPage(data, this)
            }
        }
    }

}
