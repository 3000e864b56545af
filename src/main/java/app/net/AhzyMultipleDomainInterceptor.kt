/*
 * Fails over to alternate hosts, but only when the request's original host equals the first entry
 * of mDomainList. On a thrown exception or a non-2xx response, doRequest rewrites the URL to the
 * next entry and recurses, closing the previous response first. The last attempt's response is
 * returned whatever its status. If that attempt threw, an IOException is raised.
 */
package app.net

import log.LogHelper
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AhzyMultipleDomainInterceptor(
    private val mDomainList: Array<String>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 是否匹配主域名
        // Set once per call from the original host, and kept for every retry.
        val primaryDomainMatched = isAhzyPrimaryDomain(request.url.host)
        return doRequest(chain, request, primaryDomainMatched)
    }

    private fun isAhzyPrimaryDomain(host: String): Boolean {
        // With an empty list, firstOrNull is null, so no host matches and failover never happens.
        return mDomainList.firstOrNull() == host
    }

    private fun doRequest(chain: Interceptor.Chain, request: Request, primaryDomainMatched: Boolean, domainPosition: Int = 0, response: Response? = null): Response {
        LogHelper.info("doRequest, url: ${request.url}")

        return runCatching {
            // Closes the previous attempt's response before the next proceed.
            response?.close()
            // Exceptions become null, so a thrown call counts as a failure just like a non-2xx
            // response.
            val tempResponse = runCatching { chain.proceed(request) }.onFailure { LogHelper.error(it) }.getOrNull()

            // With three domains, attempts run at positions 0, 1 and 2. At position 2 the check 2
            // < 2 fails, and that response is returned.
            if (
                primaryDomainMatched &&
                (tempResponse == null || !tempResponse.isSuccessful) &&
                domainPosition < mDomainList.size - 1
            ) {
                doRequest(chain, switchServer(request, domainPosition + 1, domainPosition), primaryDomainMatched, domainPosition + 1, tempResponse)
            } else {
                tempResponse
            }
        }.getOrNull() ?: throw IOException()
    }

    /**
     * 切换目标服务器地址
     */
    private fun switchServer(request: Request, newPosition: Int, oldPosition: Int): Request {
        return request.newBuilder().apply {
            val oldUrl = request.url.toString()
            this.url(
                if (newPosition < mDomainList.size && oldPosition < mDomainList.size) {
                    // String replace swaps every occurrence of the old host text in the full URL,
                    // including any in the path or query.
                    oldUrl.replace(mDomainList[oldPosition], mDomainList[newPosition])
                } else {
                    oldUrl
                }
            )
        }.build()
    }
}
