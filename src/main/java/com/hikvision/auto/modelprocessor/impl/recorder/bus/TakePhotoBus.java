/*
 * Takes a series of photos with one camera at a fixed spacing and returns the files reported for
 * them. call() emits one tick per photo on a computation thread, sleeping interval milliseconds
 * between ticks, and each tick asks the SDK, on a new thread, to take a photo. Every answer,
 * success or error, counts down a latch sized to number. The caller waits up to 10 seconds,
 * disposes the stream, and returns a copy of the files collected so far.
 */
package com.hikvision.auto.modelprocessor.impl.recorder.bus;

import com.hikvision.auto.apt_process.Autowire;
import com.hikvision.auto.router.HikRouter;
import com.hikvision.auto.router.Printer;
import com.hikvision.auto.router.base.sdk.HIKSDK;
import com.hikvision.auto.router.base.sdk.comm.BaseCal;
import com.hikvision.auto.router.base.sdk.recorder.model.FileModelS;
import com.hikvision.auto.router.info.FileModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TakePhotoBus implements Callable<List<FileModel>> {

    private static final String TAG = TakePhotoBus.class.getName();
    private int cameraId;
    /**
     * Milliseconds between shots. call() raises it to at least 1000 and keeps the raised value.
     */
    private int interval;
    /**
     * Count of photos still to take. The emitter consumes it, so call() changes it.
     */
    private int number;

    public TakePhotoBus(int cameraId, int interval, int number) {
        this.cameraId = cameraId;
        this.interval = interval;
        this.number = number;
        HikRouter.inject(this);
    }

    @Autowire(path = "sdk")
    private HIKSDK SDK;
    /**
     * Wrapped as a synchronized list because callbacks add to it while call() copies it.
     */
    private volatile List<FileModel> fileModels = Collections.synchronizedList(new ArrayList<FileModel>());

    private CountDownLatch latch;

    @Override
    public List<FileModel> call() throws Exception {
        Printer.info(TAG, "cameraId : " + cameraId
                + ", interval : " + interval
                + ", number : " + number);
        // The latch is sized before the emitter counts number down, and never below 0. Each shot's
        // callback counts down once.
        latch = new CountDownLatch(Math.max(number, 0));

        // Any interval of 1000 or less, including 0 or a negative value, becomes 1000; for
        // example, 500 becomes 1000. Because of the 10-second wait below, only roughly ten shots
        // can be emitted before call() returns.
        if (interval <= 1000) {
            interval = 1000;
        }

        Disposable disposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                // Post-decrement emits number times. With 3, it emits 2, 1, 0, and the field ends
                // at 0 or -1, so a second call() takes no photos.
                while (number-- > 0) {
                    e.onNext(number);
                    try {
                        Thread.sleep(interval);
                    } catch (InterruptedException ie) {
                        // dispose() interrupts the sleep; nobody listens any more, so stop here.
                        return;
                    }
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The argument 2 is passed unchanged for every shot, and the emitted value
                        // itself is not used.
                        SDK.recorder().takePhoto(cameraId, 2, new BaseCal<FileModelS>() {
                            @Override
                            public void call(FileModelS fileModelS) {
                                Printer.debug(TAG, fileModelS.toString());
                                fileModels.addAll(fileModelS.getInfos());
                                latch.countDown();
                            }

                            public void error(int code) {
                                Printer.debug(TAG, "take photo failed , code : " + code);
                                // Errors count down too, so a failed shot does not hold the wait
                                // to its 10-second limit.
                                latch.countDown();
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Printer.error(TAG, throwable.getMessage());
                    }
                });

        // The timeout result is ignored, so call() continues with whatever has arrived.
        latch.await(10000, TimeUnit.MILLISECONDS);
        disposable.dispose();
        // A copy, as shots that answer late still add to fileModels.
        return new ArrayList<>(fileModels);
    }
}
