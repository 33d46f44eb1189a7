/*
 * A zero-argument action that calls viewModel.showCoroutinesList each time it runs.
 */
package com.renvitec.net_ui.list

import com.renvitec.net_ui.MonitorMainViewModel

class RefreshAction(private val viewModel: MonitorMainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showCoroutinesList()
    }
}
