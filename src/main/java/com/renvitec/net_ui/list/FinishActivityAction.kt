/*
 * A zero-argument action that finishes the captured Activity each time it runs.
 */
package com.renvitec.net_ui.list

import android.app.Activity

class FinishActivityAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
