/*
 * Click handler for one host row: it stores that host as current on the view model, then calls
 * onDismiss.
 */
package com.renvitec.net_ui.list

import com.renvitec.net_ui.MonitorMainViewModel

internal class SelectItemClick(
    private val viewModel: MonitorMainViewModel,
    private val value: String,
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setCurrentHost(value)
        onDismiss()
    }
}
