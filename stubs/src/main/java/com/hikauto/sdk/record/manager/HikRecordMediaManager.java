package com.hikauto.sdk.record.manager;

import android.content.Context;

import com.hikauto.sdk.record.bean.RecordFileModelInfo;
import com.hikauto.sdk.record.observer.HikRecordMediaObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the device SDK's media manager (stubs/: not the device's code). It holds the
 * device's recorded files, which its photos and a run's or a test's addMediaFile record, and
 * answers from them on its own thread.
 */
public class HikRecordMediaManager {
    public static final int PHOTO = 1;
    private static HikRecordMediaManager instance;
    private final List<RecordFileModelInfo> files = new CopyOnWriteArrayList<>();
    private final ExecutorService device = Executors.newSingleThreadExecutor();

    public static synchronized HikRecordMediaManager getInstance(Context context) {
        if (instance == null) {
            instance = new HikRecordMediaManager();
        }
        return instance;
    }

    public void addMediaFile(RecordFileModelInfo info) {
        files.add(info);
    }

    /**
     * Answers the files of that media type, event type and channel within the time span, from
     * offset pageIndex, at most pageSize of them; an inverted span or a negative offset fails.
     */
    public void queryMediaFileList(final int mediaType, final int pageIndex, final int eventType, final int chnNo, final long startTime,
                                   final long endTime, final int pageSize, int sortType, final HikRecordMediaObserver observer) {
        device.execute(new Runnable() {
            @Override
            public void run() {
                if (startTime > endTime || pageIndex < 0) {
                    observer.onFailure(-1);
                    return;
                }
                List<RecordFileModelInfo> matched = new ArrayList<>();
                for (RecordFileModelInfo file : files) {
                    if (file.getFileType() == mediaType && file.getType() == eventType && file.getChannel() == chnNo
                            && file.getStartTime() >= startTime && file.getEndTime() <= endTime) {
                        matched.add(file);
                    }
                }
                int from = Math.min(pageIndex, matched.size());
                int to = Math.min(from + pageSize, matched.size());
                observer.onQueryMediaFileList(matched.size(), pageIndex, new ArrayList<>(matched.subList(from, to)));
            }
        });
    }

    /**
     * Records a photo of that channel now; a higher resolution makes a larger file.
     */
    public void takePhoto(final int chnNo, final int resolution, final HikRecordMediaObserver observer) {
        device.execute(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                RecordFileModelInfo photo = new RecordFileModelInfo(PHOTO, "ch" + chnNo + "_" + now + ".jpg", null, null,
                        now, now, 0, 512L * 1024 * resolution, 0, chnNo, 0, 0, 0);
                files.add(photo);
                observer.onTakePhotoResult(photo);
            }
        });
    }

    /**
     * Succeeds with path and the file's name when url names a held file; writes no file.
     */
    public void downloadMedia(final String url, final String path, final HikRecordMediaObserver observer) {
        device.execute(new Runnable() {
            @Override
            public void run() {
                for (RecordFileModelInfo file : files) {
                    if (file.getName().equals(url)) {
                        observer.onDownloadPhoto(true, path + file.getName());
                        return;
                    }
                }
                observer.onDownloadPhoto(false, path);
            }
        });
    }
}
