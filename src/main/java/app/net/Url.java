package app.net;

import com.welsalia.asm.logger.AsmLogger;

public final class Url {
    public static String scheme;
    public static String host;
    public static String username;
    public static String password;
    /**
     * These are mutable static defaults. Port 443 is the usual port for the https scheme set
     * above.
     */
    public static int port;

    static {
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/Url", "<clinit>", 0);
        scheme = "https";
        host = "api.service.example";
        port = 443;
        username = "";
        password = "";
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/Url", "<clinit>", 1);
    }
}
