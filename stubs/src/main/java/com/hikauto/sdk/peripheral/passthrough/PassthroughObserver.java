package com.hikauto.sdk.peripheral.passthrough;

/**
 * Stand-in for the device SDK's passthrough observer (stubs/: not the device's code); callers
 * override what they hear.
 */
public class PassthroughObserver {

    public void onPassthroughReseponse(String portNum, byte[] data) {
    }

    public void onSetSerialPortBandResult(String portNum, int result) {
    }
}
