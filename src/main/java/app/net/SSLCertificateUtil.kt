/*
 * Builds TLS socket factories that hand certificate checks to PlatformTrustManager.
 */
package app.net

import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * A getter, so each read creates a new instance.
 */
val trustManager: PlatformTrustManager get() = PlatformTrustManager()

val trustSSLSocketFactory: SSLSocketFactory
    get() {
        // Runs on every read; setup failures are rethrown as RuntimeException.
        return try {
            SSLContext
                .getInstance("SSL")
                .apply {
                    init(null, arrayOf<X509TrustManager>(trustManager), SecureRandom())
                }.socketFactory
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
