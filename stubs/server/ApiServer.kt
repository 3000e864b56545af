// Stand-in for the app's HTTP API server (the maker's server can't be had): a small server on 127.0.0.1
// that answers from its own data file (data.json beside it) in the {code, msg, data} envelope, filters goods
// by what the request asks, compares the client's version with the latest one, serves the apk file with its
// length, and records every request it gets (with what was posted).
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class ApiServer(private val dataFile: File = File("stubs/server/data.json")) : Closeable {

    class Request(val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: String)

    private val json = Moshi.Builder().build().adapter<Any>(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    private val data = json.fromJson(dataFile.readText()) as Map<String, Any?>
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val requests = CopyOnWriteArrayList<Request>()
    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val headers = exchange.requestHeaders.mapValues { it.value.joinToString(",") }
        requests += Request(path, query, headers, body)

        if (exchange.requestMethod == "GET" && path.startsWith("/download/")) {
            val file = File(dataFile.parentFile, path.removePrefix("/download/"))
            if (!file.isFile) return send(exchange, 404, "text/plain", "not found".toByteArray())
            return send(exchange, 200, "application/octet-stream", file.readBytes())
        }
        when {
            exchange.requestMethod == "POST" && path.startsWith("/api/") -> reply(exchange, 200, "ok", null)
            exchange.requestMethod != "GET" -> reply(exchange, 405, "method not allowed", null)
            path == "/api/goods" -> goods(exchange, query)
            path == "/api/version" -> version(exchange, query)
            path == "/api/audit-ad" -> reply(exchange, 200, "ok", data["auditAd"])
            path == "/api/switches" -> reply(exchange, 200, "ok", data["switches"])
            path == "/api/params" -> reply(exchange, 200, "ok", data["params"])
            else -> reply(exchange, 404, "not found: $path", null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun goods(exchange: HttpExchange, query: Map<String, String>) {
        val type = query["type"] ?: return reply(exchange, 400, "type is required", null)
        val goods = (data["goods"] as List<Map<String, Any?>>).filter { good ->
            // No appId lists every app's goods; no group lists the goods outside any group.
            good["type"] == type && (query["appId"] == null || good["appId"] == query["appId"]) && good["group"] == query["group"]
        }
        reply(exchange, 200, "ok", goods)
    }

    @Suppress("UNCHECKED_CAST")
    private fun version(exchange: HttpExchange, query: Map<String, String>) {
        val client = query["versionCode"]?.toIntOrNull() ?: return reply(exchange, 400, "versionCode is required", null)
        val latest = data["version"] as Map<String, Any?>
        val latestCode = (latest["versionCode"] as Number).toInt()
        val apk = latest["apkFile"] as String?
        reply(exchange, 200, "ok", latest - "apkFile" + mapOf(
            "needUpdate" to (latestCode > client),
            "downloadUrl" to apk?.let { "${url}download/$it" },
        ))
    }

    private fun reply(exchange: HttpExchange, code: Int, msg: String, value: Any?) {
        val envelope = mapOf("code" to code, "msg" to msg, "data" to value)
        val text = json.serializeNulls().toJson(envelope)
        send(exchange, 200, "application/json; charset=utf-8", text.toByteArray())
    }

    private fun send(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() {
        http.stop(0)
    }
}
