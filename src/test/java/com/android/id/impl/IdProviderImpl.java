package com.android.id.impl;

import android.content.Context;

/** Plays the Xiaomi system side that XiaomiDeviceIdSupplier reaches by reflection. */
public class IdProviderImpl {
    public String getOAID(Context context) {
        return "xiaomi-oaid";
    }
}
