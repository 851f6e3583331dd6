package com.hikauto.sdk.record.observer;

import com.hikauto.sdk.record.bean.RecordFileModelInfo;

import java.util.List;

/**
 * Stand-in for the device SDK's media observer (stubs/: not the device's code); callers override
 * what they hear.
 */
public class HikRecordMediaObserver {

    public void onQueryMediaFileList(int totolFileNum, int index, List<RecordFileModelInfo> fileInfos) {
    }

    public void onTakePhotoResult(RecordFileModelInfo info) {
    }

    public void onDownloadPhoto(boolean isSuccess, String path) {
    }

    public void onFailure(int code) {
    }
}
