/*
 * Asynchronous recorder requests. Each one reports through a BaseCal typed with the model it
 * fills.
 */
package com.hikvision.auto.router.base.sdk.recorder;

import com.hikvision.auto.router.base.sdk.comm.BaseCal;
import com.hikvision.auto.router.base.sdk.recorder.model.DownLoadS;
import com.hikvision.auto.router.base.sdk.recorder.model.FaceRegisterS;
import com.hikvision.auto.router.base.sdk.recorder.model.FileModelS;
import com.hikvision.auto.router.info.FaceInfo;

public interface IRecorder {

    /**
     * Asks for one page of matching files. The FileModelS answer carries the full match count, so
     * a caller can keep raising pageIndex until it has collected totalNum files, as
     * QueryVideoBackListBus is tested to do.
     */
    void queryMediaFileList(int pageIndex, int mediaType, int eventType, int chnNo, long startTime, long endTime, BaseCal<FileModelS> cal);

    void takePhoto(int chnNo, int resolution, BaseCal<FileModelS> cal);

    void dowloadFile(String url, String path, String name, BaseCal<DownLoadS> cal);

    void faceRegister(FaceInfo faceInfo, BaseCal<FaceRegisterS> cal);
}
