package app.deviceid;

import android.content.Context;

import app.oaid.DeviceIdSupplier;

/** Samsung: reads the OAID from the device id service content provider. */
public final class SamsungDeviceIdSupplier implements DeviceIdSupplier {
    @Override
    public String getDeviceId(Context context) {
        return ProviderIdReader.read(context, "content://com.samsung.android.deviceidservice.provider/oaid");
    }
}
