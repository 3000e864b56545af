/*
 * Gets the device id by loading a system class by name, creating it with its no-argument
 * constructor and calling its getOAID(Context) method by reflection. Any failure along the way,
 * such as the class not existing on the device, ends in null.
 */
package app.deviceid;

import android.content.Context;

import app.oaid.DeviceIdSupplier;

import java.lang.reflect.Method;

/** Xiaomi and related brands: calls the system's IdProviderImpl.getOAID(Context) by reflection. */
public final class XiaomiDeviceIdSupplier implements DeviceIdSupplier {
    @Override
    public String getDeviceId(Context context) {
        try {
            Class<?> idProvider = Class.forName("com.android.id.impl.IdProviderImpl");
            Object instance = idProvider.getDeclaredConstructor().newInstance();
            Method getOaid = idProvider.getMethod("getOAID", Context.class);
            // A null result from the call passes through as null. A non-String result throws
            // inside the try, so it also ends in null.
            return (String) getOaid.invoke(instance, context);
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }
}
