/*
 * Immutable page of query results, set only through the constructor. getTotalNum lets a pager stop
 * once the files it has collected reach the total.
 */
package com.hikvision.auto.router.base.sdk.recorder.model;

import com.hikvision.auto.router.info.FileModel;

import java.util.List;

/**
 * One page of files: its offset, the total the query matches, and the files themselves.
 */
public class FileModelS {
    private int index;
    /**
     * Counts every matching file, not just this page. For example, 25 matching files give totalNum
     * 25 on every page, while infos holds only that page's files.
     */
    private int totalNum;
    private List<FileModel> infos;

    public FileModelS(int index, int totalNum, List<FileModel> infos) {
        this.index = index;
        this.totalNum = totalNum;
        this.infos = infos;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public List<FileModel> getInfos() {
        return infos;
    }
}
