package app.deviceid;

import android.content.Context;

import app.oaid.DeviceIdSupplier;

/** Oppo/OnePlus/realme: reads the OAID from the HeyTap open id content provider. */
public final class OppoDeviceIdSupplier implements DeviceIdSupplier {
    @Override
    public String getDeviceId(Context context) {
        return ProviderIdReader.read(context, "content://com.heytap.openid.provider/oaid");
    }
}
