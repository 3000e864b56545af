/*
 * genRetrofitClient fixes connect and read timeouts of 15 and 30 seconds and the base URL, and
 * calls the subclass to add interceptors to the OkHttp builder before the client is built, then
 * converter factories to the Retrofit builder.
 */
package service

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Builds a Retrofit client; subclasses add their converters and interceptors.
 */
abstract class BaseServiceProvider {

    companion object {
        /**
         * A shared Moshi instance with Kotlin reflection support, created once when the companion
         * is first used.
         */
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    abstract fun addConverterFactories(builder: Retrofit.Builder)

    abstract fun addInterceptors(builder: OkHttpClient.Builder)

    fun genRetrofitClient(baseUrl: String): Retrofit {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        // Interceptors must be added here, since the client is built on the next line and can't
        // take more afterwards.
        addInterceptors(clientBuilder)
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(clientBuilder.build())
        addConverterFactories(builder)
        // Retrofit rejects a baseUrl that doesn't end in a slash, so build fails for such a URL.
        return builder.build()
    }
}
