/*
 * Converts between vendor SDK beans and the router's own models with static, field-for-field
 * copies. fileModelChange and posChange turn vendor records into router FileModel and Position
 * objects for the SplitSDKImpl callbacks. faceChange builds a vendor RecordFaceInfo from a router
 * FaceInfo before registration. No method checks for null, so a null argument throws
 * NullPointerException at its first getter.
 */
package com.hikvision.auto.compatiblesdk.impl.split.utils;

import com.hikauto.sdk.location.bean.HikGPSInfo;
import com.hikauto.sdk.record.bean.RecordFaceInfo;
import com.hikauto.sdk.record.bean.RecordFileModelInfo;
import com.hikvision.auto.router.info.FaceInfo;
import com.hikvision.auto.router.info.FileModel;
import com.hikvision.auto.router.info.Position;

public class Utils {


    public static FileModel fileModelChange(RecordFileModelInfo recordFileModelInfo) {
        // The thirteen arguments are positional and must follow the FileModel constructor's
        // parameter order. Swapping two getters of the same type would still compile.
        return new
                FileModel(recordFileModelInfo.getFileType(), recordFileModelInfo.getName(), recordFileModelInfo.getThumbnail(), recordFileModelInfo.getGps(), recordFileModelInfo.getStartTime(), recordFileModelInfo.getEndTime(), recordFileModelInfo.getDuration(), recordFileModelInfo.getFileSize(), recordFileModelInfo.getLocked(), recordFileModelInfo.getChannel(), recordFileModelInfo.getStartLon(), recordFileModelInfo.getStartLat(), recordFileModelInfo.getType());
    }

    public static Position posChange(HikGPSInfo gpsInfo) {
        return new Position(gpsInfo.getAccuracy(), gpsInfo.getLongitude(), gpsInfo.getLatitude(), gpsInfo.getTime(), gpsInfo.getAltitude(), gpsInfo.getSpeed(), gpsInfo.getBearing(), gpsInfo.getSatellites());
    }

    public static RecordFaceInfo faceChange(FaceInfo faceInfo) {
        RecordFaceInfo recordFaceInfo = new RecordFaceInfo();
        recordFaceInfo.setFaceID(faceInfo.getFaceID());
        recordFaceInfo.setFaceUrl(faceInfo.getFaceUrl());
        recordFaceInfo.setFaceVersion(faceInfo.getFaceVersion());
        recordFaceInfo.setGroupID(faceInfo.getGroupID());
        recordFaceInfo.setIdentityID(faceInfo.getIdentityID());
        recordFaceInfo.setMod(faceInfo.getMod());
        recordFaceInfo.setName(faceInfo.getName());
        return recordFaceInfo;
    }

}
