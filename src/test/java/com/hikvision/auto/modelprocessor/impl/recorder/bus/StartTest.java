/*
 * Checks that Robolectric starts RouterApp as the application, which sets getRouterApp. Also
 * checks that a new bus holds HikSDKWrapper and IDataImpl in its SDK and DATA fields, taken from
 * the registry.
 */
package com.hikvision.auto.modelprocessor.impl.recorder.bus;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hikvision.auto.compatiblesdk.HikSDKWrapper;
import com.hikvision.auto.data.IDataImpl;
import com.hikvision.auto.router.RouterApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void hostStartsRouterAppAndBusesGetTheirServices() {
        assertSame(RuntimeEnvironment.getApplication(), RouterApp.getRouterApp());
        // An empty driver list is enough, because the test only needs the bus built, not run.
        FaceRegisterBus bus = new FaceRegisterBus(new ArrayList<>());
        assertTrue(bus.SDK instanceof HikSDKWrapper);
        assertTrue(bus.DATA instanceof IDataImpl);
    }
}
