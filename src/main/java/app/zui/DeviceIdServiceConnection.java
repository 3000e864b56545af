/*
 * Bridges the platform's bind-service callbacks to an OpenDeviceIdService. Connecting wraps the
 * binder and stores the wrapper in the helper's volatile field, and disconnecting clears that
 * field. Readers of the field therefore see null whenever the service is gone.
 */
package app.zui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.zuiservice.RemoteDeviceIdService;

/** Keeps the helper's service in step with the ZUI service connection. */
public final class DeviceIdServiceConnection implements ServiceConnection {
    private final OpenDeviceIdService helper;

    public DeviceIdServiceConnection(OpenDeviceIdService helper) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Each connect builds a new wrapper and replaces any earlier one.
        helper.service = new RemoteDeviceIdService(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.service = null;
    }
}
