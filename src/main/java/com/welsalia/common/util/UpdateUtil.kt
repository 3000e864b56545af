/*
 * Downloads an update APK and installs it, or sends the user to a store page for this package.
 * updateApk copies the body to a temporary .part file on the IO dispatcher, reports progress on
 * the main thread, then renames the file and starts installation. The store helpers build view
 * intents, and the ones returning Boolean tell whether an app could take the intent.
 */
package com.welsalia.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.welsalia.base.util.InstallUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File

object UpdateUtil {

    /**
     * Keys are lower-case brands, and several brands share one store package.
     */
    private val brandStores = mapOf(
        "huawei" to "com.huawei.appmarket",
        "honor" to "com.huawei.appmarket",
        "xiaomi" to "com.xiaomi.market",
        "redmi" to "com.xiaomi.market",
        "oppo" to "com.heytap.market",
        "vivo" to "com.bbk.appstore",
    )

    /**
     * Writes [body] to [path], reporting (total, written) on the main thread, then installs the apk.
     */
    suspend fun updateApk(context: Context, body: ResponseBody, path: String, progress: (Long, Long) -> Unit) {
        // contentLength is -1 when the server sends no length, and that value is then passed as
        // the total.
        val total = body.contentLength()
        val file = File(path)
        // Writing to a .part file keeps an unfinished download away from the final path.
        val part = File("$path.part")
        withContext(Dispatchers.IO) {
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var written = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        val current = written
                        // Each chunk waits for its main-thread callback before the next read; a 1
                        // MB body gives at least 128 callbacks of up to 8192 bytes each.
                        withContext(Dispatchers.Main) { progress(total, current) }
                    }
                }
            }
            // The rename runs only after use has closed both streams.
            part.renameTo(file)
        }
        // Installation receives the path string, so it works on the file at that path after the
        // rename.
        withContext(Dispatchers.Main) { InstallUtil.installApp(context, path) }
    }

    fun gotoPhoneBrandStore(context: Context): Boolean {
        // An unlisted brand returns false without starting anything, so the caller can fall back
        // to another route.
        val store = brandStores[Build.BRAND.lowercase()] ?: return false
        // The market URI names this app's own package, and setPackage restricts the intent to that
        // brand's store.
        return start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")).setPackage(store))
    }

    fun gotoQQWebBrowser(context: Context): Boolean =
        start(context, Intent(Intent.ACTION_VIEW, yingYongBaoUri(context)).setPackage("com.tencent.mtt"))

    /**
     * Returns nothing: a failed start is swallowed by runCatching, and no package is set, so any
     * app that handles the link may open it.
     */
    fun openYingYongBaoH5(context: Context) {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, yingYongBaoUri(context)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    private fun yingYongBaoUri(context: Context) = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=${context.packageName}")

    private fun start(context: Context, intent: Intent): Boolean {
        // Checking resolveActivity first turns a missing target into false instead of
        // ActivityNotFoundException; NEW_TASK lets a non-Activity context start the activity.
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }
}
