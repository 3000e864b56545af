package app.zui;

import android.content.Context;
import android.content.ServiceConnection;

import app.zuiservice.RemoteDeviceIdService;

/** Holds the binding to the ZUI device id service. */
public final class OpenDeviceIdService {
    public Context context;
    public ServiceConnection connection;
    /** Set while the service is connected, null otherwise. */
    public volatile RemoteDeviceIdService service;
}
