package com.hikauto.sdk.record.bean;

/**
 * Stand-in for the device SDK's face record (stubs/: not the device's code).
 */
public class RecordFaceInfo {
    private int faceID;
    private String faceUrl;
    private String faceVersion;
    private String groupID;
    private String identityID;
    private int mod;
    private String name;

    public int getFaceID() {
        return faceID;
    }

    public void setFaceID(int faceID) {
        this.faceID = faceID;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setFaceVersion(String faceVersion) {
        this.faceVersion = faceVersion;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIdentityID(String identityID) {
        this.identityID = identityID;
    }

    public void setMod(int mod) {
        this.mod = mod;
    }

    public void setName(String name) {
        this.name = name;
    }
}
