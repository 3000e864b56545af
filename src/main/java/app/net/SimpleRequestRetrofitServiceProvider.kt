/*
 * A lighter client setup with no added converters, the platform hostname verifier,
 * CommonInterceptor, the file log only for the "test" version name, and a logging interceptor set
 * to NONE.
 */
package app.net

import android.app.Application
import com.welsalia.base.net.interceptor.HttpLoggingInterceptor
import com.welsalia.common.AhzyConfigHolder
import com.welsalia.common.IParamsProvider
import interceptor.CommonInterceptor
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import service.BaseServiceProvider

class SimpleRequestRetrofitServiceProvider : BaseServiceProvider() {

    /**
     * Each read of this property calls genRetrofitClient again with the base URL built from Url.
     */
    val simpleRequestApi: ApiService
        get() = genRetrofitClient("${Url.scheme}://${Url.host}:${Url.port}/").create(ApiService::class.java)

    /**
     * With no factories added, ApiService can only use types that Retrofit's built-in converters
     * handle, such as ResponseBody.
     */
    override fun addConverterFactories(builder: Retrofit.Builder) {

    }

    override fun addInterceptors(builder: OkHttpClient.Builder) {

        // ssl
        builder.hostnameVerifier(PlatformHostnameVerifier())
        builder.sslSocketFactory(trustSSLSocketFactory, trustManager)

        // 其他配置
        builder.addInterceptor(CommonInterceptor())

        val application: Application = KoinJavaComponent.get<Application>(Application::class.java)
        (application as IParamsProvider).isDebug()
        // Unlike the common provider, no overridable flag is checked here, so only the version
        // name decides whether the file log is added.
        if (AhzyConfigHolder.getVersionName(application) == "test") {
            builder.addInterceptor(HttpFileLogInterceptor())
        }

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        (KoinJavaComponent.inject<Application>(Application::class.java).value as IParamsProvider).isDebug()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(httpLoggingInterceptor)
    }

}
