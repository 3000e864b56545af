/*
 * Keeps the offset between the server clock and the device clock, in memory and in SharedPrefs,
 * and adds it to the local time to estimate server time.
 */
package app.net

import android.app.Application
import org.koin.java.KoinJavaComponent
import util.SharedPrefs

/**
 * 服务器时间工具类
 */
object ServerTimeUtil {

    private const val DIFF_TIME = "sp_diff_time"

    private var diffTime: Long? = null      // 时间戳差(服务器时间 - 本机时间)

    private val mSpDiffTime by lazy {
        SharedPrefs.get(KoinJavaComponent.get<Application>(Application::class.java), DIFF_TIME, 0L)
    }

    /**
     * 获取带服务器时间
     */
    fun getServerTime(): Long {
        // Before any setServerTime in this process, the saved offset is used; it is read once and
        // defaults to 0.
        return System.currentTimeMillis() + (diffTime ?: mSpDiffTime)
    }

    fun setServerTime(serverTime: Long) {
        // If the server time is 1000 and the local time is 900, the offset is 100, so a later
        // local time of 950 gives 1050.
        diffTime = serverTime - System.currentTimeMillis()
        SharedPrefs.put(KoinJavaComponent.get<Application>(Application::class.java), DIFF_TIME, diffTime!!)
    }

}
