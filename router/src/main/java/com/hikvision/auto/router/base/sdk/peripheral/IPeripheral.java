/*
 * Passthrough to serial ports named by string. PassthroughTest expects attach to return false for
 * a duplicate and detach to return false for an unknown listener.
 */
package com.hikvision.auto.router.base.sdk.peripheral;

import com.hikvision.auto.router.base.sdk.peripheral.callback.Passthrough;

public interface IPeripheral {

    boolean attachPassThrougth(Passthrough passthrough);

    boolean detachPassThrougth(Passthrough passthrough);

    boolean sendPassThrougthMsgData(String portNum, byte[] data);
}
