package com.welsalia.common.util

import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent

object FeatureSwitch {
    /**
     * Whether the server has switched [key] on; closed when the server can't be reached.
     */
    suspend fun isOpen(key: String): Boolean = runCatching {
        KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getFeatureSwitches()[key] == true
    }.getOrDefault(false)
}
