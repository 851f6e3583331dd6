/*
 * Groups the device services behind four accessors. Callers get an instance through an
 * @Autowire(path = "sdk") field, which HikRouter.inject fills with the registered HikSDKWrapper.
 */
package com.hikvision.auto.router.base.sdk;

import com.hikvision.auto.router.base.sdk.logger.Logger;
import com.hikvision.auto.router.base.sdk.peripheral.IPeripheral;
import com.hikvision.auto.router.base.sdk.recorder.IRecorder;
import com.hikvision.auto.router.base.sdk.system.ISystem;

public interface HIKSDK {

    ISystem system();

    IRecorder recorder();

    IPeripheral peripheral();

    Logger logger();
}
