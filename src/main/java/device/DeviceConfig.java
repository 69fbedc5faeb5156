/*
 * Resolves, once when the class loads, which device model this is and which serial device paths
 * its main, fingerprint and RFID modules use, storing them in the static fields. The model starts
 * as the uppercased Build.DISPLAY. A model from PDAConfig.txt on external storage takes precedence
 * over the system property ro.cw.model, which is read only when the file gives none. A dotted
 * value with at least three parts then picks the model name and the paths from chip and model
 * tables, and anything unmatched keeps the defaults. Instances only carry the model and port pair
 * given to the constructor.
 */
package device;

import android.os.Build;
import android.os.Environment;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public final class DeviceConfig {

    /**
     * Overwritten by the static initializer once a dotted cw.model value is found; otherwise it
     * keeps the uppercased Build.DISPLAY.
     */
    public static String model;
    public static String uartPath;
    public static final String uhfUartPath;
    /**
     * Set only for the C72 model on chips 6735/6737; otherwise it stays empty.
     */
    public static String rfidUartPath;
    public static String fingerprintUartPath;
    public static final String modelC70;
    public static final String modelC71;
    public static final String modelC72;

    public final String deviceModel;
    public final String uartPort;

    public DeviceConfig(String deviceModel, String uartPort) {
        this.deviceModel = deviceModel;
        this.uartPort = uartPort;
    }

    static {
        // Fallback model, used only when no cw.model value with three dot-separated parts is
        // found.
        model = Build.DISPLAY.toUpperCase();
        uartPath = "/dev/ttyMT3";
        uhfUartPath = "";
        rfidUartPath = "";
        fingerprintUartPath = "/dev/ttyMT0";
        modelC70 = "C70_6763";
        modelC71 = "C71_6763";
        modelC72 = "C72_6763";
        // Optional override file in the root of external storage; when it is absent, config stays
        // null.
        String configPath = Environment.getExternalStorageDirectory() + File.separator + "PDAConfig.txt";
        String tag = "DeviceAPI_ConfigMT";
        Log.i(tag, "getDeviceInfoFromFile configPath=" + configPath);
        DeviceInfo config = null;

        if(((new File(configPath)).exists())) {
            Properties props;
            props = new Properties();

            try {
                // Created before the stream is opened, so a failing open is caught by the outer
                // handlers, which reset config to null.
                config = new DeviceInfo();

                FileInputStream input = new FileInputStream(configPath);

                try {
                    props.load(input);
                    // This local model shadows the static field, so reading the file sets only
                    // config.model; a missing or empty property leaves config.model as it was.
                    String model = props.getProperty("model");
                    if ((model != null && !model.isEmpty())) {
                        config.model = model;
                    }

                    Log.i(tag, "getDeviceInfoFromFile====> model=" + model);
                    // The uart property is only logged; it does not change any path.
                    String uart = props.getProperty("uart");
                    Log.i(tag, "getDeviceInfoFromFile====> uart=" + uart);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    config = null;
                } catch (IOException e) {
                    e.printStackTrace();
                    config = null;
                } finally {
                    try {
                        // Runs whether or not loading failed, so the stream is closed on every
                        // path once it has opened.
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                config = null;
            } catch (IOException e) {
                e.printStackTrace();
                config = null;
            }
        }

        String cwModel = "";
        // A non-empty model from the file is used as is and skips the system property lookup
        // below.
        if(((config != null) && (config.model != null) && (config.model.length()) > 0)) {
            cwModel = config.model;
        }

        if (TextUtils.isEmpty(cwModel)) {
            if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.P)) {
                // On API levels above 28 the property is read directly with null as the default,
                // so cwModel may be null here.
                cwModel = SystemProperties.get("ro.cw.model", null);
            } else {
                try {
                    // On older levels the one-argument get(String) is looked up by reflection and
                    // invoked statically with a null receiver; any failure leaves cwModel empty.
                    cwModel = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class}).invoke(null, new Object[]{"ro.cw.model"});

                    Log.d(tag, "cw.model:" + cwModel);
                } catch (Exception e) {
                    // keep the model found so far
                }
            }
        }

        Log.d(tag, "最终cw.model:" + cwModel);
        // split takes a regular expression, so the dot is escaped; an unescaped dot would match
        // every character.
        if((cwModel != null &&(cwModel.split("\\.").length >= 3))) {
            // cw.model is split into platform, chip and model name
            String[] info = cwModel.split("\\.");
            // At least three dot-separated parts are required, e.g. mtk.6763.c72 gives platform
            // mtk, chip 6763 and model C72. With fewer parts the defaults stand.
            model = info[2].toUpperCase();
            Log.d(tag, "info:" + info[0] + ",," + info[1] + ",," + info[2]);
            // Only the mtk platform has tables; for any other platform the model still comes from
            // the third part, e.g. abc.1234.x1 gives X1, with default paths.
            if(info[0].equals("mtk")) {
                // Chip 6735 must match exactly, while 6737 only has to occur in the part; where a
                // chip lists models, the first name contained in the uppercased model wins, so the
                // order of the checks decides overlaps.
                if ((info[1].equals("6735") || (info[1].contains("6737")))) {
                    if(model.contains("C6000")) {
                        uartPath = "/dev/ttyMT2";
                        fingerprintUartPath = "/dev/ttyMT0";
                        model = "C6000_6735";
                    } else if (model.contains("C70")) {
                        uartPath = "/dev/ttyMT3";
                        // The fingerprint reader shares the main UART on this model.
                        fingerprintUartPath = uartPath;
                        model = "C70_6735";
                    } else if (model.contains("H100")) {
                        model = "H100_6735";
                    } else if(model.contains("C72")) {
                        rfidUartPath = "/dev/ttyMT0";
                        uartPath = "/dev/ttyMT3";
                        fingerprintUartPath = uartPath;
                        model = "C72_6735";
                    } else if(model.contains("C75")) {
                        uartPath = "/dev/ttyMT3";
                        model = "C75_6735";
                    } else if(model.contains("C76")) {
                        uartPath = "/dev/ttyMT3";
                        fingerprintUartPath = "/dev/ttyMT3";
                        model = "C76_6735";
                    }
                } else if(info[1].equals("6582")) {
                    if(model.contains("C4000")) {
                        model = "C4000_6582";
                        uartPath = "/dev/ttyMT3";
                        fingerprintUartPath = "/dev/ttyMT0";
                    } else if(model.contains("C4050")) {
                        model = "C4050_6582";
                        uartPath = "/dev/ttyMT3";
                        fingerprintUartPath = "/dev/ttyMT0";
                    }
                } else if(info[1].equals("6577")) {
                    model = "C4000_6577";
                    uartPath = "/dev/ttyMT3";
                    fingerprintUartPath = "/dev/ttyMT0";
                } else if(info[1].contains("6763")) {
                    // Uses the shared modelC70 to modelC72 constants, which already carry the chip
                    // suffix.
                    if(model.contains("C70")) {
                        model = modelC70;
                        uartPath = "/dev/ttyMT1";
                        fingerprintUartPath = uartPath;
                    } else if (model.contains("C71")) {
                        model = modelC71;
                        uartPath = "/dev/ttyMT1";
                        fingerprintUartPath = uartPath;
                    } else if (model.contains("C72")) {
                        model = modelC72;
                        uartPath = "/dev/ttyMT1";
                        fingerprintUartPath = uartPath;
                    }
                } else if((info[1].contains("6762")) || (info[1].contains("6761"))) {
                    if(model.contains("C6000")) {
                        model = "C6000_6762";
                        uartPath = "/dev/ttyS0";
                        fingerprintUartPath = "/dev/ttyS1";
                    } else if(model.contains("C90")) {
                        model = "C90";
                        uartPath = "/dev/ttyS0";
                        fingerprintUartPath = "/dev/ttyS1";
                    } else if(model.contains("CW95")) {
                        model = "CW95_6762";
                        uartPath = "/dev/ttyS0";
                        fingerprintUartPath = "/dev/ttyS1";
                    } else if(model.contains("CW102")) {
                        model = "CW102_6761";
                        uartPath = model;
                    } else if(model.contains("CW107")) {
                        model = "CW107_6762";
                        uartPath = model;
                    }
                } else if(info[1].contains("6765")) {
                    if (model.contains("C75")) {
                        model = "C75_6765";
                        uartPath = "/dev/ttyS1";
                        fingerprintUartPath = uartPath;
                    } else if(model.contains("C72")) {
                        model = "C72_6765";
                        uartPath = "/dev/ttyS1";
                        fingerprintUartPath = uartPath;
                    } else if(model.contains("C71")) {
                        model = "C71_6765";
                        uartPath = "/dev/ttyS1";
                        fingerprintUartPath = uartPath;
                    } else if(model.contains("C76")) {
                        model = "C76_6765";
                        uartPath = "/dev/ttyS1";
                        fingerprintUartPath = uartPath;
                    } else if (model.contains("C70")) {
                        model = "C70_6765";
                        uartPath = "/dev/ttyS1";
                        fingerprintUartPath = uartPath;
                    } else if (model.contains("C5")) {
                        model = "C5_6765";
                        uartPath = "/dev/ttyS1";
                        fingerprintUartPath = uartPath;
                    } else if (model.contains("CW103")) {
                        model = "CW103_6765";
                        uartPath = "/dev/ttyS1";
                        fingerprintUartPath = "/dev/ttyS0";
                    }
                } else if(info[1].contains("8781")) {
                    if(model.contains("CW108")) {
                        model = "CW108_8781";
                    }
                } else if((info[1].contains("8791") && (model.contains("CW108")))) {
                    model = "CW108_8791";
                }
            }

        }

        // Logs the final result; uhfUartPath is never changed from empty.
        Log.i("DeviceAPI_ConfigMT", "model=" + model + ",uartPath=" + uartPath
                + ",uartPath_Fingerprint=" + fingerprintUartPath + ",uartPath_RFID=" + rfidUartPath);
    }
}
