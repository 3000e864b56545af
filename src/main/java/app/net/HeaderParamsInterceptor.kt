package app.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds each non-null entry of [headers] as a request header, read at every request.
 */
class HeaderParamsInterceptor(private val headers: Map<String, Any?>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers.forEach { (name, value) -> if (value != null) builder.header(name, value.toString()) }
        return chain.proceed(builder.build())
    }
}
