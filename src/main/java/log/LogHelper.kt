/*
 * Logs to logcat at debug, info and error level under LogTag.TAG; error also passes the throwable,
 * so its stack trace is printed.
 */
package log

import android.util.Log

object LogHelper {
    fun log(msg: String) {
        Log.d(LogTag.TAG, msg)
    }

    fun info(msg: String) {
        Log.i(LogTag.TAG, msg)
    }

    fun error(e: Throwable) {
        Log.e(LogTag.TAG, e.message, e)
    }
}
