/*
 * Checks how the response converter made by MoshiConverterFactory unwraps the code/msg/data
 * envelope, by serving hand-written bodies from a MockWebServer to a Retrofit interface built on
 * it. A successful envelope yields its data, a null data for a list yields the shared placeholder,
 * and a @LenientJson method decodes the whole body. A non-success code becomes a SERVER
 * RetrofitException and posts a ResponseExceptionEvent, which the on subscriber collects only
 * while a test has registered it. Undecodable data gives DATA_PARSE, while trailing text after the
 * JSON gives NETWORK.
 */
package app.net

import app.event.ResponseExceptionEvent
import com.welsalia.base.net.convert.LenientJson
import com.welsalia.base.net.exception.ErrorKind
import com.welsalia.base.net.exception.RetrofitException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.http.GET
import service.BaseServiceProvider

/** The envelope rules of MoshiConverterFactory / AhzyMoshiResponseBodyConverter, on replies the server never gives. */
@RunWith(RobolectricTestRunner::class)
class ConverterTest {
    data class Item(val name: String)

    interface Api {
        @GET("item")
        suspend fun item(): Item

        @GET("items")
        suspend fun items(): List<Item>

        @LenientJson
        @GET("item")
        suspend fun lenientItem(): Item
    }

    private val web = MockWebServer()
    /**
     * Only the envelope converter is installed, so every suspend method of Api goes through it.
     */
    private val api = Retrofit.Builder().baseUrl(web.url("/"))
        .addConverterFactory(MoshiConverterFactory(BaseServiceProvider.moshi)).build().create(Api::class.java)
    private val events = mutableListOf<String>()

    @Subscribe
    fun on(event: ResponseExceptionEvent) {
        events += event.msg
    }

    @After
    fun stop() = web.shutdown()

    private fun reply(body: String) = web.enqueue(MockResponse().setBody(body))

    /**
     * Runs call and returns the RetrofitException it throws; any other exception propagates and
     * fails the test.
     */
    private fun failure(call: suspend () -> Any?): RetrofitException = runBlocking {
        try {
            call()
            // AssertionError is not a RetrofitException, so it escapes the catch when the call
            // succeeds.
            throw AssertionError("no exception")
        } catch (e: RetrofitException) {
            e
        }
    }

    @Test
    fun successDataAndLenientBodyAreDecoded() = runBlocking {
        reply("""{"code":200,"msg":"ok","data":{"name":"a"}}""")
        assertEquals(Item("a"), api.item())
        reply("""{"code":200,"msg":"ok","data":null}""")
        // A null data for a list type comes back as the converter's shared placeholder instance,
        // not as null.
        assertSame(AhzyMoshiResponseBodyConverter.placeholder, api.items())
        // The body starts with the UTF-8 byte order mark and has no msg; both must be tolerated.
        web.enqueue(MockResponse().setBody(Buffer().write(byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())).writeUtf8("""{"code":200,"data":[{"name":"b"}]}""")))
        assertEquals(listOf(Item("b")), api.items())
        // A bare object with no envelope, which only the @LenientJson method accepts.
        reply("""{"name":"whole"}""")
        assertEquals(Item("whole"), api.lenientItem())
    }

    @Test
    fun serverCodesBecomeServerErrorsAfterAnEvent() {
        EventBus.getDefault().register(this)
        reply("""{"code":500,"msg":"boom"}""")
        val withMsg = failure { api.item() }
        assertEquals(ErrorKind.SERVER, withMsg.errorKind)
        assertEquals("500" to "boom", withMsg.errorInfo!!.code to withMsg.errorInfo!!.msg)
        // Exactly one event was posted, and its message carries the server's msg.
        assertTrue(events.single().contains("boom"))
        // A non-success code with no msg field must still give a RetrofitException with errorInfo
        // filled in.
        reply("""{"code":401}""")
        val withoutMsg = failure { api.item() }
        assertEquals("404" to "error", withoutMsg.errorInfo!!.code to withoutMsg.errorInfo!!.msg)
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun badDataIsDataParseAndTrailingContentIsNetwork() {
        reply("""{"code":200,"data":{"name":[1]}}""")
        assertEquals(ErrorKind.DATA_PARSE, failure { api.item() }.errorKind)
        reply("""{"code":200,"data":{"name":"a"}} trailing""")
        assertEquals(ErrorKind.NETWORK, failure { api.item() }.errorKind)
    }
}
