package app.meizu;

/** One answer of the Meizu id provider. */
public final class MeizuIdResult {
    public String value;
    public long expiresAt;
    public int code;
}
