package com.lorvavan.chat.model;

import com.lorvavan.chat.utility.DimenUtils;

/**
 * The device's country (SIM or network, else the locale's), read once and kept until refresh
 * reads it again; the user's profile and the store's prices use it.
 */
public final class DeviceInfoCache {
    private static final DeviceInfoCache INSTANCE = new DeviceInfoCache();

    private volatile String deviceCountry;

    private DeviceInfoCache() {
    }

    public static DeviceInfoCache get() {
        return INSTANCE;
    }

    public String getDeviceCountry() {
        if (deviceCountry == null) {
            refresh();
        }
        return deviceCountry;
    }

    public void refresh() {
        deviceCountry = DimenUtils.getCountry();
    }
}
