package com.hikauto.sdk.system;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the device SDK's system manager (stubs/: not the device's code). It has no phone
 * and no speaker: it logs what it was asked to call or say.
 */
public class HikSystemManager {
    private static final String TAG = "HikSystemManager";
    private static HikSystemManager instance;

    public static synchronized HikSystemManager getInstance(Context context) {
        if (instance == null) {
            instance = new HikSystemManager();
        }
        return instance;
    }

    public void startCall(String phoneNumber, int type) {
        Log.i(TAG, "start call : " + phoneNumber + ", type : " + type);
    }

    public void playTtsInfo(String info) {
        Log.i(TAG, "play tts : " + info);
    }
}
