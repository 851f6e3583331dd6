/*
 * Robolectric tests of the recorder buses. Each test seeds the SDK's media manager or the data
 * store, calls a bus synchronously and checks the returned list. The buses get their services from
 * RouterApp's registration.
 */
package com.hikvision.auto.modelprocessor.impl.recorder.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import com.hikauto.sdk.record.bean.RecordFileModelInfo;
import com.hikauto.sdk.record.manager.HikRecordMediaManager;
import com.hikvision.auto.data.IDataImpl;
import com.hikvision.auto.router.RouterApp;
import com.hikvision.auto.router.base.sdk.recorder.model.FaceRegisterS;
import com.hikvision.auto.router.info.DriverInfo;
import com.hikvision.auto.router.info.FileModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class RecorderBusTest {
    /**
     * Base time in milliseconds. The offsets below are whole minutes of 60000 each.
     */
    private static final long T0 = 1700000000000L;

    private static void record(String name, int channel, long startTime) {
        // Adds a file that lasts one minute from startTime, holds 4096 bytes and is on the given
        // channel.
        HikRecordMediaManager.getInstance(RouterApp.getRouterApp())
                .addMediaFile(new RecordFileModelInfo(2, name, null, null, startTime, startTime + 60000, 60000, 4096, 0, channel, 0, 0, 5));
    }

    private static List<String> names(List<FileModel> files) {
        List<String> names = new ArrayList<>();
        for (FileModel file : files) {
            names.add(file.getName());
        }
        return names;
    }

    @Test
    public void queryPagesUntilTheTotalOrAnError() throws Exception {
        List<String> expected = new ArrayList<>();
        // Adds 25 files one minute apart on channel 31, q0 at T0 through q24 at T0 plus 24
        // minutes, all inside the hour queried. Paging must gather every one of them in order.
        for (int i = 0; i < 25; i++) {
            record("q" + i + ".mp4", 31, T0 + i * 60000);
            expected.add("q" + i + ".mp4");
        }
        assertEquals(expected, names(new QueryVideoBackListBus(2, 5, 31, T0, T0 + 3600000).call()));
        // Channel 32 holds no files, and a reversed time range matches nothing. Both must give an
        // empty list.
        assertEquals(Collections.emptyList(), new QueryVideoBackListBus(2, 5, 32, T0, T0 + 3600000).call());
        assertEquals(Collections.emptyList(), new QueryVideoBackListBus(2, 5, 31, T0 + 3600000, T0).call());
    }

    @Test
    public void takePhotoTakesNumberPhotosOneSecondApart() throws Exception {
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        // Collects errors RxJava could not deliver to any subscriber. Any error arriving after
        // call returns would mean the bus's stream outlived its result.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        List<FileModel> photos = new TakePhotoBus(41, 200, 3).call();
        // Gives a late error time to reach the handler before reset removes it.
        Thread.sleep(300);
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), undelivered);
        assertEquals(3, photos.size());
        for (int i = 0; i < photos.size(); i++) {
            assertEquals(41, photos.get(i).getChannel());
            // Consecutive start times must differ by at least 950 ms, which leaves slack below one
            // second.
            assertTrue(i == 0 || photos.get(i).getStartTime() - photos.get(i - 1).getStartTime() >= 950);
        }
    }

    @Test
    public void downloadReturnsThePathsOfHeldFiles() throws Exception {
        record("d1.mp4", 51, T0);
        record("d2.mp4", 51, T0);
        // unheld.mp4 was never recorded, so it is dropped. The paths of the held files keep their
        // order from the request.
        assertEquals(Arrays.asList("/sdcard/Hik/d1.mp4", "/sdcard/Hik/d2.mp4"),
                new DownLoadFileBus(Arrays.asList("d1.mp4", "unheld.mp4", "d2.mp4")).call());
    }

    @Test
    public void faceRegisterKeepsARowPerDriverAndRegistersUnderItsId() throws Exception {
        // Two drivers give two rows. The second run reuses A1's code with a new name, so the test
        // expects that row to be updated rather than a third one added.
        List<FaceRegisterS> first = new FaceRegisterBus(Arrays.asList(driver("A1", "Ann"), driver("B2", "Bob"))).call();
        List<FaceRegisterS> again = new FaceRegisterBus(Arrays.asList(driver("A1", "Anna"))).call();
        assertEquals(2, first.size());
        assertEquals(rowId("A1"), first.get(0).getFaceInfo().getFaceID());
        assertEquals(rowId("B2"), first.get(1).getFaceInfo().getFaceID());
        assertNotEquals(rowId("A1"), rowId("B2"));
        assertEquals(rowId("A1"), again.get(0).getFaceInfo().getFaceID());
        assertEquals("Anna", again.get(0).getFaceInfo().getName());
        assertTrue(again.get(0).isResult());
        // Counts every driverInfo row to prove that the re-registration added none.
        Cursor rows = new IDataImpl().query(Uri.parse("content://com.hikvision.auto.dataprovider/driverInfo"), null, null, null);
        assertEquals(2, rows.getCount());
        rows.close();
    }

    private static DriverInfo driver(String indexCode, String name) {
        return new DriverInfo("http://photo/" + indexCode, 3, 1, 1, "card-" + indexCode, T0, "http://net", indexCode, name);
    }

    /**
     * Looks up the _id of the row with this driverIndexCode, using a parameterised selection.
     */
    private static int rowId(String indexCode) {
        Cursor cursor = new IDataImpl().query(Uri.parse("content://com.hikvision.auto.dataprovider/driverInfo"),
                new String[]{"_id"}, "driverIndexCode=?", new String[]{indexCode});
        cursor.moveToNext();
        int id = cursor.getInt(0);
        cursor.close();
        return id;
    }
}
