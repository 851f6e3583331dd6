/*
 * Pages through the recorder's media file list for one media type, event type, channel and time
 * range, and returns all entries gathered. call() sends one request at offset index, then blocks
 * on mLock until the callback answers or 10 seconds pass, and loops until isOver is set. The
 * callback advances index by the page size and appends the page to cacheInfos. It sets isOver once
 * index reaches the reported total or when a request fails.
 */
package com.hikvision.auto.modelprocessor.impl.recorder.bus;

import com.hikvision.auto.apt_process.Autowire;
import com.hikvision.auto.router.HikRouter;
import com.hikvision.auto.router.Printer;
import com.hikvision.auto.router.base.sdk.HIKSDK;
import com.hikvision.auto.router.base.sdk.comm.BaseCal;
import com.hikvision.auto.router.base.sdk.recorder.model.FileModelS;
import com.hikvision.auto.router.info.FileModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryVideoBackListBus implements Callable<List<FileModel>> {

    private static final String TAG = QueryVideoBackListBus.class.getSimpleName();
    private int mediaType, eventType, channo;
    private long startTime, endTime;

    @Autowire(path = "sdk")
    private HIKSDK SDK;
    /**
     * Ends the request loop. It is set from the callback when all entries are in or a request
     * fails.
     */
    private volatile boolean isOver = false;
    /**
     * Offset of the next request, advanced only by the callback. It starts at 0, so the first
     * request asks from the start of the list.
     */
    private int index = 0;
    private final Object mLock = new Object();
    // Set under mLock when the pending request is answered, so an answer before the wait is kept.
    private boolean answered;
    private volatile List<FileModel> cacheInfos = new ArrayList<>();

    public QueryVideoBackListBus(int mediaType
            , int eventType
            , int channo
            , long startTime
            , long endTime) {
        this.mediaType = mediaType;
        this.eventType = eventType;
        this.channo = channo;
        this.startTime = startTime;
        this.endTime = endTime;
        HikRouter.inject(this);
    }

    @Override
    public List<FileModel> call() throws Exception {
        while (!isOver) {
            // Cleared before each request so that the previous page's answer cannot let this wait
            // skip.
            answered = false;
            // A late answer to an earlier request for this page finds index moved on and is dropped.
            final int requestIndex = index;
            SDK.recorder().queryMediaFileList(index
                    , mediaType, eventType, channo
                    , startTime
                    , endTime, new BaseCal<FileModelS>() {
                        @Override
                        public void call(FileModelS cal) {
                            if (requestIndex != index) {
                                return;
                            }
                            // Example: with a total of 25 and pages of 10, index goes 0, 10, 20,
                            // 30, and the third answer ends the search because 30 is at least 25.
                            // An empty page leaves index unchanged, so the next loop asks for the
                            // same offset again.
                            index += cal.getInfos().size();
                            if (index >= cal.getTotalNum()) {
                                Printer.debug(TAG, "search over ~");
                                isOver = true;
                            }
                            cacheInfos.addAll(cal.getInfos());

                            synchronized (mLock) {
                                answered = true;
                                mLock.notify();
                            }
                        }

                        public void error(int code) {
                            // Any error ends the whole query, and entries already gathered are
                            // still returned.
                            isOver = true;
                            Printer.debug(TAG, "query video back list failed.");
                            synchronized (mLock) {
                                answered = true;
                                mLock.notify();
                            }
                        }
                    });

            synchronized (mLock) {
                try {
                    // On a 10-second timeout the loop requests the same offset again. Whichever
                    // answer for that offset arrives first advances index, and the other is then
                    // dropped by the index check.
                    if (!answered) {
                        mLock.wait(10000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Cancelled: stop querying.
                    throw e;
                }
            }
        }
        // Returns the shared list itself, not a copy.
        return cacheInfos;

    }
}
