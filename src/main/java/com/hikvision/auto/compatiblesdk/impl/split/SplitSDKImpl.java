/*
 * Backs the system, recorder, logger and peripheral roles by delegating to the hikauto managers,
 * each fetched through getInstance with the router application. The asynchronous media, download
 * and face calls each wrap their BaseCal in a one-off observer. That observer converts vendor
 * beans through Utils and then calls cal.call or cal.error. Passthrough traffic flows the other
 * way: the constructor registers one observer with the passthrough manager, and that observer fans
 * each event out to the listeners in passthroughs. The d, e and i methods print only after
 * setDebugger(true), and the class uses d for its own tracing.
 */
package com.hikvision.auto.compatiblesdk.impl.split;

import android.util.Log;

import com.hikauto.sdk.location.HikLocationManager;
import com.hikauto.sdk.location.bean.HikGPSInfo;
import com.hikauto.sdk.mcu.car.HikCarManager;
import com.hikauto.sdk.peripheral.passthrough.HikPassthroughManager;
import com.hikauto.sdk.peripheral.passthrough.PassthroughObserver;
import com.hikauto.sdk.record.bean.RecordFaceInfo;
import com.hikauto.sdk.record.bean.RecordFileModelInfo;
import com.hikauto.sdk.record.manager.HikRecordAlgorithmManager;
import com.hikauto.sdk.record.manager.HikRecordMediaManager;
import com.hikauto.sdk.record.observer.HikRecordAlgorithmObserver;
import com.hikauto.sdk.record.observer.HikRecordMediaObserver;
import com.hikauto.sdk.system.HikSystemManager;
import com.hikvision.auto.compatiblesdk.HikSDKProxy;
import com.hikvision.auto.compatiblesdk.impl.split.utils.Utils;
import com.hikvision.auto.router.RouterApp;
import com.hikvision.auto.router.base.sdk.comm.BaseCal;
import com.hikvision.auto.router.base.sdk.peripheral.callback.Passthrough;
import com.hikvision.auto.router.base.sdk.recorder.model.DownLoadS;
import com.hikvision.auto.router.base.sdk.recorder.model.FaceRegisterS;
import com.hikvision.auto.router.base.sdk.recorder.model.FileModelS;
import com.hikvision.auto.router.base.sdk.system.type.CallType;
import com.hikvision.auto.router.info.FaceInfo;
import com.hikvision.auto.router.info.FileModel;
import com.hikvision.auto.router.info.Position;
import com.hikvision.auto.router.utils.ParseUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SplitSDKImpl extends HikSDKProxy {
    private static final String TAG = SplitSDKImpl.class.getSimpleName();

    /**
     * Read by all three logging methods. It starts false, so nothing is printed until
     * setDebugger(true) is called.
     */
    private boolean logDebug = false;
    /**
     * Listeners fed by the single observer below. Attach uses equals to refuse duplicates. A
     * delivery walks a snapshot, so a listener may attach or detach while one is under way.
     */
    private List<Passthrough> passthroughs = new CopyOnWriteArrayList<>();

    /**
     * Registered in the constructor. Each callback runs the superclass version first, then
     * forwards the port number and the payload or result unchanged to every attached listener, in
     * attach order.
     */
    private PassthroughObserver observer = new PassthroughObserver() {
        @Override
        public void onPassthroughReseponse(String portNum, byte[] data) {
            super.onPassthroughReseponse(portNum, data);
            for (Passthrough passthrough: passthroughs) {
                passthrough.onPassthroughResponse(portNum, data);
            }
        }

        @Override
        public void onSetSerialPortBandResult(String portNum, int result) {
            super.onSetSerialPortBandResult(portNum, result);
            for (Passthrough passthrough: passthroughs) {
                passthrough.onSetSrialPortBandResult(portNum, result);
            }
        }
    };

    public SplitSDKImpl() {
        // Field initializers run before this body, so logDebug is still false here and this
        // message is never printed.
        d(TAG, "attach PassthrougthObserver ...");
        // Registration happens on construction, so every new instance adds its own observer to the
        // manager.
        HikPassthroughManager.getInstance(RouterApp.getRouterApp()).attachPassthroughObserver(observer);
    }

    @Override
    public Position currentPos() {
        HikGPSInfo gpsInfo = HikLocationManager.getInstance(RouterApp.getRouterApp()).getCurrentGpsInfo();
        // posChange reads gpsInfo's getters directly, so a null result from the location manager
        // surfaces here as a NullPointerException.
        return Utils.posChange(gpsInfo);
    }

    @Override
    public boolean getAccState() {
        return HikCarManager.getInstance(RouterApp.getRouterApp()).carAccStatusQuery();
    }

    @Override
    public void startCall(String phoneNumber, @CallType int type) {
        HikSystemManager.getInstance(RouterApp.getRouterApp()).startCall(phoneNumber, type);
    }

    @Override
    public void playTtsInfo(String info) {
        HikSystemManager.getInstance(RouterApp.getRouterApp()).playTtsInfo(info);
    }

    @Override
    public void queryMediaFileList(int pageIndex, int mediaType, int eventType, int chnNo, long startTime, long endTime, final BaseCal<FileModelS> cal) {
        // Exceptions thrown synchronously by the call are caught, printed and reported to cal as
        // error -1.
        try {
            HikRecordMediaManager.getInstance(RouterApp.getRouterApp()).queryMediaFileList(mediaType, pageIndex, eventType, chnNo, startTime, endTime, 20, 1, new HikRecordMediaObserver() {
                @Override
                public void onQueryMediaFileList(int totolFileNum, int index, List<RecordFileModelInfo> fileInfos) {
                    super.onQueryMediaFileList(totolFileNum, index, fileInfos);
                    // An empty fileInfos produces an empty list, which is still delivered through
                    // cal.call.
                    List<FileModel> fileModels = new ArrayList<>();
                    for (RecordFileModelInfo info: fileInfos) {
                        fileModels.add(Utils.fileModelChange(info));
                    }
                    // Example: a total of 45 and index 2 with three entries give FileModelS(2, 45,
                    // [three converted models]).
                    cal.call(new FileModelS(index, totolFileNum, fileModels));
                }

                @Override
                public void onFailure(int code) {
                    super.onFailure(code);
                    // The vendor code is passed through unchanged; -1 is produced only by the
                    // catch below.
                    cal.error(code);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            cal.error(-1);
        }
    }

    @Override
    public void takePhoto(int chnNo, int resolution, final BaseCal<FileModelS> cal) {
        d(TAG, "take Photo ... chanNo : " + chnNo + ", type : " + resolution);
        HikRecordMediaManager.getInstance(RouterApp.getRouterApp()).takePhoto(chnNo, resolution, new HikRecordMediaObserver() {
            @Override
            public void onTakePhotoResult(RecordFileModelInfo info) {
                super.onTakePhotoResult(info);
                List<FileModel> fileModels = new ArrayList<>();
                fileModels.add(Utils.fileModelChange(info));
                // A photo is wrapped as a one-item page with index 0 and total 1, holding the
                // single converted file.
                cal.call(new FileModelS(0, 1, fileModels));
            }

            @Override
            public void onFailure(int code) {
                super.onFailure(code);
                cal.error(code);
            }
        });
    }

    @Override
    public void dowloadFile(String url, String path, String name, final BaseCal<DownLoadS> cal) {
        d(TAG, "download File : url :" + url + ", path : " + path + ", name : " + name);
        HikRecordMediaManager.getInstance(RouterApp.getRouterApp()).downloadMedia(url, path, new HikRecordMediaObserver() {
            @Override
            public void onDownloadPhoto(boolean isSuccess, String path) {
                super.onDownloadPhoto(isSuccess, path);
                d(TAG, "download result : " + isSuccess + ", path : " + path);
                // A false isSuccess still arrives through cal.call; cal.error is reached only
                // through onFailure.
                cal.call(new DownLoadS(isSuccess, path));
            }

            @Override
            public void onFailure(int code) {
                super.onFailure(code);
                d(TAG, "download failure : " + code);
                cal.error(code);
            }
        });
    }

    @Override
    public void faceRegister(final FaceInfo faceInfo, final BaseCal<FaceRegisterS> cal) {
        d(TAG, "face register info : " + faceInfo.toString());
        HikRecordAlgorithmManager.getInstance(RouterApp.getRouterApp()).faceRegister(Utils.faceChange(faceInfo), new HikRecordAlgorithmObserver() {
            @Override
            public void onFaceRegisterResult(boolean isSuccess, RecordFaceInfo recordFaceInfo) {
                super.onFaceRegisterResult(isSuccess, recordFaceInfo);
                d(TAG, "face register result : " + isSuccess + ", faceId : " + recordFaceInfo.getFaceID());
                // The result carries the caller's original faceInfo, not the returned
                // recordFaceInfo, which is only read for the debug log line.
                cal.call(new FaceRegisterS(isSuccess, faceInfo));
            }

            @Override
            public void onFailure(int code) {
                super.onFailure(code);
                cal.error(code);
            }
        });
    }

    @Override
    public void setDebugger(boolean logDebug) {
        this.logDebug = logDebug;
    }

    @Override
    public void d(String tag, String msg) {
        // Each logging method checks the flag on every call, so setDebugger takes effect at once.
        // Callers still build the message string whether or not it is printed.
        if(logDebug)
            Log.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        if(logDebug)
            Log.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        if(logDebug)
            Log.i(tag, msg);
    }

    @Override
    public boolean attachPassThrougth(Passthrough passthrough) {
        // Returns true only when the listener was added. If an equal listener is already present,
        // nothing changes and the result is false.
        if(!passthroughs.contains(passthrough)){
            passthroughs.add(passthrough);
            return true;
        }
        return false;
    }

    @Override
    public boolean detachPassThrougth(Passthrough passthrough) {
        // Returns false when no equal listener is present. Otherwise remove drops the first equal
        // entry and the result is true.
        if(passthroughs.contains(passthrough)){
            passthroughs.remove(passthrough);
            return true;
        }
        return false;
    }

    @Override
    public boolean sendPassThrougthMsgData(String portNum, byte[] data) {
        // The hex string of data is built before d checks the flag, so this conversion runs even
        // with logging off.
        d(TAG, "sendPassThrougthMsgData => portNum : " + portNum + ", data : " + ParseUtil.parseByte2HexStr(data));
        // Returns the manager's boolean as is. Replies to the message arrive later through
        // observer, not through this return value.
        return HikPassthroughManager.getInstance(RouterApp.getRouterApp()).sendPassthroughMsgData(portNum, data);
    }
}
