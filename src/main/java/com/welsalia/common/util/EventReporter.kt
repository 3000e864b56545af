package com.welsalia.common.util

import com.welsalia.common.R
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.LogHelper
import org.koin.java.KoinJavaComponent

/**
 * Online parameters and event reports.
 */
object EventReporter {
    private val params = mutableMapOf<String, String>()

    /**
     * Loads the online parameters from the server; the old ones stay when it can't be reached.
     */
    suspend fun loadParams() {
        runCatching { KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getOnlineParams() }.onSuccess { params.putAll(it) }
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Reports [event] to the server in the background; a report that can't be sent is only logged.
     */
    fun report(event: String) {
        scope.launch {
            runCatching { KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).reportEvent(mapOf("event" to event)) }
                .onFailure { LogHelper.info("event $event not reported: ${it.message}") }
        }
    }

    fun getParam(key: String): String? = params[key]

    fun isVipEnabled(): Boolean = params["vip_enabled"] == "true"

    fun getBackgroundRes(): Int = R.drawable.bg_item
}
