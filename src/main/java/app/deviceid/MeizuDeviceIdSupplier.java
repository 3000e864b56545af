/*
 * Fetches an OAID from a system content provider, going through MeizuIdProvider and the
 * MeizuIdCache it holds. First it resolves the current Application by reflection and checks
 * support. It then returns a cached value while that value has not expired, and otherwise queries
 * the provider and writes the new value and expiry back into the shared cache. invoke and
 * construct serve the callback and Gson interfaces.
 */
package app.deviceid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.callback.OaidCallback;
import app.meizu.MeizuIdCache;
import app.meizu.MeizuIdProvider;
import app.meizu.MeizuIdResult;
import app.oaid.DeviceIdSupplier;
import app.reflect.ReflectionCache;

import com.google.gson.internal.ObjectConstructor;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * invoke checks numeric arguments; construct supplies a sorted map.
 */
public final class MeizuDeviceIdSupplier implements DeviceIdSupplier, OaidCallback, ObjectConstructor<Object> {
    @Override
    public Object construct() {
        return new TreeMap<String, String>();
    }

    /**
     * Returns TRUE only when the first element's string form parses as a double. For example
     * {"3.5"} gives TRUE, while {"abc"}, {null} (which becomes "null"), an empty array or a null
     * array give FALSE.
     */
    @Override
    public Object invoke(JSONObject jsonObject, Object[] array) {
        if (array != null) {
            try {
                if (array.length > 0) {
                    Double.parseDouble(String.valueOf(array[0]));
                    return Boolean.TRUE;
                }
            } catch (NumberFormatException e) {

                return Boolean.FALSE;
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public String getDeviceId(Context context) {
        Context currentApplication;
        try {
            // The reflective Method is stored in a static on ReflectionCache, so the lookup runs
            // once and later calls reuse it. Any failure leaves currentApplication null and the
            // method returns null.
            if (ReflectionCache.currentApplicationMethod == null) {
                (ReflectionCache.currentApplicationMethod = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")).setAccessible(true);
            }
            currentApplication = (Context) ReflectionCache.currentApplicationMethod.invoke(null);
        } catch (Exception ex) {
            ex.toString();
            currentApplication = null;
        }

        //如果未找到Application实例，或者不支持OpenSDK，直接返回null
        if (currentApplication != null && MeizuIdProvider.getInstance().isSupported(currentApplication, false)) {
            MeizuIdProvider idProvider = MeizuIdProvider.getInstance();
            context = context.getApplicationContext();
            // A null cache ends the lookup with null even though support was confirmed; otherwise
            // a value whose expiresAt lies in the future is returned without a provider query.
            if (idProvider.cache == null) {
                return null;
            }
            //如果已存在未过期的缓存，直接使用
            if (idProvider.cache.expiresAt > System.currentTimeMillis()) {
                return idProvider.cache.value;
            }
            if (idProvider.isSupported(context, true)) {
                MeizuIdCache idCache = idProvider.cache;
                Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                Cursor cursor = null;
                String oaid = null;
                try {
                    // The cached queryArgument is passed as the only selection argument. The
                    // parsed value and expiry overwrite the shared cache even when the result code
                    // signals failure.
                    cursor = context.getContentResolver().query(uri, null, null, new String[]{idCache.queryArgument}, null);
                    if (cursor != null) {
                        MeizuIdResult idResult = MeizuIdProvider.parseResult(cursor);
                        oaid = idResult.value;
                        idCache.value = oaid;
                        idCache.expiresAt = idResult.expiresAt;
                        // Any result code other than 1000 clears the provider's support state and
                        // checks support again. The value just read is still returned.
                        if (idResult.code != 1000) {
                            idProvider.resetSupport(context);
                            if (!idProvider.isSupported(context, false)) {
                                boolean forceQuerySupport = idProvider.isSupported(context, true);
                                "not support, forceQuery isSupported: ".concat(String.valueOf(forceQuerySupport));
                            }
                        }
                    } else if (idProvider.isSupported(context, false)) {
                        boolean forceQuerySupport = idProvider.isSupported(context, true);
                        "forceQuery isSupported : ".concat(String.valueOf(forceQuerySupport));
                    }
                } catch (Exception e) {
                    e.getMessage();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return oaid;
            }
        }
        return null;
    }
}
