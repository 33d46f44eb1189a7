/*
 * Keeps framework settings in one shared map: chained with* calls store entries, configure() sets
 * the ready flag, and getConfiguration throws until that flag is true.
 */
package com.renvitec.frame.config2

import android.os.Handler
import android.os.Looper
import com.renvitec.frame.dialog.ILceLoadingDialogProxy
import com.renvitec.frame.globalconfig.eventbus.IEventBus
import com.renvitec.frame.globalconfig.key.CacheKey

object Configurator {
    private val configs = HashMap<Any, Any?>()

    init {
        configs[CacheKey.CONFIG_READY] = false
        // The !! throws if the object is first touched on a thread with no Looper, and the handler
        // is bound to that first thread.
        configs[CacheKey.HANDLER] = Handler(Looper.myLooper()!!)
    }


    private fun checkConfiguration() {
        val isReady: Any? = configs[CacheKey.CONFIG_READY]
        if (!(isReady as Boolean)) {
            throw RuntimeException("configuration is not ready")
        }
    }

    fun configure() {
        configs[CacheKey.CONFIG_READY] = true
    }

    fun getConfigs(): HashMap<Any, Any?> {
        return configs
    }

    fun <T> getConfiguration(key: Any): T? {
        checkConfiguration()
        // This is an unchecked cast, so a wrong T only fails where the caller uses the returned
        // value.
        return configs[key] as T?
    }


    fun withDefaultLoadingDialog(loadingDialog: ILceLoadingDialogProxy): Configurator {
        configs[CacheKey.LOADING_DIALOG] = loadingDialog
        return this
    }

    fun withEventBus(eventBus: IEventBus): Configurator {
        configs[CacheKey.EVENT_BUS] = eventBus
        return this
    }
}
