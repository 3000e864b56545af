/*
 * Builds the Retrofit and OkHttp setup for the main API on top of BaseServiceProvider. The base
 * class calls back into addConverterFactories and addInterceptors to register a Moshi converter,
 * TLS settings and an ordered interceptor chain. The base URL comes from Url's scheme, host and
 * port, and getMainApi calls genRetrofitClient on every call before creating an AhzyApi.
 * Subclasses can override two open flags to leave out the multi-domain and file-log interceptors.
 */
package app.net

import android.app.Application
import com.welsalia.base.net.interceptor.HttpLoggingInterceptor
import com.welsalia.common.AhzyConfigHolder
import com.welsalia.common.IParamsProvider
import com.welsalia.common.net.AhzyApi
import interceptor.CommonInterceptor
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import service.BaseServiceProvider

open class CommonRetrofitServiceProvider : BaseServiceProvider() {

    override fun addConverterFactories(builder: Retrofit.Builder) {

        // moshi
        builder.addConverterFactory(
            MoshiConverterFactory(
                BaseServiceProvider.moshi
            )
        )
    }

    override fun addInterceptors(builder: OkHttpClient.Builder) {

        // ssl
        if (Url.scheme == "https") {
            // This host list must match the one passed to AhzyMultipleDomainInterceptor below,
            // since both depend on the same flag; otherwise only Url.host is accepted.
            if (isNeedAhzyMultipleDomainInterceptor()) {
                builder.hostnameVerifier(TrustedHostnameVerifier(arrayOf("api-host1.example", "api-host2.example")))
            } else {
                builder.hostnameVerifier(TrustedHostnameVerifier(arrayOf(Url.host)))
            }
            builder.sslSocketFactory(trustSSLSocketFactory, trustManager)
        }

        // OkHttp runs application interceptors in the order they are added, so the login check
        // sees each request before CommonInterceptor and the header interceptor do.
        builder.addInterceptor(AhzyNeedLoginInterceptor())

        // 其他配置
        builder.addInterceptor(CommonInterceptor())

        builder.addInterceptor(HeaderParamsInterceptor(AhzyNetConfig.COMMON_HEADERS))

        if (isNeedAhzyMultipleDomainInterceptor()) {
            // 多域名
            builder.addInterceptor(AhzyMultipleDomainInterceptor(arrayOf("api-host1.example", "api-host2.example")))
        }

        val application: Application = KoinJavaComponent.get<Application>(Application::class.java)
        (application as IParamsProvider).isDebug()
        // The file log needs both the overridable flag and a version name of exactly "test".
        if (isNeedAhzyFileLogInterceptor()) {
            if (AhzyConfigHolder.getVersionName(application) == "test") {
                builder.addInterceptor(HttpFileLogInterceptor())
            }
        }

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(httpLoggingInterceptor)
    }

    open fun getAhzyBaseUrl(): String {
        return "${Url.scheme}://${Url.host}:${Url.port}/"
    }

    fun genRetrofitClient(): Retrofit {
        return genRetrofitClient(getAhzyBaseUrl())
    }

    fun getMainApi(): AhzyApi {
        return genRetrofitClient().create(AhzyApi::class.java)
    }

    open fun isNeedAhzyMultipleDomainInterceptor(): Boolean {
        return true
    }

    open fun isNeedAhzyFileLogInterceptor(): Boolean {
        return true
    }

}
