/*
 * Immutable result of one download request: a success flag and a path, both fixed when it is
 * built.
 */
package com.hikvision.auto.router.base.sdk.recorder.model;

public class DownLoadS {
    private boolean result;
    private String path;

    public DownLoadS(boolean result, String path) {
        this.result = result;
        this.path = path;
    }

    public boolean isResult() {
        return result;
    }

    public String getPath() {
        return path;
    }
}
