/*
 * Device state and actions: the current fix, the ACC state, calls and speech. SystemAndLoggerTest
 * checks each against the device managers.
 */
package com.hikvision.auto.router.base.sdk.system;

import com.hikvision.auto.router.base.sdk.system.type.CallType;
import com.hikvision.auto.router.info.Position;

public interface ISystem {

    Position currentPos();

    boolean getAccState();

    void startCall(String phoneNumber, @CallType int type);

    void playTtsInfo(String info);
}
