package device;

import android.os.SystemProperties;

/**
 * The device's model and reader type, read from ro.cw.model ("platform.cpu.model"): platform mtk
 * is type 1 (MTK reader), any other platform type 2 (Qualcomm reader), no property type 0.
 */
public final class DeviceInfo {
    public String model = "";
    public int type;

    public static DeviceInfo get() {
        DeviceInfo info = new DeviceInfo();
        String[] parts = SystemProperties.get("ro.cw.model", "").split("\\.");
        if (!parts[0].isEmpty()) {
            info.type = parts[0].equals("mtk") ? 1 : 2;
            if (parts.length > 2) {
                info.model = parts[2].toUpperCase();
            }
        }
        return info;
    }
}
