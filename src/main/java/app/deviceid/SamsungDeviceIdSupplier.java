package app.deviceid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.oaid.DeviceIdSupplier;

/** Samsung: reads the OAID from the device id service content provider. */
public final class SamsungDeviceIdSupplier implements DeviceIdSupplier {
    @Override
    public String getDeviceId(Context context) {
        String oaid = null;
        Uri uri = Uri.parse("content://com.samsung.android.deviceidservice.provider/oaid");
        Cursor cursor = null;
        try {
            // query returns null when no such provider exists; the method then returns null.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("value");
                if (index >= 0) {
                    oaid = cursor.getString(index);
                }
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
