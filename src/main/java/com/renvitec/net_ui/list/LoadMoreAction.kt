/*
 * A zero-argument action that calls viewModel.refresh each time it runs.
 */
package com.renvitec.net_ui.list

import com.renvitec.net_ui.MonitorMainViewModel

class LoadMoreAction(private val viewModel: MonitorMainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
