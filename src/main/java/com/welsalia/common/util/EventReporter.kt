package com.welsalia.common.util

import com.welsalia.common.R
import com.welsalia.common.net.AhzyApi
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

    fun report(event: String) {
        LogHelper.info("event: $event")
    }

    fun getParam(key: String): String? = params[key]

    fun isVipEnabled(): Boolean = params["vip_enabled"] == "true"

    fun getBackgroundRes(): Int = R.drawable.bg_item
}
