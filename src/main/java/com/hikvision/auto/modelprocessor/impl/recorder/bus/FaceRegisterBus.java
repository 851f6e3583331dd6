/*
 * Stores each driver's details in a content provider table, registers the driver's face with the
 * recorder, and returns the registration results that arrived in time. For each driver, call()
 * writes a row keyed by driver index code and reads back that row's _id. If a row is found, it
 * sends that id with the name, index code, photo URL and version to the SDK's face registration.
 * Each driver counts a shared latch down once: at once when no row is found, otherwise from the
 * registration callback. The caller then waits up to 10 seconds and returns the collected results.
 */
package com.hikvision.auto.modelprocessor.impl.recorder.bus;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.hikvision.auto.apt_process.Autowire;
import com.hikvision.auto.router.HikRouter;
import com.hikvision.auto.router.Printer;
import com.hikvision.auto.router.base.data.DataDefine;
import com.hikvision.auto.router.base.data.IData;
import com.hikvision.auto.router.base.sdk.HIKSDK;
import com.hikvision.auto.router.base.sdk.comm.BaseCal;
import com.hikvision.auto.router.base.sdk.recorder.model.FaceRegisterS;
import com.hikvision.auto.router.info.DriverInfo;
import com.hikvision.auto.router.info.FaceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FaceRegisterBus implements Callable<List<FaceRegisterS>> {

    private static final String TAG = FaceRegisterBus.class.getName();
    private List<DriverInfo> driverInfos;
    private CountDownLatch latch;

    @Autowire(path = "sdk")
    HIKSDK SDK;

    @Autowire(path = "data")
    IData DATA;

    public FaceRegisterBus(List<DriverInfo> driverInfos) {
        this.driverInfos = driverInfos;
        HikRouter.inject(this);
    }

    @Override
    public List<FaceRegisterS> call() throws Exception {
        // One count per driver. An empty list returns an empty result without waiting.
        latch = new CountDownLatch(driverInfos.size());
        // Filled from SDK callbacks in the order they arrive, not in input order. A driver whose
        // registration fails adds nothing.
        final List<FaceRegisterS> registerS = new ArrayList<>();
        for (DriverInfo driverInfo : driverInfos) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(DataDefine.DriverInfo.PHOTO_URL, driverInfo.getPhotoUrl());
            contentValues.put(DataDefine.DriverInfo.DRIVER_VERSION, driverInfo.getDriverVersion());
            contentValues.put(DataDefine.DriverInfo.SEX, driverInfo.getSex());
            contentValues.put(DataDefine.DriverInfo.CARD_TYPE, driverInfo.getCardType());
            contentValues.put(DataDefine.DriverInfo.CARD_ID, driverInfo.getCardID());
            contentValues.put(DataDefine.DriverInfo.LAST_TIME, driverInfo.getLastTime());
            contentValues.put(DataDefine.DriverInfo.NET_URL, driverInfo.getNetUrl());
            contentValues.put(DataDefine.DriverInfo.DRIVER_INDEX_CODE, driverInfo.getDriverIndexCode());
            contentValues.put(DataDefine.DriverInfo.NAME, driverInfo.getName());

            // -1 marks that no row was found after the write. An _id read from the table replaces
            // it.
            int updateId = -1;
            Uri uri = Uri.parse("content://com.hikvision.auto.dataprovider/driverInfo");
            // Each driver keeps its own row, matched by driver index code.
            DATA.insertOrUpdate(uri, contentValues
                    , DataDefine.DriverInfo.DRIVER_INDEX_CODE + "=?", new String[]{driverInfo.getDriverIndexCode()});
            Printer.info(TAG, "insert into table driverInfo , driverInfo name : " + driverInfo.getName());
            // The row is read back by the same index code to learn its _id, which the face record
            // then carries.
            Cursor query = DATA.query(uri, null
                    , DataDefine.DriverInfo.DRIVER_INDEX_CODE + "=?", new String[]{driverInfo.getDriverIndexCode()});
            // Only the first matching row is used. If several rows share the index code, the one
            // the cursor returns first wins.
            if (query.moveToNext()) {
                updateId = query.getInt(query.getColumnIndex(DataDefine.DriverInfo._id));
            }
            // Closed before registration starts, so the cursor is not held across the asynchronous
            // call.
            query.close();

            // Counted down here because no callback will come for this driver. Without it the wait
            // would run to its 10-second limit.
            if (updateId == -1) {
                Printer.info(TAG, "not need update...");
                latch.countDown();
                continue;
            }

            // The version is passed as a string, and the last two fields are fixed to "0" and 0
            // for every driver.
            FaceInfo faceInfo = new FaceInfo(updateId, driverInfo.getName(),
                    driverInfo.getDriverIndexCode(), driverInfo.getPhotoUrl()
                    , String.valueOf(driverInfo.getDriverVersion()), "0", 0);
            // Asynchronous, so the loop moves on at once and registrations for all drivers can be
            // in flight together.
            SDK.recorder().faceRegister(faceInfo, new BaseCal<FaceRegisterS>() {
                @Override
                public void call(FaceRegisterS faceRegisterS) {
                    registerS.add(faceRegisterS);
                    latch.countDown();
                }

                public void error(int code) {
                    Printer.error(TAG, "register driver face failed , code : " + code);
                    latch.countDown();
                }
            });

        }
        // Ends when every driver has counted down or after 10 seconds. On a timeout the list holds
        // only the answers received so far.
        latch.await(10000, TimeUnit.MILLISECONDS);
        Printer.info(TAG, "FaceRegisterBus run end, result : " + registerS.toString());
        return registerS;
    }
}
