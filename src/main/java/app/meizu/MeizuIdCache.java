package app.meizu;

/** The last Meizu id read and when it expires. */
public final class MeizuIdCache {
    public String value;
    public long expiresAt;
    public String queryArgument;

    public MeizuIdCache(String queryArgument) {
        this.queryArgument = queryArgument;
    }
}
