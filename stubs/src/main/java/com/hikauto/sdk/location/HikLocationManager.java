package com.hikauto.sdk.location;

import android.content.Context;

import com.hikauto.sdk.location.bean.HikGPSInfo;

/**
 * Stand-in for the device SDK's location manager (stubs/: not the device's code). It holds the
 * device's current GPS fix, which a run or a test sets; null until then.
 */
public class HikLocationManager {
    private static HikLocationManager instance;
    private volatile HikGPSInfo currentGpsInfo;

    public static synchronized HikLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new HikLocationManager();
        }
        return instance;
    }

    public void setCurrentGpsInfo(HikGPSInfo gpsInfo) {
        currentGpsInfo = gpsInfo;
    }

    public HikGPSInfo getCurrentGpsInfo() {
        return currentGpsInfo;
    }
}
