/*
 * Writes a debug-level logcat message under the tag the caller passes.
 */
package com.welsalia.common.util

import android.util.Log

object LogUtil {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
