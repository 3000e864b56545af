/*
 * Obtains an OAID from a bound device id service. The first call builds an OpenDeviceIdService
 * helper, stores the context in it and binds once. Later calls read the helper's service, check
 * isSupported, then call getOaid; if the bind failed, or no service is present or support is
 * false, the result is null.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import app.oaid.DeviceIdSupplier;
import app.zui.DeviceIdServiceConnection;
import app.zui.OpenDeviceIdService;
import app.zuiservice.RemoteDeviceIdService;

public final class ZuiDeviceIdSupplier implements DeviceIdSupplier {
    public OpenDeviceIdService openDeviceIdHelper;
    public boolean initialized = false;
    public boolean bound = false;

    @Override
    public final String getDeviceId(Context context) {
        // initialized is set even when bindService returns false, so binding is attempted only
        // once per instance, and a failed bind makes every later call return null.
        if (!initialized) {
            OpenDeviceIdService helper = new OpenDeviceIdService();
            openDeviceIdHelper = helper;
            helper.context = context;
            helper.connection = new DeviceIdServiceConnection(helper);
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            bound = helper.context.bindService(intent, helper.connection, Context.BIND_AUTO_CREATE);
            initialized = true;
        }
        if (bound) {
            boolean support = false;
            try {
                RemoteDeviceIdService service = openDeviceIdHelper.service;
                if (service != null) {
                    support = service.isSupported();
                }
            } catch (RemoteException e) {
            }
            // A RemoteException from isSupported leaves support false. A RemoteException from
            // getOaid is printed and null is returned.
            if (support) {
                if (openDeviceIdHelper.context == null) {
                    throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
                }
                String oaid = null;
                try {
                    RemoteDeviceIdService service = openDeviceIdHelper.service;
                    if (service != null) {
                        oaid = service.getOaid();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return oaid;
            }
        }
        return null;
    }
}
