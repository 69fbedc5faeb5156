/*
 * Runs the whole app under Robolectric and prints each reply and event, with qcom.8953.a8, power
 * 20 and key 66 as the defaults when no property is given. It calls the rfid methods in the order
 * a client would, from initRFID to stopScanning, lets the scan run for about half a second, then
 * sends one key and destroys the activity.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import app.uhf.UhfManager;

import com.draleza.vega.MainActivity;
import com.rscja.team.qcom.deviceapi.DeviceAPI;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * Starts the app with the stand-in reader module and plays the Dart side; see the README. Input:
 * -Dmodel (ro.cw.model), -Dtags (EPC:TID:RSSI,...), -Dpower, -Dkey.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void run() throws InterruptedException {
        ShadowSystemProperties.override("ro.cw.model", System.getProperty("model", "qcom.8953.a8"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.eventChannels.get("inventory").accept(event -> System.out.println("inventory: " + event));
        activity.eventChannels.get("keys").accept(event -> System.out.println("keys: " + event));

        // The module comes from whichever reader the model selected, so seeded tags reach the
        // reader that scans.
        DeviceAPI module = UhfManager.reader instanceof rfid.uhf.UhfReader
                ? rfid.uhf.UhfReader.getDeviceApi() : app.rfid.UhfReader.getDeviceApi();
        for (String tag : System.getProperty("tags", "").split(",")) {
            String[] parts = (tag + "::").split(":");
            if (!parts[0].isEmpty()) {
                module.field.add(new DeviceAPI.Tag(parts[0], parts[1], Double.parseDouble(parts[2])));
            }
        }

        call(activity, "initRFID", null);
        call(activity, "checkRfidSupport", null);
        // Integer.getInteger reads the power property and falls back to 20.
        call(activity, "setPower", Collections.singletonMap("power", Integer.getInteger("power", 20)));
        call(activity, "getPower", null);
        call(activity, "setMemoryMode", null);
        call(activity, "getMemoryMode", null);
        call(activity, "getVersion", null);
        call(activity, "startScanning", null);
        call(activity, "isScanning", null);
        // 25 pauses of 20 ms, about half a second, each running the main looper so that inventory
        // events from the scan thread get printed.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        call(activity, "stopScanning", null);
        // One more idle delivers events posted just before the stop.
        shadowOf(Looper.getMainLooper()).idle();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, Integer.getInteger("key", 66)));
        // destroy releases the reader, as it would when the activity closes.
        controller.destroy();
    }

    private static void call(MainActivity activity, String method, Map<String, Object> arguments) {
        // The reply prints which of the three outcomes the call produced, prefixed with the method
        // name.
        activity.methodChannels.get("rfid").k(new D2.m_2(method, arguments), new C2.q_2() {
            @Override
            public void a(String code, String message, Object details) {
                System.out.println(method + " -> error " + code + ": " + message);
            }

            @Override
            public void b() {
                System.out.println(method + " -> not implemented");
            }

            @Override
            public void d(Object value) {
                System.out.println(method + " -> " + value);
            }
        });
    }
}
