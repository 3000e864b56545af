package app.net

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Every check is delegated to the platform's default X509 trust manager.
 */
class TrustAllTrustManager : X509TrustManager {
    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system default trust anchors.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(array: Array<X509Certificate>?, s: String?) {
        platformTrustManager.checkClientTrusted(array, s)
    }

    override fun checkServerTrusted(array: Array<X509Certificate>?, s: String?) {
        // 交由系统默认的信任管理器校验
        platformTrustManager.checkServerTrusted(array, s)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrustManager.acceptedIssuers
}
