/*
 * Reads a device id that the system keeps in its global settings under one key. It returns null
 * when the value is missing or empty, or when the read throws.
 */
package app.deviceid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import app.oaid.DeviceIdSupplier;

/** Huawei/Honor: reads the OAID the system keeps in Settings.Global "pps_oaid". */
public final class HuaweiDeviceIdSupplier implements DeviceIdSupplier {
    @Override
    public String getDeviceId(Context context) {
        try {
            String oaid = Settings.Global.getString(context.getContentResolver(), "pps_oaid");
            if (!TextUtils.isEmpty(oaid)) {
                return oaid;
            }
        } catch (Exception e) {
            // The exception is swallowed here, and control falls through to the null return.
            e.getMessage();
        }
        // A single null return covers every failure, so callers cannot tell a missing id from an
        // error.
        return null;
    }
}
