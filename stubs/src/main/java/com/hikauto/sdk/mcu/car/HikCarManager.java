package com.hikauto.sdk.mcu.car;

import android.content.Context;

/**
 * Stand-in for the device SDK's car manager (stubs/: not the device's code). It holds the ACC
 * state, which a run or a test sets; off until then.
 */
public class HikCarManager {
    private static HikCarManager instance;
    private volatile boolean accState;

    public static synchronized HikCarManager getInstance(Context context) {
        if (instance == null) {
            instance = new HikCarManager();
        }
        return instance;
    }

    public void setAccState(boolean accState) {
        this.accState = accState;
    }

    public boolean carAccStatusQuery() {
        return accState;
    }
}
