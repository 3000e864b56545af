package app.meizu;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;

/** Access to the Meizu open id content provider. */
public final class MeizuIdProvider {
    private static final String AUTHORITY = "com.meizu.flyme.openidsdk";
    private static final MeizuIdProvider INSTANCE = new MeizuIdProvider();

    public MeizuIdCache cache = new MeizuIdCache("oaid");
    private Boolean supported;

    private MeizuIdProvider() {
    }

    public static MeizuIdProvider getInstance() {
        return INSTANCE;
    }

    /** True if the provider exists; the answer is kept unless forceQuery asks again. */
    public synchronized boolean isSupported(Context context, boolean forceQuery) {
        if (supported == null || forceQuery) {
            boolean found = false;
            try {
                PackageManager packageManager = context.getPackageManager();
                found = packageManager != null && packageManager.resolveContentProvider(AUTHORITY, 0) != null;
            } catch (Exception e) {
                found = false;
            }
            supported = found;
        }
        return supported;
    }

    /** Forgets the kept answer of isSupported. */
    public synchronized void resetSupport(Context context) {
        supported = null;
    }

    /** Reads the first row's "value", "code" and "expired" columns; missing ones stay empty. */
    public static MeizuIdResult parseResult(Cursor cursor) {
        MeizuIdResult result = new MeizuIdResult();
        if (cursor == null || !cursor.moveToFirst()) {
            return result;
        }
        int index = cursor.getColumnIndex("value");
        if (index >= 0) {
            result.value = cursor.getString(index);
        }
        index = cursor.getColumnIndex("code");
        if (index >= 0) {
            result.code = cursor.getInt(index);
        }
        index = cursor.getColumnIndex("expired");
        if (index >= 0) {
            result.expiresAt = cursor.getLong(index);
        }
        return result;
    }
}
