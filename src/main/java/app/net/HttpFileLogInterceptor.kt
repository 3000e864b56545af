/*
 * An OkHttp interceptor that writes each request's method, URL and body, plus a plain-text
 * response body and timings, as HttpLog entries to a JSON file in the app cache. A request header
 * can turn off logging for that call, and streamed or ranged responses pass through without a log
 * entry. Each append reads the whole file, adds the entry and rewrites the file with only the
 * newest 100 entries.
 */
package app.net

import android.content.Context
import android.net.Uri
import com.welsalia.base.net.interceptor.HttpLoggingInterceptor
import com.welsalia.common.data.bean.HttpLog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import interceptor.BodyUtils
import java.io.File
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.buffer
import okio.sink
import okio.source
import org.koin.java.KoinJavaComponent

/**
 * 日志拦截器，输出网络请求 url、请求参数和请求响应数据
 */
class HttpFileLogInterceptor : Interceptor {

    /**
     * On first access the companion gets Context from Koin, so Koin must be started before the
     * first instance is built; the file path is shared by all instances.
     */
    companion object Logs {

        val logFile = KoinJavaComponent.get<Context>(Context::class.java).run {
            File(externalCacheDir ?: cacheDir, "httpLog.log")
        }

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }

    init {
        if (!logFile.exists()) {
            logFile.createNewFile()
        }
    }

    /**
     * 追加一条日志到文件，文件中只保留最近 100 条
     */
    private fun append(log: HttpLog) {
        synchronized(this) {
            val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java)
                .adapter<List<HttpLog>>(Types.newParameterizedType(List::class.java, HttpLog::class.java))
            val list = logFile.source().buffer().use {
                try {
                    // An empty or unparsable file yields an empty list, so logging starts over
                    // instead of throwing out of the interceptor.
                    adapter.fromJson(it)?.toMutableList() ?: mutableListOf()
                } catch (e: Exception) {
                    mutableListOf<HttpLog>()
                }
            }
            list.add(log)
            logFile.sink().buffer().use {
                // With 100 saved entries plus the new one, takeLast drops the oldest and 100
                // remain.
                adapter.toJson(it, list.takeLast(100))
                it.flush()
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // A value of "NONE" skips logging and sends the header unchanged; any other value is
        // removed before sending and the call is logged; no header means the call is logged.
        val httpLogLevel = request.header("HTTP_LOG_LEVEL")
        if (httpLogLevel == HttpLoggingInterceptor.Level.NONE.name) {
            return chain.proceed(request)
        } else if (httpLogLevel != null) {
            request = request.newBuilder().removeHeader("HTTP_LOG_LEVEL").build()
        }
        val requestBuffer = Buffer()
        if (request.body != null) request.body!!.writeTo(requestBuffer)
        val requestLog = String.format(
            Locale.CHINA,
            "网络请求:方法: %s, 地址: %s",
            request.method,
            request.url
        )
        val urlSb = StringBuilder(requestLog)
        // The body is URL-decoded after "?", so a form body "a=1&b=%20" is logged as "?a=1&b= ".
        // An unknown length (-1) is appended as well.
        if (request.body != null && request.body!!.contentLength() != 0L) {
            urlSb.append("?").append(Uri.decode(requestBuffer.readString(StandardCharsets.UTF_8)))
        }
        // The start time is taken just before proceed, and the end time is taken after the full
        // body is buffered, so the duration includes the download.
        val startMillis = System.currentTimeMillis()
        val logStr = urlSb.toString()
        val response = chain.proceed(request)
        val contentType = response.headers["Content-Type"]
        if ((contentType != null && contentType.contains("stream"))
            || response.headers["Accept-Ranges"] != null
        ) {
            return response
        }
        val responseBody = response.body
        val source = responseBody!!.source()
        // The body is read into the source's own buffer, and clone reads a copy, so the caller
        // still gets the whole unread body.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer
        val mediaType = responseBody.contentType()
        val charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        val endMillis = System.currentTimeMillis()
        // Only a declared length of 0 is skipped. Chunked bodies (-1) are logged if they are plain
        // text, and binary bodies are stored as null.
        val body = if (responseBody.contentLength() != 0L) {
            if (BodyUtils.isPlaintext(buffer)) {
                buffer.clone().readString(charset)
            } else null
        } else {
            null
        }
        val log = HttpLog(
            startMillis,
            logStr,
            endMillis,
            body
        )

        append(log)

        return response
    }

}
