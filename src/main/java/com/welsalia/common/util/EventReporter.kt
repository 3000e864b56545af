package com.welsalia.common.util

import com.welsalia.common.R
import log.LogHelper

/**
 * Online parameters and event reports.
 */
object EventReporter {
    /**
     * The online parameters last loaded from the server (see [com.welsalia.common.AhzyApplication]).
     */
    val params = mutableMapOf<String, String>()

    fun report(event: String) {
        LogHelper.info("event: $event")
    }

    fun getParam(key: String): String? = params[key]

    fun isVipEnabled(): Boolean = params["vip_enabled"] == "true"

    fun getBackgroundRes(): Int = R.drawable.bg_item
}
