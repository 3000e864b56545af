/*
 * Reads the interceptor's log file as a JSON array of HttpLog entries and renders it as plain text
 * in tvLog. onCreate inflates the layout, gives the clear button a MultiActionClickListener with
 * action 1, and calls refreshLog once. refreshLog re-reads the whole file on every call, so
 * calling it again shows the file's current content.
 */
package com.welsalia.common.module.mine.httplog

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.net.HttpFileLogInterceptor
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo.MultiActionClickListener
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welsalia.common.R
import com.welsalia.common.data.bean.HttpLog
import org.koin.java.KoinJavaComponent
import java.util.Date

/**
 * Shows the records of the http log file, newest first; the clear button empties it.
 */
class HttpLogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_http_log)
        findViewById<TextView>(R.id.btnClear).setOnClickListener(MultiActionClickListener(this, 1))
        refreshLog()
    }

    fun refreshLog() {
        val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java)
            .adapter<List<HttpLog>>(Types.newParameterizedType(List::class.java, HttpLog::class.java))
        // A missing file, malformed JSON or a null parse all become an empty list, so the
        // placeholder text shows instead of an exception.
        val logs = runCatching { adapter.fromJson(HttpFileLogInterceptor.logFile.readText()) }.getOrNull().orEmpty()
        // Each entry shows the start time, then the duration as end minus start (start 1000 and
        // end 1250 give 250ms), then the request and the response or an empty line; entries are
        // separated by a blank line.
        findViewById<TextView>(R.id.tvLog).text = if (logs.isEmpty()) "暂无日志" else logs.reversed().joinToString("\n\n") {
            "${HttpFileLogInterceptor.sdf.format(Date(it.startMillis))} (${it.endMillis - it.startMillis}ms)\n${it.request}\n${it.response ?: ""}"
        }
    }
}
