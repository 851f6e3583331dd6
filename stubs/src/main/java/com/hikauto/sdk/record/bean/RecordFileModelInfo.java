package com.hikauto.sdk.record.bean;

/**
 * Stand-in for the device SDK's recorded file (stubs/: not the device's code). fileType is the
 * media type and type the event type that queries filter on.
 */
public class RecordFileModelInfo {
    private int fileType;
    private String name;
    private String thumbnail;
    private String gps;
    private long startTime;
    private long endTime;
    private long duration;
    private long fileSize;
    private int locked;
    private int channel;
    private double startLon;
    private double startLat;
    private int type;

    public RecordFileModelInfo(int fileType, String name, String thumbnail, String gps, long startTime, long endTime, long duration,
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

    public int getFileType() {
        return fileType;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getGps() {
        return gps;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getLocked() {
        return locked;
    }

    public int getChannel() {
        return channel;
    }

    public double getStartLon() {
        return startLon;
    }

    public double getStartLat() {
        return startLat;
    }

    public int getType() {
        return type;
    }
}
