/*
 * Checks under Robolectric that DeviceConfig detection takes the model from PDAConfig.txt in
 * external storage over the ro.cw.model property, for both the MTK and the Qualcomm config class.
 */
package device;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * Each DeviceConfig detects once, when its class is loaded: this class runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigFileTest {
    @Before
    public void setUp() {
        // Marks external storage as mounted for the file that writeConfig puts there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static void writeConfig(String model) throws IOException {
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "PDAConfig.txt"))) {
            // The file also names /dev/ttyS9, yet the tests expect the model's port, so the port
            // comes from the model and not from this line.
            writer.write("model=" + model + "\nuart=/dev/ttyS9\n");
        }
    }

    @Test
    public void mtkFileModelWinsOverTheProperty() throws IOException {
        writeConfig("mtk.6763.c72");
        ShadowSystemProperties.override("ro.cw.model", "mtk.6765.c75");
        // The file's mtk.6763.c72 wins over the property's mtk.6765.c75, giving C72_6763 on
        // /dev/ttyMT1.
        assertEquals("C72_6763", DeviceConfig.model);
        assertEquals("/dev/ttyMT1", DeviceConfig.uartPath);
    }

    @Test
    public void qualcommFileModelWinsOverTheProperty() throws IOException {
        writeConfig("qcom.8953.a8");
        ShadowSystemProperties.override("ro.cw.model", "qcom.6765.c72");
        assertEquals("A8_8953_90", device.config.DeviceConfig.model);
        assertEquals("/dev/ttyMSM2", device.config.DeviceConfig.uartPathUhf);
    }
}
