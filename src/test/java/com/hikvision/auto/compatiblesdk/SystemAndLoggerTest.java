/*
 * Robolectric tests that set device state on the SDK's manager singletons and read it back through
 * the autowired sdk service. Call, speech and logger output are checked through ShadowLog entries
 * for each tag.
 */
package com.hikvision.auto.compatiblesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.hikauto.sdk.location.HikLocationManager;
import com.hikauto.sdk.location.bean.HikGPSInfo;
import com.hikauto.sdk.mcu.car.HikCarManager;
import com.hikvision.auto.apt_process.Autowire;
import com.hikvision.auto.router.HikRouter;
import com.hikvision.auto.router.RouterApp;
import com.hikvision.auto.router.base.sdk.HIKSDK;
import com.hikvision.auto.router.info.Position;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemAndLoggerTest {

    @Autowire(path = "sdk")
    private HIKSDK sdk;

    @Before
    public void setUp() {
        HikRouter.inject(this);
    }

    @Test
    public void currentPosMapsTheDeviceFix() {
        // getInstance returns one shared manager, so currentPos reads the fix set here. Every
        // value is distinct, so a swapped field fails.
        HikLocationManager.getInstance(RouterApp.getRouterApp())
                .setCurrentGpsInfo(new HikGPSInfo(3.5f, 120.25, 30.5, 1700000000000L, 12.5, 60.5f, 90.5f, 7));
        Position pos = sdk.system().currentPos();
        // A delta of 0 demands exact equality. Values such as 3.5 and 120.25 are exact in binary,
        // so widening float to double keeps them.
        assertEquals(3.5f, pos.getAccuracy(), 0);
        assertEquals(120.25, pos.getLongitude(), 0);
        assertEquals(30.5, pos.getLatitude(), 0);
        assertEquals(1700000000000L, pos.getTime());
        assertEquals(12.5, pos.getAltitude(), 0);
        assertEquals(60.5f, pos.getSpeed(), 0);
        assertEquals(90.5f, pos.getBearing(), 0);
        assertEquals(7, pos.getSatellites());
    }

    @Test
    public void accStateFollowsTheDevice() {
        HikCarManager car = HikCarManager.getInstance(RouterApp.getRouterApp());
        // Both states are checked so that a method returning a constant cannot pass.
        car.setAccState(true);
        assertTrue(sdk.system().getAccState());
        car.setAccState(false);
        assertFalse(sdk.system().getAccState());
    }

    @Test
    public void startCallReachesTheDevice() {
        sdk.system().startCall("13800138000", 2);
        // Expects exactly one INFO entry under HikSystemManager, with the number and the type 2
        // passed through unchanged.
        assertEquals(Arrays.asList(Log.INFO + " start call : 13800138000, type : 2"), logged("HikSystemManager"));
    }

    @Test
    public void playTtsInfoReachesTheDevice() {
        sdk.system().playTtsInfo("turn left");
        assertEquals(Arrays.asList(Log.INFO + " play tts : turn left"), logged("HikSystemManager"));
    }

    @Test
    public void loggerPrintsOnlyWhenOn() {
        // Debugging starts off, so this line must not appear. The e call after setDebugger(false)
        // must be dropped too, which shows the switch gates every level, not only d.
        sdk.logger().d("Test", "off at start");
        sdk.logger().setDebugger(true);
        sdk.logger().d("Test", "d");
        sdk.logger().e("Test", "e");
        sdk.logger().i("Test", "i");
        sdk.logger().setDebugger(false);
        sdk.logger().e("Test", "off again");
        assertEquals(Arrays.asList(Log.DEBUG + " d", Log.ERROR + " e", Log.INFO + " i"), logged("Test"));
    }

    /**
     * Turns the ShadowLog entries for one tag into a priority plus a message. For example, i
     * logged at Log.INFO, which is 4, gives "4 i".
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.type + " " + item.msg);
        }
        return messages;
    }
}
