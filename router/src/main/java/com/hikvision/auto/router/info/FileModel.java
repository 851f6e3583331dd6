/*
 * Immutable recorded file. Only name, start time and channel have getters, and the tests use those
 * to check query, photo and download results.
 */
package com.hikvision.auto.router.info;

/**
 * A recorded file, in the order of RecordFileModelInfo's fields.
 */
public class FileModel {
    private int fileType;
    private String name;
    private String thumbnail;
    private String gps;
    /**
     * Milliseconds. The tests require consecutive photos to be at least 950 of these apart.
     */
    private long startTime;
    private long endTime;
    private long duration;
    private long fileSize;
    private int locked;
    private int channel;
    private double startLon;
    private double startLat;
    private int type;

    /**
     * RecorderBusTest passes the values in this order: 2, name, null, null, start, start plus
     * 60000, 60000, 4096, 0, channel, 0, 0, 5.
     */
    public FileModel(int fileType, String name, String thumbnail, String gps, long startTime, long endTime, long duration,
                     long fileSize, int locked, int channel, double startLon, double startLat, int type) {
        this.fileType = fileType;
        this.name = name;
        this.thumbnail = thumbnail;
        this.gps = gps;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.fileSize = fileSize;
        this.locked = locked;
        this.channel = channel;
        this.startLon = startLon;
        this.startLat = startLat;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getChannel() {
        return channel;
    }
}
