/*
 * Reads the cache first and, on a hit, returns without calling request; on a miss it runs the
 * request, saves its result under the key, then passes it to netCallback.
 */
package com.welsalia.base.coroutine.cache

import log.LogHelper
import java.lang.reflect.Type

suspend fun <T> CacheFetchSuspend(
    key: String,
    type: Type,
    request: suspend () -> T?,
    netCallback: (suspend (T?) -> Unit)? = null,
    cacheCallback: (suspend (T?) -> Unit)? = null
) {
    var cache: Any? = null
    try {
        cache = CacheManager.instance.value.getCache(key, type)
        if (cache != null && cacheCallback != null) {
            cacheCallback(cache as T?)
        }
    } catch (e: Exception) {
        LogHelper.log("cache executeFail: ${e.message}, key: $key, type: $type")
    }
    // 只要缓存方案请求成功了，直接返回这个缓存。忽略网络请求
    if (cache != null) {
        return
    }
    // 开始网络请求，并更新缓存
    val result = request()
    CacheManager.instance.value.saveCache(result, key, type)
    netCallback?.invoke(result)
}
