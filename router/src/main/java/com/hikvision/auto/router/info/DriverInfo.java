/*
 * Immutable driver record with one field per driverInfo column except _id. The constructor takes
 * the fields in the table's column order, and each has a getter.
 */
package com.hikvision.auto.router.info;

public class DriverInfo {
    private String photoUrl;
    private int driverVersion;
    private int sex;
    private int cardType;
    private String cardID;
    /**
     * Stored in the INTEGER lastTime column. The tests pass millisecond values such as
     * 1700000000000.
     */
    private long lastTime;
    private String netUrl;
    /**
     * Identifies the driver across registrations. RecorderBusTest expects a second FaceRegisterBus
     * run with the same code to reuse that driver's row, not add another.
     */
    private String driverIndexCode;
    private String name;

    public DriverInfo(String photoUrl, int driverVersion, int sex, int cardType, String cardID, long lastTime,
                      String netUrl, String driverIndexCode, String name) {
        this.photoUrl = photoUrl;
        this.driverVersion = driverVersion;
        this.sex = sex;
        this.cardType = cardType;
        this.cardID = cardID;
        this.lastTime = lastTime;
        this.netUrl = netUrl;
        this.driverIndexCode = driverIndexCode;
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getDriverVersion() {
        return driverVersion;
    }

    public int getSex() {
        return sex;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardID() {
        return cardID;
    }

    public long getLastTime() {
        return lastTime;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public String getDriverIndexCode() {
        return driverIndexCode;
    }

    public String getName() {
        return name;
    }
}
