/*
 * Robolectric tests of the sdk service's serial passthrough. Listeners append what they hear to a
 * shared queue. The tests check return values, delivery order and detaching, including a listener
 * that detaches itself while it is being notified.
 */
package com.hikvision.auto.compatiblesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hikauto.sdk.peripheral.passthrough.HikPassthroughManager;
import com.hikauto.sdk.peripheral.passthrough.PassthroughObserver;
import com.hikvision.auto.apt_process.Autowire;
import com.hikvision.auto.router.HikRouter;
import com.hikvision.auto.router.RouterApp;
import com.hikvision.auto.router.base.sdk.HIKSDK;
import com.hikvision.auto.router.base.sdk.peripheral.IPeripheral;
import com.hikvision.auto.router.base.sdk.peripheral.callback.Passthrough;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PassthroughTest {

    @Autowire(path = "sdk")
    private HIKSDK sdk;
    /**
     * Filled by every Listener. poll with a timeout waits for deliveries that may arrive on
     * another thread, while plain poll returns null at once when the queue is empty.
     */
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        // Must run before each test, since sdk stays null until inject copies in the registered
        // service.
        HikRouter.inject(this);
    }

    @Test
    public void duplicatesAndUnknownListenersGiveFalse() {
        IPeripheral peripheral = sdk.peripheral();
        Passthrough listener = new Listener("a");
        // The order of calls matters: detaching before any attach, attaching twice and detaching
        // twice must each return false, so the listener set never holds duplicates.
        assertFalse(peripheral.detachPassThrougth(listener));
        assertTrue(peripheral.attachPassThrougth(listener));
        assertFalse(peripheral.attachPassThrougth(listener));
        assertTrue(peripheral.detachPassThrougth(listener));
        assertFalse(peripheral.detachPassThrougth(listener));
    }

    @Test
    public void responsesAndBandResultsReachListenersInAttachOrder() throws Exception {
        IPeripheral peripheral = sdk.peripheral();
        Passthrough first = new Listener("first");
        peripheral.attachPassThrougth(first);
        peripheral.attachPassThrougth(new Listener("second"));

        assertTrue(peripheral.sendPassThrougthMsgData("ttyS1", new byte[]{0x01, 0x7F}));
        // Arrays.toString prints signed bytes, so 0x01 and 0x7F appear as 1 and 127.
        assertEquals("first ttyS1 [1, 127]", heard.poll(5, TimeUnit.SECONDS));
        assertEquals("second ttyS1 [1, 127]", heard.poll(5, TimeUnit.SECONDS));

        // Band results start on the device side, so the test calls every observer
        // HikPassthroughManager holds for the app. Both listeners must then hear the result.
        for (PassthroughObserver observer : HikPassthroughManager.getInstance(RouterApp.getRouterApp()).getObservers()) {
            observer.onSetSerialPortBandResult("ttyS2", 9600);
        }
        // Plain poll is enough here, because the observers are called directly and both entries
        // should already be queued.
        assertEquals(Arrays.asList("first band ttyS2 9600", "second band ttyS2 9600"), Arrays.asList(heard.poll(), heard.poll()));

        peripheral.detachPassThrougth(first);
        peripheral.sendPassThrougthMsgData("ttyS1", new byte[]{0x02});
        assertEquals("second ttyS1 [2]", heard.poll(5, TimeUnit.SECONDS));
        // Checked only after second's entry has arrived, and proves that the detached first
        // listener heard nothing.
        assertNull(heard.poll());

        // Detaches itself inside its own callback. third, attached after it, must still hear the
        // same message, so delivery has to tolerate the listener list changing during the loop.
        peripheral.attachPassThrougth(new Listener("once") {
            @Override
            public void onPassthroughResponse(String portNum, byte[] data) {
                super.onPassthroughResponse(portNum, data);
                peripheral.detachPassThrougth(this);
            }
        });
        peripheral.attachPassThrougth(new Listener("third"));
        peripheral.sendPassThrougthMsgData("ttyS1", new byte[]{0x03});
        assertEquals(Arrays.asList("second ttyS1 [3]", "once ttyS1 [3]", "third ttyS1 [3]"), Arrays.asList(
                heard.poll(5, TimeUnit.SECONDS), heard.poll(5, TimeUnit.SECONDS), heard.poll(5, TimeUnit.SECONDS)));
    }

    /**
     * An inner class, so it writes to the enclosing test's queue. Its name prefixes every entry,
     * which is how the assertions tell the listeners apart.
     */
    private class Listener implements Passthrough {
        private final String name;

        Listener(String name) {
            this.name = name;
        }

        @Override
        public void onPassthroughResponse(String portNum, byte[] data) {
            heard.add(name + " " + portNum + " " + Arrays.toString(data));
        }

        @Override
        public void onSetSrialPortBandResult(String portNum, int result) {
            heard.add(name + " band " + portNum + " " + result);
        }
    }
}
