/*
 * Exercises MainActivity under Robolectric by calling its rfid method channel and listening on its
 * inventory and keys event channels. The Qualcomm model is forced so that the activity's setup
 * opens that reader. Reply records what each call sent back: an error code, a value or a
 * not-implemented mark. setUp clears the static readers before it builds the activity, so each
 * test sees a fresh module. The tests cover each method's answer, argument errors, background
 * scanning into the inventory stream, key events and release on destroy.
 */
package com.draleza.vega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.rscja.team.qcom.deviceapi.DeviceAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.uhf.UhfManagerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The Dart side's end of a method call. */
    static final class Reply implements C2.q_2 {
        String error;
        Object value;
        boolean notImplemented;

        @Override
        public void a(String code, String message, Object details) {
            // Only the code is kept, so the tests compare error codes and never messages.
            error = code;
        }

        @Override
        public void b() {
            notImplemented = true;
        }

        @Override
        public void d(Object value) {
            this.value = value;
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DeviceAPI module;

    @Before
    public void setUp() {
        UhfManagerTest.resetReaders();
        ShadowSystemProperties.override("ro.cw.model", UhfManagerTest.QCOM);
        // setup takes the activity through its lifecycle up to resumed, which opens the reader, so
        // the module is fetched only afterwards.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        module = app.rfid.UhfReader.getDeviceApi();
    }

    private Reply call(String method, Map<String, Object> arguments) {
        Reply reply = new Reply();
        // Calls go straight to the handler registered under rfid; arguments stay null for methods
        // that take none.
        activity.methodChannels.get("rfid").k(new D2.m_2(method, arguments), reply);
        return reply;
    }

    private Reply call(String method) {
        return call(method, null);
    }

    private Reply setPower(Object power) {
        return call("setPower", Collections.singletonMap("power", power));
    }

    private List<Object> listen(String stream) {
        List<Object> events = new ArrayList<>();
        // Each event the activity emits on the stream is appended to the returned list, which the
        // test reads after running the looper.
        activity.eventChannels.get(stream).accept(events::add);
        return events;
    }

    @Test
    public void startOpensTheReader() {
        // The Qualcomm port shows that setup opened the module before any method call.
        assertEquals("/dev/ttyMSM2", module.port);
    }

    @Test
    public void eachMethodReplies() {
        assertEquals(true, call("initRFID").value);
        assertEquals(true, call("checkRfidSupport").value);
        // Power 20 is accepted and read back as 20, and the memory mode reads back as mode 1 named
        // EPC_TID.
        assertEquals(true, setPower(20).value);
        assertEquals(20, call("getPower").value);
        assertEquals(true, call("setMemoryMode").value);
        Map<String, Object> mode = new HashMap<>();
        mode.put("mode", 1);
        mode.put("description", "EPC_TID");
        assertEquals(mode, call("getMemoryMode").value);
        Map<String, Object> version = new HashMap<>();
        version.put("software", "E510_V5.1.2");
        version.put("hardware", "V1.0");
        assertEquals(version, call("getVersion").value);
        assertEquals(false, call("isScanning").value);
        // readTag has no handler, so the reply is marked not implemented.
        assertTrue(call("readTag").notImplemented);
    }

    @Test
    public void errorPaths() {
        // 0 and 31 both fall outside the accepted power range, while a missing key and a string
        // value each get their own code.
        assertEquals("INVALID_POWER", setPower(0).error);
        assertEquals("INVALID_POWER", setPower(31).error);
        assertEquals("INVALID_ARGUMENT", call("setPower", new HashMap<>()).error);
        assertEquals("SET_POWER_ERROR", setPower("20").error);
        // None of the refused calls reached the module, whose power stays at 30.
        assertEquals(30, module.power);

        // With the manager nulled, each reader method answers NO_READER.
        activity.uhfManager = null;
        assertEquals("NO_READER", call("getPower").error);
        assertEquals("NO_READER", call("startScanning").error);
    }

    @Test
    public void scanningSendsTheTagsToTheInventoryStream() throws InterruptedException {
        List<Object> events = listen("inventory");
        module.field.add(new DeviceAPI.Tag(UhfManagerTest.EPC, UhfManagerTest.TID, -60.5));
        module.field.add(new DeviceAPI.Tag("E20034120000000000000002", "", -70));

        assertEquals("Scanning started", call("startScanning").value);
        // A second start while scanning is refused rather than starting another thread.
        assertEquals("ALREADY_SCANNING", call("startScanning").error);
        // Polls up to 100 times at 20 ms, about 2 s, running the main looper so that events posted
        // by the scan thread reach the list, and stops early once both tags have arrived.
        for (int i = 0; i < 100 && events.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Scanning stopped", call("stopScanning").value);
        assertEquals(false, call("isScanning").value);
        // stopScanning also clears the thread field.
        assertNull(activity.scanThread);

        Map<String, Object> first = new HashMap<>();
        first.put("epc", UhfManagerTest.EPC);
        first.put("tid", UhfManagerTest.TID);
        first.put("rssi", "-60.50");
        Map<String, Object> second = new HashMap<>();
        second.put("epc", "E20034120000000000000002");
        // The empty TID comes out as null, and RSSI -70 as -70.00.
        second.put("tid", null);
        second.put("rssi", "-70.00");
        assertEquals(List.of(first, second), events);
    }

    @Test
    public void keyGoesToTheKeyStream() {
        List<Object> events = listen("keys");
        // A key-down for code 66 must produce exactly one event map holding the code, its name and
        // the action.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 66));

        assertEquals(1, events.size());
        Map<?, ?> key = (Map<?, ?>) events.get(0);
        assertEquals(66, key.get("keyCode"));
        assertEquals(KeyEvent.keyCodeToString(66), key.get("keyName"));
        assertEquals(KeyEvent.ACTION_DOWN, key.get("action"));
    }

    @Test
    public void destroyReleasesTheReader() {
        // destroy must free the reader and end scanning.
        controller.destroy();
        assertNull(module.port);
        assertFalse(activity.isScanning);
    }
}
