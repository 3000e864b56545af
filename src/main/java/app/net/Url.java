/*
 * Holds the service endpoint settings and asset page paths as public static fields, set once in
 * the static initializer and open to reassignment by any code.
 */
package app.net;

import com.welsalia.asm.logger.AsmLogger;

public final class Url {
    public static String scheme;
    public static String host;
    public static String username;
    public static String password;
    public static int port;
    public static String userUrl;
    public static String privacyUrl;

    static {
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/Url", "<clinit>", 0);
        scheme = "https";
        host = "api.service.example";
        port = 443;
        username = "";
        password = "";
        userUrl = "file:///android_asset/user_agreement.html";
        privacyUrl = "file:///android_asset/privacy_policy.html";
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/Url", "<clinit>", 1);
    }
}
