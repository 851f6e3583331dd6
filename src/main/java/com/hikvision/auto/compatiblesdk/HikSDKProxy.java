/*
 * Abstract base that joins the system, recorder, logger and peripheral interfaces, so one object
 * can serve all four roles.
 */
package com.hikvision.auto.compatiblesdk;

import com.hikvision.auto.router.base.sdk.logger.Logger;
import com.hikvision.auto.router.base.sdk.peripheral.IPeripheral;
import com.hikvision.auto.router.base.sdk.recorder.IRecorder;
import com.hikvision.auto.router.base.sdk.system.ISystem;

public abstract class HikSDKProxy implements ISystem, IRecorder, Logger, IPeripheral {
}
