/*
 * Works out, once when the class is loaded, which handheld model the code runs on and which serial
 * device paths serve its main UART, UHF, RFID and fingerprint readers, and stores them in public
 * static fields. The raw model string comes first from a "model" key in PDAConfig.txt in external
 * storage, then from the system properties ro.cw.model2 and ro.cw.model, read through reflection.
 * A value with at least three dot-separated parts is resolved from its model and CPU parts; any
 * other value falls back to substring tests on the upper-cased build display string. The field
 * initializers run before the static block, so a port that no branch assigns keeps its declared
 * default. The constructor only stores two instance values and touches none of the static fields.
 */
package device.config;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public final class DeviceConfig {
    /**
     * Starts as the upper-cased build display string, which the fallback path matches by
     * substring; most branches then overwrite it with a resolved name such as "C72_6765".
     */
    public static String model = Build.DISPLAY.toUpperCase();
    /**
     * Default main port, kept by every model whose branch does not assign one, for example
     * H100_6735.
     */
    public static String uartPath = "/dev/ttyMT3";
    /**
     * Stays empty unless a matched model assigns a port. Only the C72 6735 branches set
     * uartPathRfid.
     */
    public static String uartPathUhf = "";
    public static String uartPathRfid = "";
    /**
     * Default fingerprint port; C75_6735 and H100_6735, for instance, keep it because their
     * branches never set it.
     */
    public static String uartPathFingerprint = "/dev/ttyMT0";
    /**
     * Resolved names that several branches assign to model; the other resolved names are written
     * inline as literals.
     */
    public static final String MODEL_C70_6763 = "C70_6763";
    public static final String MODEL_C71_6763 = "C71_6763";
    public static final String MODEL_C72_6763 = "C72_6763";
    public static final String MODEL_A8_8909 = "A8_8909";
    public static final String MODEL_A8_8953_90 = "A8_8953_90";
    public static final String MODEL_A4_RK_3568_110 = "A4_RK_3568_110";
    public static final String MODEL_A4C8_RK_3568_110 = "A4C8_RK_3568_110";
    /**
     * Instance values set only through the constructor, separate from the static fields that the
     * loader resolves.
     */
    public final String deviceModel;
    public final String uartPort;

    static {
        // Stays null unless the config file exists and loads without an I/O error; null makes the
        // lookup below fall through to the system properties.
        device.DeviceInfo customProps = null;
        // The file is a java.util.Properties text file, so a line such as "model=x.8953.a8"
        // supplies the raw model string.
        String configPath = Environment.getExternalStorageDirectory() + File.separator + "PDAConfig.txt";
        Log.i("DeviceAPI_ConfigQcom", "getDeviceInfoFromFile configPath=" + configPath);
        File configFile = new File(configPath);
        if (configFile.exists()) {
            Properties pro = new Properties();
            FileInputStream propStream = null;
            try {
                // Created before the stream is opened, so the catch blocks can reset it to null
                // when opening or loading fails.
                customProps = new device.DeviceInfo();
                propStream = new FileInputStream(configPath);
                pro.load(propStream);
                String temp = pro.getProperty("model");
                // A missing or empty key leaves customProps.model untouched; the check below
                // treats a null or empty value the same as no file.
                if (temp != null && !temp.isEmpty()) {
                    customProps.model = temp;
                }
                Log.i("DeviceAPI_ConfigQcom", "getDeviceInfoFromFile====> model=" + pro.getProperty("model"));
                Log.i("DeviceAPI_ConfigQcom", "getDeviceInfoFromFile====> uart=" + pro.getProperty("uart"));
            } catch (FileNotFoundException e) {
                customProps = null;
                e.printStackTrace();
            } catch (IOException e3) {
                customProps = null;
                e3.printStackTrace();
            } finally {
                // Closing in finally releases the stream whether or not load threw.
                if (propStream != null) {
                    try {
                        propStream.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
            }
        }
        // Resolution order is the file value first, then ro.cw.model2, then ro.cw.model; each
        // later source is tried only while cw_model is still empty.
        String cw_model = "";
        if (!(customProps == null || customProps.model == null || customProps.model.length() <= 0)) {
            cw_model = customProps.model;
        }
        try {
            if (cw_model == null || cw_model.isEmpty()) {
                // android.os.SystemProperties is a hidden platform class, so get is reached by
                // reflection; any failure is swallowed and cw_model keeps its empty value.
                cw_model = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class).invoke(null, "ro.cw.model2");
                try {
                    Log.d("DeviceAPI_ConfigQcom", "cw.model2:" + cw_model);
                } catch (Exception e8) {
                }
            }
        } catch (Exception e9) {
        }
        try {
            // Runs only when ro.cw.model2 gave an empty result or threw, so ro.cw.model is the
            // last source before the build display fallback.
            if (cw_model == null || cw_model.isEmpty()) {
                cw_model = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class).invoke(null, "ro.cw.model");
                try {
                    Log.d("DeviceAPI_ConfigQcom", "cw.model:" + cw_model);
                } catch (Exception e10) {
                }
            }
        } catch (Exception e11) {
        }
        String str = "DeviceAPI_ConfigQcom";
        Log.d(str, "最终cw.modelxxx:" + cw_model);
        // Only a string of at least three dot-separated parts is parsed here; any other goes to
        // the fallback below. Example: "x.8953.a8" gives model "A8" and cpuType "8953".
        if (cw_model != null && cw_model.split("\\.").length >= 3) {
            // Dot-separated: [0] type, [1] cpu type, [2] model name
            String[] cwSplitModels = cw_model.split("\\.");
            // The model part is upper-cased and the CPU part lower-cased, so "A.SM6115.c66p" gives
            // model "C66P" and cpuType "sm6115". The model is tested in a fixed order, and the
            // first model test that matches ends the chain even when none of its CPU cases does;
            // model then stays the bare upper-cased part and the ports keep their defaults.
            model = cwSplitModels[2].toUpperCase();
            String cpuType = cwSplitModels[1].toLowerCase();
            Log.d(str, "cpuType:" + cpuType);
            String cwType = cwSplitModels[0];
            if (model.equals("CW95")) {
                model = "CW95_6762";
                uartPath = "/dev/ttyS1";
                uartPathFingerprint = "/dev/ttyS1";
            } else if (model.contains("CW108")) {
                // Uses the raw split part with contains, not the lower-cased cpuType with equals,
                // so any CPU part that holds these digits matches.
                if (cwSplitModels[1].contains("8781")) {
                    model = "CW108_8781";
                    uartPathUhf = "/dev/ttyS0";
                    uartPathFingerprint = "/dev/ttyS0";
                } else if (cwSplitModels[1].contains("8791")) {
                    model = "CW108_8791";
                    uartPathUhf = "/dev/ttyS0";
                    uartPathFingerprint = "/dev/ttyS0";
                }
            } else if (model.equals("MC50")) {
                // Only an exact "4350" CPU part resolves MC50; any other CPU keeps the bare name
                // "MC50".
                if (cpuType.equals("4350")) {
                    model = "MC50_4350_120";
                    uartPathUhf = "/dev/ttyHS1";
                }
            } else if (model.equals("MC51")) {
                if (cpuType.equals("4350")) {
                    model = "MC51_4350_140";
                    uartPathUhf = "/dev/ttyHS1";
                }
            } else if (model.equals("C60")) {
                if (cpuType.equals("qcm2150")) {
                    model = "C60_QCM2150_100";
                } else if (cpuType.equals("smd450")) {
                    model = "C60_SMD450_100";
                } else if (cpuType.equals("6765")) {
                    model = "C60_6765_110";
                    uartPathUhf = "/dev/ttyS0";
                }
            } else if (model.contains("C66")) {
                // contains("C66") also catches "C66P", and the sm6115 CPU is what selects the C66P
                // name and HS1 ports.
                if (cpuType.equals("sm6115")) {
                    model = "C66P_SM6115_110";
                    uartPath = "/dev/ttyHS1";
                    uartPathUhf = "/dev/ttyHS1";
                    uartPathFingerprint = "/dev/ttyHS1";
                } else if (cpuType.equals("8953")) {
                    model = "C66_8953";
                    uartPath = "/dev/ttyHS0";
                    uartPathFingerprint = "/dev/ttyHS0";
                } else if (cpuType.equals("smd450")) {
                    model = "C66_SMD450_90";
                    uartPath = "/dev/ttyHS0";
                    uartPathUhf = "/dev/ttyHS0";
                    uartPathFingerprint = "/dev/ttyHS0";
                }
            } else if (model.contains("C61")) {
                if (cpuType.equals("smd450")) {
                    model = "C61_SMD450_90";
                    uartPath = "/dev/ttyHS0";
                    uartPathUhf = "/dev/ttyHS0";
                    uartPathFingerprint = "/dev/ttyHS0";
                } else if (cpuType.equals("sm6115")) {
                    model = "C61P_SM6115_110";
                    uartPath = "/dev/ttyHS1";
                    uartPathUhf = "/dev/ttyHS1";
                    uartPathFingerprint = "/dev/ttyHS1";
                }
            } else if (model.contains("A4")) {
                // Only the exact names "A4" and "URA4" reach these CPU cases; on 8953 they resolve
                // to the A8 8953 name and its MSM ports.
                if (model.equals("A4") || model.equals("URA4")) {
                    if (cpuType.equals("3568")) {
                        model = MODEL_A4_RK_3568_110;
                        uartPathUhf = "/dev/ttyS9";
                    } else if (cpuType.equals("8953")) {
                        model = MODEL_A8_8953_90;
                        uartPath = "/dev/ttyMSM2";
                        uartPathFingerprint = "/dev/ttyMSM1";
                        uartPathUhf = "/dev/ttyMSM2";
                    } else if (cpuType.equals("sm6115")) {
                        model = "URA4_SM6115_130";
                        uartPathUhf = "/dev/ttyHS0";
                    }
                } else if (model.equals("A4C-8") && cpuType.equals("3568")) {
                    model = MODEL_A4C8_RK_3568_110;
                    uartPathUhf = "/dev/ttyS9";
                }
            } else if (model.contains("A8")) {
                if (cpuType.equals("8953")) {
                    model = MODEL_A8_8953_90;
                    uartPath = "/dev/ttyMSM2";
                    uartPathFingerprint = "/dev/ttyMSM1";
                    uartPathUhf = "/dev/ttyMSM2";
                } else if (cpuType.equals("8909")) {
                    model = MODEL_A8_8909;
                    uartPath = "/dev/ttyHSL1";
                }
            } else if (model.contains("P80")) {
                if (cpuType.equals("8953")) {
                    // P80 on 8953 is split by Android level: only API 28 gets the "_90" name and
                    // MSM ports, and every other level gets HSL0 for both ports.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                        Log.d(str, " cw.model3: P80_8953_90");
                        model = "P80_8953_90";
                        uartPath = "/dev/ttyMSM2";
                        uartPathFingerprint = "/dev/ttyMSM1";
                        uartPathUhf = "/dev/ttyMSM2";
                    } else {
                        model = "P80_8953";
                        uartPath = "/dev/ttyHSL0";
                        uartPathFingerprint = "/dev/ttyHSL0";
                    }
                } else if (cpuType.equals("smd450")) {
                    model = "P80_SMD450";
                    uartPath = "/dev/ttyHSL0";
                    uartPathFingerprint = "/dev/ttyHSL0";
                } else if (cpuType.equals("8786")) {
                    model = "P80_8786_130";
                    uartPathUhf = "/dev/ttyS1";
                    uartPathFingerprint = "/dev/ttyS0";
                }
            } else if (model.startsWith("CW103")) {
                if (cpuType.equals("6765")) {
                    model = "CW103_6765";
                    uartPathUhf = "/dev/ttyS1";
                    uartPathFingerprint = "/dev/ttyS0";
                }
            } else if (model.startsWith("C70")) {
                if (cpuType.equals("6735")) {
                    // Assigned explicitly even though it equals the default, so this case reads
                    // complete; the fingerprint port is moved to MT3.
                    uartPath = "/dev/ttyMT3";
                    uartPathFingerprint = "/dev/ttyMT3";
                    model = "C70_6735";
                } else if (cpuType.equals("6763")) {
                    model = MODEL_C70_6763;
                    uartPath = "/dev/ttyMT1";
                    uartPathFingerprint = "/dev/ttyMT1";
                }
            } else if (model.startsWith("C71")) {
                if (cpuType.equals("6763")) {
                    model = MODEL_C71_6763;
                    uartPath = "/dev/ttyMT1";
                    uartPathFingerprint = "/dev/ttyMT1";
                }
            } else if (model.startsWith("C72")) {
                if (cpuType.equals("6765")) {
                    model = "C72_6765";
                    uartPathUhf = "/dev/ttyS1";
                    uartPathFingerprint = "/dev/ttyS1";
                } else if (cpuType.equals("6735")) {
                    uartPathRfid = "/dev/ttyMT0";
                    uartPath = "/dev/ttyMT3";
                    uartPathFingerprint = "/dev/ttyMT3";
                    model = "C72_6735";
                } else if (cpuType.equals("6763")) {
                    model = MODEL_C72_6763;
                    uartPath = "/dev/ttyMT1";
                    uartPathFingerprint = "/dev/ttyMT1";
                }
            } else if (model.startsWith("C75")) {
                // Only the main port is set, so C75_6735 keeps the default fingerprint port
                // /dev/ttyMT0.
                if (cpuType.equals("6735")) {
                    uartPath = "/dev/ttyMT3";
                    model = "C75_6735";
                }
            } else if (model.startsWith("C76")) {
                if (cpuType.equals("6735")) {
                    uartPath = "/dev/ttyMT3";
                    uartPathFingerprint = "/dev/ttyMT3";
                    model = "C76_6735";
                }
            } else if (model.startsWith("C6000")) {
                if (cpuType.equals("8909")) {
                    model = "C6000_8909";
                    uartPath = "/dev/ttyHSL1";
                    uartPathFingerprint = "/dev/ttyHSL1";
                } else if (cpuType.equals("6735")) {
                    uartPath = "/dev/ttyMT2";
                    uartPathFingerprint = "/dev/ttyMT0";
                    model = "C6000_6735";
                }
            } else if (model.contains("C4000")) {
                if (cpuType.equals("6582")) {
                    model = "C4000_6582";
                    uartPath = "/dev/ttyMT3";
                    uartPathFingerprint = "/dev/ttyMT0";
                } else if (cpuType.equals("6577")) {
                    model = "C4000_6577";
                    uartPath = "/dev/ttyMT3";
                    uartPathFingerprint = "/dev/ttyMT0";
                }
            } else if (model.contains("C4050")) {
                if (cpuType.equals("6582")) {
                    model = "C4050_6582";
                    uartPath = "/dev/ttyMT3";
                    uartPathFingerprint = "/dev/ttyMT0";
                } else if (cpuType.equals("8909")) {
                    model = "C4050_8909";
                    uartPath = "/dev/ttyHSL1";
                    uartPathFingerprint = "/dev/ttyHSL1";
                }
            } else if (model.contains("H100")) {
                if (cpuType.equals("8953")) {
                    model = "H100_8953";
                    uartPath = "/dev/ttyHSL0";
                    uartPathFingerprint = "/dev/ttyHSL0";
                } else if (cpuType.equals("6735")) {
                    // No ports are set, so H100_6735 keeps the defaults /dev/ttyMT3 and
                    // /dev/ttyMT0.
                    model = "H100_6735";
                }
            }
        } else {
            // This is the fallback when no three-part dot-separated model exists. The build
            // display string is matched on substrings that join model and CPU digits, such as
            // "40006582" for C4000 on 6582. The first match wins, so order matters here too.
            if (model.contains("C4000") && !model.contains("40006582")) {
                model = "C4000_6577";
                uartPath = "/dev/ttyMT3";
                uartPathFingerprint = "/dev/ttyMT0";
            } else if (model.contains("40006577")) {
                model = "C4000_6577";
                uartPath = "/dev/ttyMT3";
                uartPathFingerprint = "/dev/ttyMT0";
            } else if (model.contains("40006582")) {
                model = "C4000_6582";
                uartPath = "/dev/ttyMT3";
                uartPathFingerprint = "/dev/ttyMT0";
            } else if (model.contains("40506582")) {
                model = "C4050_6582";
                uartPath = "/dev/ttyMT3";
                uartPathFingerprint = "/dev/ttyMT0";
            } else if (model.contains("40508909")) {
                model = "C4050_8909";
                uartPath = "/dev/ttyHSL1";
                uartPathFingerprint = "/dev/ttyHSL1";
            } else if (model.contains("60008909")) {
                model = "C6000_8909";
                uartPath = "/dev/ttyHSL1";
                uartPathFingerprint = "/dev/ttyHSL1";
            } else if (model.contains("6735")) {
                if (model.contains("6000")) {
                    model = "C6000_6735";
                    uartPath = "/dev/ttyMT2";
                    uartPathFingerprint = "/dev/ttyMT0";
                } else if (model.contains("100")) {
                    model = "H100_6735";
                } else if (model.contains("72")) {
                    uartPathRfid = "/dev/ttyMT0";
                    uartPath = "/dev/ttyMT3";
                    uartPathFingerprint = "/dev/ttyMT3";
                    model = "C72_6735";
                } else if (model.contains("70S") || model.contains("70E") || model.contains("70F")) {
                    uartPath = "/dev/ttyMT3";
                    uartPathFingerprint = "/dev/ttyMT3";
                    model = "C70_6735";
                }
            } else if (model.contains("20151118")) {
                model = "C4050_8909";
                uartPath = "/dev/ttyHSL1";
                uartPathFingerprint = "/dev/ttyHSL1";
            } else {
                model = "C4000_6735";
                uartPath = "/dev/ttyMT3";
                uartPathFingerprint = "/dev/ttyMT0";
            }
        }
        // The one summary of the resolved model and every port, logged whichever path was taken.
        Log.i(str, "model=" + model + ",uartPath=" + uartPath + ",uartPath_Fingerprint=" + uartPathFingerprint + ",uartPath_RFID=" + uartPathRfid + ",uartPath_UHF=" + uartPathUhf);
    }

    /**
     * Only stores the two given values; the model and ports resolved in the static block are
     * neither read nor changed here.
     */
    public DeviceConfig(String deviceModel, String uartPort) {
        this.deviceModel = deviceModel;
        this.uartPort = uartPort;
    }
}
