/*
 * Gates requests carrying a NEED-LOGIN header. When AhzyConfigHolder reports no login, it answers
 * with a locally built 401 "must login" response with an empty body, and the request is never
 * sent. Otherwise the header is stripped and the request proceeds. Requests without the header
 * pass through unchanged.
 */
package app.net

import android.app.Application
import com.welsalia.common.AhzyConfigHolder
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import org.koin.java.KoinJavaComponent

class AhzyNeedLoginInterceptor : Interceptor {

    /**
     * Resolved lazily, so Koin must be started before the first marked request arrives.
     */
    private val mApp: Application by lazy { KoinJavaComponent.get<Application>(Application::class.java) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        return if (request.header("NEED-LOGIN") != null) {
            if (!AhzyConfigHolder.isLoggedIn(mApp)) {
                Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(401)
                    .body(EMPTY_RESPONSE)
                    .message("must login")
                    .build()
            } else {
                if (request.header("NEED-LOGIN") != null) {
                    // Removes the marker header, so it is never sent to the server.
                    chain.proceed(
                        request
                            .newBuilder()
                            .removeHeader("NEED-LOGIN")
                            .build()
                    )
                } else {
                    chain.proceed(request)
                }
            }
        } else {
            if (request.header("NEED-LOGIN") != null) {
                chain.proceed(
                    request
                        .newBuilder()
                        .removeHeader("NEED-LOGIN")
                        .build()
                )
            } else {
                chain.proceed(request)
            }
        }
    }
}
