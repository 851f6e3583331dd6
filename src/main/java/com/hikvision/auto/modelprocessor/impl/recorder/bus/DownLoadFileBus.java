/*
 * Downloads a list of recorder files into /sdcard/Hik/ and returns the saved paths of the
 * downloads that succeeded. call() emits each list index on a computation thread and handles it on
 * an I/O thread by starting an asynchronous SDK download. Each download callback, success or
 * error, counts down a latch sized to the list. The calling thread waits up to 10 seconds on that
 * latch, then disposes the stream and returns whatever paths have been collected by then.
 */
package com.hikvision.auto.modelprocessor.impl.recorder.bus;

import com.hikvision.auto.apt_process.Autowire;
import com.hikvision.auto.router.HikRouter;
import com.hikvision.auto.router.Printer;
import com.hikvision.auto.router.base.sdk.HIKSDK;
import com.hikvision.auto.router.base.sdk.comm.BaseCal;
import com.hikvision.auto.router.base.sdk.recorder.model.DownLoadS;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DownLoadFileBus implements Callable<List<String>> {

    private static final String TAG = DownLoadFileBus.class.getSimpleName();
    private List<String> files;
    /**
     * Only a download whose callback reports success adds its path, so this list can be shorter
     * than files.
     */
    private volatile List<String> results = new ArrayList<>();
    private CountDownLatch latch;

    @Autowire(path = "sdk")
    private HIKSDK SDK;

    /**
     * Injection runs in the constructor, before any call(), because the download callbacks use the
     * annotated SDK field.
     */
    public DownLoadFileBus(List<String> files) {
        this.files = files;
        HikRouter.inject(this);
    }

    @Override
    public List<String> call() throws Exception {
        // One count per file. With an empty list the latch starts at zero, await returns at once
        // and the result is empty.
        latch = new CountDownLatch(files.size());
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                for (int i = 0; i < files.size(); i++) {
                    e.onNext(i);
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        String name = files.get(integer);
                        Printer.info(TAG, "download file : " + name);
                        // The call returns before the download ends, and the latch is counted down
                        // only from the callback below.
                        SDK.recorder().dowloadFile(name, "/sdcard/Hik/", name, new BaseCal<DownLoadS>() {
                            @Override
                            public void call(DownLoadS cal) {
                                if (cal.isResult()) {
                                    results.add(cal.getPath());
                                    Printer.debug(TAG, "down file : " + cal.getPath() + ", successfully.");
                                }
                                // This also counts down on a failed result, so a failed file does
                                // not hold the wait open until the timeout.
                                latch.countDown();
                            }

                            public void error(int code) {
                                Printer.debug(TAG, "down file faile , code : " + code);
                                latch.countDown();
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Printer.debug(TAG, "error : " + throwable.getMessage());
                    }
                });
        // Returns after all callbacks or after 10 seconds, whichever comes first. The boolean from
        // await is ignored, so a timeout still returns the partial list.
        latch.await(10000, TimeUnit.MILLISECONDS);
        disposable.dispose();
        return results;
    }
}
