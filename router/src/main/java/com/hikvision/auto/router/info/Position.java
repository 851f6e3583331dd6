/*
 * Immutable GPS fix returned by ISystem.currentPos. SystemAndLoggerTest checks that each field
 * equals the HikGPSInfo value in the same argument position.
 */
package com.hikvision.auto.router.info;

public class Position {
    /**
     * The fields follow the position table's columns. accuracy, speed and bearing are float, while
     * the coordinates and altitude are double.
     */
    private float accuracy;
    private double longitude;
    private double latitude;
    private long time;
    private double altitude;
    private float speed;
    private float bearing;
    /**
     * Stored in the position table's INTEGER satellites column.
     */
    private int satellites;

    public Position(float accuracy, double longitude, double latitude, long time, double altitude, float speed, float bearing, int satellites) {
        this.accuracy = accuracy;
        this.longitude = longitude;
        this.latitude = latitude;
        this.time = time;
        this.altitude = altitude;
        this.speed = speed;
        this.bearing = bearing;
        this.satellites = satellites;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public long getTime() {
        return time;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public int getSatellites() {
        return satellites;
    }
}
