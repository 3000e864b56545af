/*
 * Delegates to okhttp's own logger, which sends each line to LogHelper; at NONE it logs nothing
 * until level is set.
 */
package com.welsalia.base.net.interceptor

import log.LogHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs requests and responses through okhttp's logging interceptor at [level].
 */
class HttpLoggingInterceptor : Interceptor {
    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val delegate = okhttp3.logging.HttpLoggingInterceptor { LogHelper.log(it) }

    var level: Level = Level.NONE
        set(value) {
            field = value
            // valueOf maps by name, so these four constants must keep okhttp's spelling.
            delegate.level = okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(value.name)
        }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
