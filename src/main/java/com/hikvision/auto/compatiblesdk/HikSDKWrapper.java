/*
 * Serves the HIKSDK accessors from a single SplitSDKImpl, returning the same object for system,
 * recorder, peripheral and logger. A setDebugger call made through logger therefore also controls
 * the logging of recorder and peripheral calls.
 */
package com.hikvision.auto.compatiblesdk;

import com.hikvision.auto.compatiblesdk.impl.split.SplitSDKImpl;
import com.hikvision.auto.router.base.sdk.HIKSDK;
import com.hikvision.auto.router.base.sdk.logger.Logger;
import com.hikvision.auto.router.base.sdk.peripheral.IPeripheral;
import com.hikvision.auto.router.base.sdk.recorder.IRecorder;
import com.hikvision.auto.router.base.sdk.system.ISystem;

public class HikSDKWrapper implements HIKSDK {
    /**
     * Created once per wrapper, so each wrapper registers its own passthrough observer through the
     * SplitSDKImpl constructor.
     */
    private HikSDKProxy proxy = new SplitSDKImpl();

    @Override
    public ISystem system() {
        return proxy;
    }

    @Override
    public IRecorder recorder() {
        return proxy;
    }

    @Override
    public IPeripheral peripheral() {
        return proxy;
    }

    @Override
    public Logger logger() {
        return proxy;
    }
}
