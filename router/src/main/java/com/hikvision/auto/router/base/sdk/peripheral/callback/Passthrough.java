/*
 * PassthroughTest expects each attached listener to be called in attach order, once per event.
 */
package com.hikvision.auto.router.base.sdk.peripheral.callback;

/**
 * Hears the serial ports' responses and port band results.
 */
public interface Passthrough {

    void onPassthroughResponse(String portNum, byte[] data);

    void onSetSrialPortBandResult(String portNum, int result);
}
