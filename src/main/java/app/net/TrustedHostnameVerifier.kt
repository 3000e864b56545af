package app.net

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * 创建一个信任的主机名验证器，仅信任给定的主机
 */
class TrustedHostnameVerifier(private val hosts: Array<String>) : HostnameVerifier {
    // 实现 HostnameVerifier 接口
    override fun verify(hostname: String, session: SSLSession): Boolean = hosts.contains(hostname) && OkHostnameVerifier.verify(hostname, session)
}
