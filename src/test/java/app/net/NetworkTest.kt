/*
 * Runs the app's network stack end to end under Robolectric: the Koin-provided AhzyApi and
 * ApiService, the client from CommonRetrofitServiceProvider, AuditAdRequester, CacheFetchSuspend,
 * and HttpFileLogInterceptor with its log page, all against a fresh ApiServer. Before each test
 * the server is started, Url is pointed at its port, and the shared Authorization header is
 * cleared so no token carries over from another test. Assertions read the server's recorded
 * requests to see what actually left the client.
 */
package app.net

import android.app.Application
import android.widget.TextView
import app.prefs.SharedPrefsHelper
import com.mellavel.id.AppTestSupport
import com.mellavel.id.R
import com.welsalia.base.coroutine.cache.CacheFetchSuspend
import com.welsalia.common.auditad.AuditAdRequester
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer

/** The network jobs through the real providers and Koin, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private lateinit var server: ApiServer
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved from Koin on each access rather than held in a field.
     */
    private val api: AhzyApi get() = KoinJavaComponent.get(AhzyApi::class.java)

    @Before
    fun startServer() {
        server = ApiServer()
        AppTestSupport.pointAt(server.port)
        AhzyNetConfig.COMMON_HEADERS["Authorization"] = null
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun mainApiReadsGoodsFromTheServer() = runBlocking {
        val goods = api.getGoodList("TEST_APP_ID", "BUY_DURATION", null)
        // The prices come from the server's data, in list order.
        assertEquals(listOf(19.9, 68.0), goods.map { it.realPrice })
    }

    @Test
    fun needLoginAnswersLocallyUntilLoggedInAndHeadersFollowTheToken() {
        // The raw OkHttpClient behind the provider's Retrofit, so plain requests pass through all
        // of its interceptors.
        val client = CommonRetrofitServiceProvider().genRetrofitClient().callFactory() as OkHttpClient
        val request = Request.Builder().url("${server.url}api/params").header("NEED-LOGIN", "1").build()
        // With no logged-in user, a request marked NEED-LOGIN is answered on the client with 401
        // "must login" and never sent.
        client.newCall(request).execute().use { assertEquals(401 to "must login", it.code to it.message) }
        assertTrue(server.requests.isEmpty())

        SharedPrefsHelper.setUser(app, User(nickName = "n"), AuthTokenInfo("tok"))
        // Both the saved user and the common header are set; the header value is what the request
        // is expected to carry.
        AhzyNetConfig.COMMON_HEADERS["Authorization"] = "tok"
        client.newCall(request).execute().use { assertEquals(200, it.code) }
        val headers = server.requests.single().headers
        // The NEED-LOGIN marker is stripped before the request leaves, while the token is added.
        assertNull(headers["Need-login"])
        assertEquals("tok", headers["Authorization"])
    }

    @Test
    fun simpleRequestApiFetchesSubmitsAndPosts() = runBlocking {
        val simple = KoinJavaComponent.get<ApiService>(ApiService::class.java)
        // An absolute URL with query and header maps; the check expects the reply to hold only the
        // SINGLE_USE price.
        val fetched = simple.fetchUrl("${server.url}api/goods", mapOf("type" to "SINGLE_USE", "appId" to "TEST_APP_ID"), mapOf("X-Trace" to "t1"))
        assertTrue(fetched.body()!!.string().let { it.contains("6.99") && !it.contains("3.99") })
        assertEquals("t1", server.requests.last().headers["X-trace"])
        simple.submitForm("api/feedback", mapOf("content" to "好用"), emptyMap())
        simple.postBody("api/event", "{\"e\":1}".toRequestBody("application/json".toMediaType()), emptyMap())
        // The form field is URL-encoded from its UTF-8 bytes, while the JSON body is sent exactly
        // as given.
        assertEquals(listOf("content=%E5%A5%BD%E7%94%A8", "{\"e\":1}"), server.requests.takeLast(2).map { it.body })
    }

    @Test
    fun auditAdKeepsTheLastMaterialWhenARequestFails() = runBlocking {
        val requester = AuditAdRequester()
        requester.requestAuditAd()
        assertEquals("证件照冲印", requester.auditAdMaterial!!.title)
        server.close()
        // With the server closed, the request fails and the failure propagates to the caller.
        assertTrue(runCatching { requester.requestAuditAd() }.isFailure)
        // The failed request leaves the earlier material in place.
        assertEquals("证件照冲印", requester.auditAdMaterial!!.title)
    }

    @Test
    fun cacheFetchUsesTheCacheOrRequestsAndSaves() = runBlocking {
        val type = GoodInfo::class.java
        val seen = mutableListOf<String>()
        // The key "good" is not cached yet, so the request runs, its first good is saved, and
        // netCallback receives it.
        CacheFetchSuspend("good", type, { api.getGoodList("TEST_APP_ID", "BUY_DURATION", null).first() },
            netCallback = { seen += "net ${it?.name}" }, cacheCallback = { seen += "cache" })
        // The same key is now cached: cacheCallback gets the saved good, and the request block,
        // which would throw, never runs.
        CacheFetchSuspend<GoodInfo>("good", type, { error("no request when cached") },
            netCallback = { seen += "net" }, cacheCallback = { seen += "cache ${it?.name}" })
        // A request that returns null still calls netCallback, passing null.
        CacheFetchSuspend<GoodInfo>("none", type, { null }, netCallback = { seen += "net $it" })
        assertEquals(listOf("net 月度会员", "cache 月度会员", "net null"), seen)
        // Only the first CacheFetchSuspend reached the server.
        assertEquals(1, server.requests.size)
    }

    @Test
    fun httpLogPageShowsTheRecordsAndClearsThem() {
        val client = OkHttpClient.Builder().addInterceptor(HttpFileLogInterceptor()).build()
        // The log file outlives a single test, so it is emptied first.
        HttpFileLogInterceptor.logFile.writeText("")
        client.newCall(Request.Builder().url("${server.url}api/params").build()).execute().close()
        // HTTP_LOG_LEVEL NONE keeps this call out of the log; the apk download below is expected
        // to be left out too.
        client.newCall(Request.Builder().url("${server.url}api/switches").header("HTTP_LOG_LEVEL", "NONE").build()).execute().close()
        client.newCall(Request.Builder().url("${server.url}download/app-release.apk").build()).execute().close()

        val activity = Robolectric.buildActivity(HttpLogActivity::class.java).setup().get()
        val log = activity.findViewById<TextView>(R.id.tvLog)
        assertTrue(log.text.contains("api/params") && log.text.contains("vip_enabled"))
        assertFalse(log.text.contains("api/switches") || log.text.contains("download"))
        // Clearing empties the file, and the page shows its empty-log text.
        activity.findViewById<TextView>(R.id.btnClear).performClick()
        assertEquals("暂无日志", log.text.toString())
        assertEquals("", HttpFileLogInterceptor.logFile.readText())
    }

    @Test
    fun httpLogKeepsTheLast100Records() {
        val client = OkHttpClient.Builder().addInterceptor(HttpFileLogInterceptor()).build()
        HttpFileLogInterceptor.logFile.writeText("")
        // Makes 101 calls with n from 0 to 100; only the newest 100 records remain, so n=0 is
        // dropped.
        repeat(101) { i -> client.newCall(Request.Builder().url("${server.url}api/params?n=$i").build()).execute().close() }
        val text = HttpFileLogInterceptor.logFile.readText()
        // The closing quote after the number makes each match exact, so n=1 does not also match
        // n=10 or n=100.
        assertFalse(text.contains("n=0\""))
        assertTrue(text.contains("n=1\"") && text.contains("n=100\""))
    }
}
