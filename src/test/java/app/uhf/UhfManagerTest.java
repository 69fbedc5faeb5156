/*
 * Drives UhfManager against the reader modules under Robolectric and picks the MTK or Qualcomm
 * reader through the ro.cw.model system property. The reader objects live in static fields, so
 * resetReaders clears them before each test, and other test classes reuse it. checkReader then
 * runs init, power, mode, version, single-tag inventory and free on one module in that order,
 * because each step after init needs the module that init opened. Further tests cover no model, a
 * module that was never opened, and a power-off notice sent by the other reader.
 */
package app.uhf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.rscja.team.qcom.deviceapi.DeviceAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import snapshot.Profile;

@RunWith(RobolectricTestRunner.class)
public class UhfManagerTest {
    /** MTK: C72_6763 on /dev/ttyMT1. */
    public static final String MTK = "mtk.6763.c72";
    /** Qualcomm: A8_8953_90, its UHF port /dev/ttyMSM2. */
    public static final String QCOM = "qcom.8953.a8";
    /**
     * 24 hex digits make 96 bits, or six 16-bit words.
     */
    public static final String EPC = "E28011700000000000000001";
    public static final String TID = "E2801170200000000000ABCD";

    private final Context context = RuntimeEnvironment.getApplication();

    /** The reader layer keeps its objects in static fields: every test starts with none. */
    public static void resetReaders() {
        // Both managers and both device APIs must be nulled, or a reader built by an earlier test
        // would be reused with its port still open.
        UhfManager.instance = null;
        UhfManager.reader = null;
        app.rfid.UhfReader.instance = null;
        rfid.uhf.UhfReader.instance = null;
        DeviceAPI.a = null;
        com.rscja.team.mtk.deviceapi.DeviceAPI.a = null;
    }

    @Before
    public void setUp() {
        resetReaders();
    }

    /** Opens the module through the manager and runs each job of the reader. */
    private void checkReader(DeviceAPI module, String model, String port) {
        UhfManager manager = UhfManager.getInstance();
        // init must open the module with the model and port that the device config derived from
        // the property.
        assertTrue(manager.init(context));
        assertEquals(model, module.model);
        assertEquals(port, module.port);

        // Power 12 is read back unchanged, and EPC-and-TID mode reads back as mode 1.
        assertTrue(manager.setPower(12));
        assertEquals(12, manager.getPower());
        assertTrue(manager.setEPCAndTIDMode());
        assertEquals(1, manager.getEPCAndTIDUserMode().mode);
        assertEquals("E510_V5.1.2", manager.getVersion());
        assertEquals("V1.0", manager.getHardwareVersion());

        // Putting one tag in the module's field makes it the tag that the next inventory finds.
        module.field.add(new DeviceAPI.Tag(EPC, TID, -60.5));
        Profile tag = manager.inventorySingleTag();
        assertEquals(EPC, tag.epc);
        assertEquals(TID, tag.tid);
        // RSSI -60.5 is formatted with two decimals as -60.50.
        assertEquals("-60.50", tag.rssi);
        // the PC word: 6 EPC words
        assertEquals("3000", tag.pc);
        assertNotNull(tag.plain);
        // Once the only tag has been read, a second inventory returns null.
        assertNull(manager.inventorySingleTag());

        assertTrue(manager.free());
        // free closes the module, which leaves its port null.
        assertNull(module.port);
    }

    @Test
    public void mtkModelDrivesTheMtkReader() {
        ShadowSystemProperties.override("ro.cw.model", MTK);
        UhfManager.getInstance();
        // The MTK model selects the rfid.uhf reader, and its config must have parsed the model
        // C72_6763.
        assertTrue(UhfManager.reader instanceof rfid.uhf.UhfReader);
        checkReader(rfid.uhf.UhfReader.getDeviceApi(), "C72_6763", "/dev/ttyMT1");
        assertEquals("C72_6763", device.DeviceConfig.model);
    }

    @Test
    public void qualcommModelDrivesTheQualcommReader() {
        ShadowSystemProperties.override("ro.cw.model", QCOM);
        UhfManager.getInstance();
        assertSame(app.rfid.UhfReader.getInstance(), UhfManager.reader);
        checkReader(app.rfid.UhfReader.getDeviceApi(), "A8_8953_90", "/dev/ttyMSM2");
        assertEquals("A8_8953_90", device.config.DeviceConfig.model);
    }

    @Test
    public void noModelNoReader() {
        // With no model property set, no reader is created, and calls answer -1 or false instead
        // of throwing.
        UhfManager manager = UhfManager.getInstance();
        assertNull(UhfManager.reader);
        assertEquals(-1, manager.getPower());
        assertFalse(manager.setPower(20));
    }

    @Test
    public void closedModuleAnswersErrors() {
        ShadowSystemProperties.override("ro.cw.model", QCOM);
        // The reader is chosen but init is never called, so getters answer -1 or null and setPower
        // fails.
        UhfManager manager = UhfManager.getInstance();
        assertEquals(-1, manager.getPower());
        assertFalse(manager.setPower(20));
        assertNull(manager.getVersion());
        assertNull(manager.inventorySingleTag());
    }

    @Test
    public void powerOffFromAnotherReaderFreesAnOpenReader() {
        ShadowSystemProperties.override("ro.cw.model", QCOM);
        UhfManager manager = UhfManager.getInstance();
        manager.init(context);
        DeviceAPI module = app.rfid.UhfReader.getDeviceApi();

        // its own broadcast changes nothing
        shadowOf(Looper.getMainLooper()).idle();
        // idle runs the main looper's pending work, so any broadcast sent so far has been handled
        // before this check.
        assertNotNull(module.port);

        // A power-off notice from the MTK reader class must close the Qualcomm module opened here
        // once the looper has run.
        new rfid.uhf.UhfReader().notifyPowerOff(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(module.port);
        assertNull(manager.getVersion());
    }
}
