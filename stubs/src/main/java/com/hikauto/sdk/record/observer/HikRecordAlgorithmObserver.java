package com.hikauto.sdk.record.observer;

import com.hikauto.sdk.record.bean.RecordFaceInfo;

/**
 * Stand-in for the device SDK's algorithm observer (stubs/: not the device's code); callers
 * override what they hear.
 */
public class HikRecordAlgorithmObserver {

    public void onFaceRegisterResult(boolean isSuccess, RecordFaceInfo recordFaceInfo) {
    }

    public void onFailure(int code) {
    }
}
