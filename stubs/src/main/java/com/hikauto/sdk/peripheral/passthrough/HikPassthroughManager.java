package com.hikauto.sdk.peripheral.passthrough;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the device SDK's serial passthrough (stubs/: not the device's code). Its ports loop
 * back: the bytes sent come back as that port's response, on the stand-in's own thread, to every
 * attached observer. Port band results are the device's to raise, through getObservers().
 */
public class HikPassthroughManager {
    private static HikPassthroughManager instance;
    private final List<PassthroughObserver> observers = new CopyOnWriteArrayList<>();
    private final ExecutorService device = Executors.newSingleThreadExecutor();

    public static synchronized HikPassthroughManager getInstance(Context context) {
        if (instance == null) {
            instance = new HikPassthroughManager();
        }
        return instance;
    }

    public void attachPassthroughObserver(PassthroughObserver observer) {
        observers.add(observer);
    }

    public List<PassthroughObserver> getObservers() {
        return observers;
    }

    public boolean sendPassthroughMsgData(final String portNum, final byte[] data) {
        device.execute(new Runnable() {
            @Override
            public void run() {
                for (PassthroughObserver observer : observers) {
                    observer.onPassthroughReseponse(portNum, data.clone());
                }
            }
        });
        return true;
    }
}
