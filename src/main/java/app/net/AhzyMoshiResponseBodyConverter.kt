/*
 * Turns a Retrofit response body into a decoded value after skipping a leading UTF-8 BOM. In
 * lenient mode the adapter reads the whole document. Otherwise an AhzyCommonResponse envelope is
 * parsed first, and only its data field is decoded, and only when the code is 200. Every other
 * code posts a ResponseExceptionEvent to EventBus and throws. Errors surface as RetrofitException:
 * NETWORK for reader setup and trailing content, SERVER for rejected envelopes, DATA_PARSE for
 * decoding failures. The finally block closes the body on every path.
 */
package app.net

import app.event.ResponseExceptionEvent
import com.welsalia.base.net.CommonResponse
import com.welsalia.base.net.exception.ErrorKind
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.net.AhzyCommonResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import okio.ByteString.Companion.decodeHex
import org.greenrobot.eventbus.EventBus
import retrofit2.Converter

class AhzyMoshiResponseBodyConverter<T>(
    private val adapter: JsonAdapter<T>,
    moshi: Moshi,
    private val lenient: Boolean,
) : Converter<ResponseBody, Any> {
    /**
     * The envelope adapter is used only in non-lenient mode, to parse the envelope and to
     * re-serialize rejected ones for the event.
     */
    private val appResponseAdapter: JsonAdapter<AhzyCommonResponse> = moshi.adapter(AhzyCommonResponse::class.java)

    companion object {
        val UTF8_BOM = "EFBBBF".decodeHex()

        // Returned for a 200 envelope with null data, so convert yields Any? rather than T, and
        // every such call gets this same list instance.
        val placeholder = mutableListOf<Any?>()
    }

    override fun convert(body: ResponseBody): Any? {
        val source = body.source()
        try {
            val reader = try {
                // Cautiously skip the BOM, but only for UTF-8, thank you very much.
                if (source.rangeEquals(0, UTF8_BOM)) {
                    source.skip(UTF8_BOM.size.toLong())
                }
                JsonReader.of(source)
            } catch (e: RuntimeException) {
                if (e is RetrofitException) {
                    throw e
                } else {
                    throw RetrofitException(ErrorKind.NETWORK, cause = e)
                }
            }
            val value = try {
                if (lenient) {
                    adapter.fromJson(reader)
                } else {
                    val response = appResponseAdapter.fromJson(reader)
                    // A null envelope, such as a literal JSON null, posts no event, because the
                    // also block is skipped.
                    if (response == null || response.code == null || response.code != 200) {
                        response?.also {
                            EventBus.getDefault().post(ResponseExceptionEvent(appResponseAdapter.toJson(it)))
                        }

                        // For example, code 401 with msg "denied" throws with
                        // CommonResponse("401", null, "denied", null). A null envelope or a null
                        // msg falls through to the fixed "404"/"error" info.
                        response?.takeIf { it.code != null && it.msg != null }?.let {
                            val errorInfo = CommonResponse(
                                it.code.toString(),
                                null,
                                it.msg!!,
                                null
                            )
                            throw RetrofitException(errorKind = ErrorKind.SERVER, errorInfo = errorInfo)
                        } ?: CommonResponse(
                            "404",
                            null,
                            "error",
                            null
                        ).let { errorInfo ->
                            throw RetrofitException(errorKind = ErrorKind.SERVER, errorInfo = errorInfo)
                        }

                    } else {
                        if (response.data == null) {
                            // This early return skips the trailing-content check, but the finally
                            // block still closes the body.
                            return placeholder
                        }
                        // The envelope has already consumed the reader, so data is converted from
                        // its parsed value tree rather than re-read.
                        adapter.fromJsonValue(response.data)
                    }
                }
            } catch (e: RuntimeException) {
                // This also catches the SERVER exceptions thrown above and rethrows them
                // unchanged, so they are not relabelled DATA_PARSE.
                if (e is RetrofitException) {
                    throw e
                } else {
                    throw RetrofitException(ErrorKind.DATA_PARSE, cause = e)
                }
            }

            try {
                // Two concatenated documents such as {"a":1}{"b":2} leave tokens here and are
                // reported as NETWORK errors.
                if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                    throw JsonDataException("JSON document was not fully consumed.")
                }
            } catch (e: Exception) {
                if (e is RetrofitException) {
                    throw e
                } else {
                    throw RetrofitException(ErrorKind.NETWORK, cause = e)
                }
            }

            return value
        } finally {
            body.close()
        }
    }
}
