/*
 * Immutable result of one face registration: a success flag and the FaceInfo. RecorderBusTest
 * expects that FaceInfo's faceID to equal the driver's driverInfo row id.
 */
package com.hikvision.auto.router.base.sdk.recorder.model;

import com.hikvision.auto.router.info.FaceInfo;

public class FaceRegisterS {
    private boolean result;
    private FaceInfo faceInfo;

    public FaceRegisterS(boolean result, FaceInfo faceInfo) {
        this.result = result;
        this.faceInfo = faceInfo;
    }

    public boolean isResult() {
        return result;
    }

    public FaceInfo getFaceInfo() {
        return faceInfo;
    }
}
