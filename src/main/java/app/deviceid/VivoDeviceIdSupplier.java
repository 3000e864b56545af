package app.deviceid;

import android.content.Context;

import app.oaid.DeviceIdSupplier;

/** Vivo: reads the OAID from the system id content provider. */
public final class VivoDeviceIdSupplier implements DeviceIdSupplier {
    @Override
    public String getDeviceId(Context context) {
        return ProviderIdReader.read(context, "content://com.vivo.vms.IdProvider/IdentifierId/OAID");
    }
}
