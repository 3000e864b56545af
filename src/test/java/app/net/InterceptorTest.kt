package app.net

import app.event.ResponseExceptionEvent
import app.prefs.SharedPrefsHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.security.cert.X509Certificate
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession

@RunWith(RobolectricTestRunner::class)
class InterceptorTest {

    @Test
    fun failsOverAlongTheDomainsOnlyFromTheFirstOne() {
        val web = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        val client = OkHttpClient.Builder().addInterceptor(AhzyMultipleDomainInterceptor(arrayOf("127.0.0.1", "localhost"))).build()
        // The first domain answers 500, so the interceptor retries the same path on the next
        // domain, which answers ok.
        web.enqueue(MockResponse().setResponseCode(500))
        web.enqueue(MockResponse().setBody("ok"))
        client.newCall(Request.Builder().url("http://127.0.0.1:${web.port}/a").build()).execute().use { assertEquals("ok", it.body!!.string()) }
        web.takeRequest()
        // The first recorded request was the failed one; the second went out under the second
        // domain.
        assertEquals("localhost:${web.port}", web.takeRequest().getHeader("Host"))

        // A call that starts on the second domain is not retried, so its 500 reaches the caller
        // and the count is 2 from the first call plus 1.
        web.enqueue(MockResponse().setResponseCode(500))
        client.newCall(Request.Builder().url("http://localhost:${web.port}/a").build()).execute().use { assertEquals(500, it.code) }
        assertEquals(3, web.requestCount)
        web.shutdown()
    }

    @Test
    fun aConcurrentCallToAnotherHostLeavesTheFailoverOfAPrimaryCall() {
        val web = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        val (primaryArrived, otherArrived) = CountDownLatch(1) to CountDownLatch(1)
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path == "/other" -> MockResponse().setBody("other").also { otherArrived.countDown() }
                // The first domain's 500 is held until the other call arrives (at most 5 s), so
                // that call runs while the primary call sits between its failure and its retry.
                request.getHeader("Host")!!.startsWith("127.0.0.1") -> MockResponse().setResponseCode(500).also { primaryArrived.countDown(); otherArrived.await(5, TimeUnit.SECONDS) }
                else -> MockResponse().setBody("ok")
            }
        }
        val client = OkHttpClient.Builder().addInterceptor(AhzyMultipleDomainInterceptor(arrayOf("127.0.0.1", "localhost"))).build()
        val primary = CompletableFuture.supplyAsync {
            client.newCall(Request.Builder().url("http://127.0.0.1:${web.port}/a").build()).execute().use { it.body!!.string() }
        }
        // Waits until the primary call has reached the server before firing the call to the other
        // host.
        primaryArrived.await(5, TimeUnit.SECONDS)
        client.newCall(Request.Builder().url("http://localhost:${web.port}/other").build()).execute().close()
        // The primary call must still retry on localhost and get ok despite the concurrent call.
        assertEquals("ok", primary.get(10, TimeUnit.SECONDS))
        web.shutdown()
    }

    /** A TLS session whose peer presents a certificate issued for [name]. */
    private fun sessionFor(name: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSLSession::class.java)) { _, method, _ ->
        if (method.name == "getPeerCertificates") arrayOf(HeldCertificate.Builder().addSubjectAlternativeName(name).build().certificate) else null
    } as SSLSession

    @Test
    fun tlsChecksGoToThePlatformAndTrustedHostsOnly() {
        // A session from an engine that never shook hands has no peer certificates.
        val session = SSLContext.getDefault().createSSLEngine().session
        val trusted = TrustedHostnameVerifier(arrayOf("api-host1.example"))
        assertTrue(trusted.verify("api-host1.example", sessionFor("api-host1.example")))
        assertFalse(trusted.verify("api-host1.example", sessionFor("other.example")))
        // A host outside the trusted list is refused even when its certificate matches it.
        assertFalse(trusted.verify("other.example", sessionFor("other.example")))
        assertFalse(PlatformHostnameVerifier().verify("api-host1.example", session))
        // Null host and session give false rather than an exception.
        assertFalse(PlatformHostnameVerifier().verify(null, null))
        assertTrue(trustManager.acceptedIssuers.isNotEmpty())
        // An empty certificate chain is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { trustManager.checkServerTrusted(arrayOf<X509Certificate>(), "RSA") }
    }

    @Test
    fun serverTimeOffsetIsKeptAndHttpErrorsBecomeEvents() {
        // Sets server time 60 s ahead; getServerTime then adds the stored offset to the local
        // clock, and the 59_000..60_000 range allows for time passing between the two calls.
        ServerTimeUtil.setServerTime(System.currentTimeMillis() + 60_000)
        assertTrue(ServerTimeUtil.getServerTime() - System.currentTimeMillis() in 59_000..60_000)
        // The offset is also persisted in shared preferences under sp_diff_time.
        val saved = SharedPrefsHelper.getSp(RuntimeEnvironment.getApplication()).getLong("sp_diff_time", 0)
        assertTrue(saved in 59_000..60_000)

        val event = ResponseExceptionEvent.getHttpExceptionEvent(HttpException(Response.error<Any>(500, "bad gateway".toResponseBody())))
        // The event message holds the status code and ends with the error body text.
        assertTrue(event.msg, event.msg.contains("code=500") && event.msg.endsWith("bad gateway"))
    }
}
