/*
 * Builds a copy of each outgoing request with the extra headers and sends that copy down the chain
 * instead of the original.
 */
package interceptor

import android.app.Application
import android.os.Build
import com.welsalia.common.AhzyConfigHolder
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.java.KoinJavaComponent

/**
 * Adds the app's common request headers: package, version, channel and device.
 */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The Application is fetched from Koin on every request, so Koin must be started before
        // the first call.
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        // header replaces any existing value with the same name; device joins brand and model with
        // a space, so brand acme and model X1 give acme X1.
        val request = chain.request().newBuilder()
            .header("packageName", app.packageName)
            .header("versionName", AhzyConfigHolder.getVersionName(app))
            .header("channel", AhzyConfigHolder.getChannel(app))
            .header("device", "${Build.BRAND} ${Build.MODEL}")
            .build()
        return chain.proceed(request)
    }
}
