package app.oaid;

import android.content.Context;

/** Supplies a device id (OAID) from one vendor's service, or null. */
public interface DeviceIdSupplier {
    String getDeviceId(Context context);
}
