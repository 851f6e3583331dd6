package com.hikvision.auto.router.base.sdk.comm;

/**
 * Receives the answer to one asynchronous request, or its error code.
 */
public interface BaseCal<T> {

    /**
     * T is the result model IRecorder pairs with each request, such as FileModelS or DownLoadS.
     */
    void call(T t);

    void error(int code);
}
