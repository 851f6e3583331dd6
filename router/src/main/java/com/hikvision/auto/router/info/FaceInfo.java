/*
 * Immutable face-registration request passed to IRecorder.faceRegister and handed back inside
 * FaceRegisterS.
 */
package com.hikvision.auto.router.info;

public class FaceInfo {
    /**
     * RecorderBusTest expects this to be the _id of the driver's driverInfo row, so it stays the
     * same when a driver registers again.
     */
    private int faceID;
    /**
     * Carries the latest name. A re-registration with Anna instead of Ann must return Anna.
     */
    private String name;
    private String identityID;
    private String faceUrl;
    private String faceVersion;
    private String groupID;
    private int mod;

    public FaceInfo(int faceID, String name, String identityID, String faceUrl, String faceVersion, String groupID, int mod) {
        this.faceID = faceID;
        this.name = name;
        this.identityID = identityID;
        this.faceUrl = faceUrl;
        this.faceVersion = faceVersion;
        this.groupID = groupID;
        this.mod = mod;
    }

    public int getFaceID() {
        return faceID;
    }

    public String getName() {
        return name;
    }

    public String getIdentityID() {
        return identityID;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getFaceVersion() {
        return faceVersion;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getMod() {
        return mod;
    }
}
