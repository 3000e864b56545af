package app.net;

import com.welsalia.asm.logger.AsmLogger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        try {
            AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/TrustAllSSLCertificateUtilKt", "getWithoutVerifyHostnameVerifier$lambda$1", 0);
            // Null arguments are rejected and every other pair goes to the platform default verifier.
            if (hostname == null || session == null) {
                return false;
            }
            // Delegate to the platform's standard hostname check
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        } finally {
            AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/TrustAllSSLCertificateUtilKt", "getWithoutVerifyHostnameVerifier$lambda$1", 1);
        }
    }
}
