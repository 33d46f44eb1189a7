/* Stand-in for DoKit's AbstractKit (com.didichuxing.doraemonkit.kit.AbstractKit), not served: one tool of the debug panel. */
package com.didichuxing.doraemonkit.kit

import android.content.Context

abstract class AbstractKit {
    abstract val name: Int
    abstract val icon: Int
    abstract fun onAppInit(context: Context?)
    abstract fun onClick(context: Context?)
}
