/*
 * Each value is stored under its key plus the type's string; for example, key "user" with
 * String::class.java is stored as "user|class java.lang.String". One key can therefore hold
 * separate values per type.
 */
package com.welsalia.base.coroutine.cache

import android.content.Context
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent
import java.lang.reflect.Type

/**
 * Keeps values as JSON in the app's "cache" preferences, by key and type.
 */
class CacheManager(context: Context) {
    private val sp = context.getSharedPreferences("cache", Context.MODE_PRIVATE)
    /**
     * Fetched from Koin on first use, so Koin must already be started.
     */
    private val moshi: Moshi by lazy { KoinJavaComponent.get<Moshi>(Moshi::class.java) }

    companion object {
        val instance = lazy { CacheManager(KoinJavaComponent.get<Context>(Context::class.java)) }
    }

    /**
     * Returns null when nothing was saved for this key and type.
     */
    fun getCache(key: String, type: Type): Any? =
        sp.getString("$key|$type", null)?.let { moshi.adapter<Any>(type).fromJson(it) }

    fun saveCache(value: Any?, key: String, type: Type) {
        sp.edit().putString("$key|$type", moshi.adapter<Any>(type).toJson(value)).apply()
    }
}
