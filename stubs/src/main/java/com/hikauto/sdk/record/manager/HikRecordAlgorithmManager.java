package com.hikauto.sdk.record.manager;

import android.content.Context;

import com.hikauto.sdk.record.bean.RecordFaceInfo;
import com.hikauto.sdk.record.observer.HikRecordAlgorithmObserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the device SDK's algorithm manager (stubs/: not the device's code). It keeps the
 * registered faces by face id and answers on its own thread.
 */
public class HikRecordAlgorithmManager {
    private static HikRecordAlgorithmManager instance;
    private final Map<Integer, RecordFaceInfo> faces = new ConcurrentHashMap<>();
    private final ExecutorService device = Executors.newSingleThreadExecutor();

    public static synchronized HikRecordAlgorithmManager getInstance(Context context) {
        if (instance == null) {
            instance = new HikRecordAlgorithmManager();
        }
        return instance;
    }

    public void faceRegister(final RecordFaceInfo recordFaceInfo, final HikRecordAlgorithmObserver observer) {
        device.execute(new Runnable() {
            @Override
            public void run() {
                faces.put(recordFaceInfo.getFaceID(), recordFaceInfo);
                observer.onFaceRegisterResult(true, recordFaceInfo);
            }
        });
    }
}
