/*
 * Logging behind a switch. SystemAndLoggerTest expects d, e and i to print only while
 * setDebugger(true) is in effect.
 */
package com.hikvision.auto.router.base.sdk.logger;

public interface Logger {

    void setDebugger(boolean logDebug);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);
}
