package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import app.uhf.UhfManager;

/**
 * A model of fewer than three dot-separated parts: both DeviceConfigs load, the MTK one with its
 * defaults, the Qualcomm one from the build display string. They detect when their classes load:
 * this class runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortModelTest {
    @Test
    public void shortModelFallsBackToTheDefaults() {
        ShadowSystemProperties.override("ro.cw.model", "mtk.c72");
        UhfManager manager = UhfManager.getInstance();
        assertTrue(manager.init(RuntimeEnvironment.getApplication()));
        assertEquals("/dev/ttyMT3", rfid.uhf.UhfReader.getDeviceApi().port);
        assertEquals("/dev/ttyMT3", device.config.DeviceConfig.uartPath);
        assertEquals("C4000_6735", device.config.DeviceConfig.model);
    }
}
