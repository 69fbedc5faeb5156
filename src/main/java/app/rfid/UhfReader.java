/*
 * Drives a UHF RFID reader module over a UART, sharing one instance from getInstance and one
 * DeviceAPI from getDeviceApi. The constructor picks the device config, init stores the context
 * and calls initUhf, which initialises the module, opens the port and sets powerOn. getVersion,
 * getHardwareVersion, free and initUhf check powerOn, and freeReader clears it. Each DeviceAPI
 * reply used here is a char array whose first element is a status where 0 means success.
 * readSingleTag parses one inventory reply into a Profile holding EPC, TID, PC hex and RSSI text.
 */
package app.rfid;

import app.rfid2.EpcTagFactory;
import app.rfid2.HexUtil;

import app.uhf.UhfBase;

import connection.ExtendedReaderDevice;
import connection.ReaderDevice;
import connection.Transport;

import device.config.DeviceConfig;

import snapshot.Profile;

import epc.EpcResult;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.rscja.team.qcom.deviceapi.DeviceAPI;

import java.text.DecimalFormat;
import java.util.Arrays;

public final class UhfReader extends UhfBase implements ReaderDevice, ExtendedReaderDevice, Transport {
    public static UhfReader instance;
    public final DeviceConfig config;
    /**
     * Tag length in 16-bit words; readSingleTag takes epcWords * 2 chars of tag data as the EPC.
     */
    public final int epcWords;
    /**
     * Set to 1 by setEPCAndTIDMode; readSingleTag skips storing the EPC only when this is 10.
     */
    public int mode;
    /**
     * True only between a successful initUhf and freeReader.
     */
    public boolean powerOn;

    public UhfReader() {
        this.epcWords = 6;
        this.powerOn = false;
        this.mode = 0;
        SystemClock.elapsedRealtime();
        Log.d("DeviceAPI_UHF", "RFIDWithUHFUART_qcom()");
        // The UHF-specific UART path is used when it is non-empty, otherwise the general UART
        // path. Model i760 is mapped to C4000, and any other model is upper-cased.
        if (!DeviceConfig.uartPathUhf.equals("")) {
            this.config = new DeviceConfig(!DeviceConfig.model.equals("i760") ? DeviceConfig.model.toUpperCase() : "C4000", DeviceConfig.uartPathUhf);
            return;
        }
        this.config = new DeviceConfig(!DeviceConfig.model.equals("i760") ? DeviceConfig.model.toUpperCase() : "C4000", DeviceConfig.uartPath);
    }

    /**
     * Creates the shared reader lazily on the first call and returns that same object afterwards.
     */
    public static synchronized UhfReader getInstance() {
        if (instance == null) {
            synchronized (UhfReader.class) {
                if (instance == null) {
                    instance = new UhfReader();
                }
            }
        }
        return instance;
    }

    @Override
    public final synchronized Profile inventorySingleTag() {
        return this.readSingleTag();
    }

    /**
     * DeviceAPI.a is created at most once under the DeviceAPI class lock and returned on every
     * call.
     */
    public static DeviceAPI getDeviceApi() {
        DeviceAPI deviceApi;
        synchronized (DeviceAPI.class) {
            if (DeviceAPI.a == null) {
                DeviceAPI.a = new DeviceAPI();
            }
            deviceApi = DeviceAPI.a;
        }
        return deviceApi;
    }

    @Override
    public final synchronized int getPower() {
        char[] power = getDeviceApi().UHFGetPower();
        // Reply layout is status in the first element and power in the second. Any failure,
        // including a null reply, returns -1.
        if (power != null && power[0] == 0) {
            return power[1];
        }
        Log.e("DeviceAPI_UHF", "getPower() err :" + (power == null ? "null" : (int) power[0]));
        return -1;
    }

    @Override
    public final synchronized boolean free() {
        // When not powered, this returns true without touching the device; otherwise the base free
        // runs, then the connection is closed before the module is released.
        if (!this.powerOn) {
            Log.e("DeviceAPI_UHF", "free() isPowerOn false");
            return true;
        }
        super.free();
        getDeviceApi().UHFCloseAndDisconnect();
        this.freeReader();
        return true;
    }

    public final void freeReader() {
        // powerOn is cleared whatever UHFFree returns, so a failed release still counts as powered
        // off.
        int freeResult = getDeviceApi().UHFFree(this.config.deviceModel);
        Log.i("DeviceAPI_UHF", "free()  UHFFree result:" + freeResult);
        Log.d("DeviceAPI_UHF", "----------setPowerOn on=false");
        this.powerOn = false;
    }

    @Override
    public final boolean setEPCAndTIDMode() {
        int result = getDeviceApi().UHFSetEPCUserMode((char) 1, 0, 0, 0);
        // mode is updated before the result is checked, so it becomes 1 even when the device
        // rejects the call.
        this.mode = 1;
        if (result == 0) {
            return true;
        }
        Log.e("DeviceAPI_UHF", "setEPCAndTIDMode() err :" + result);
        return false;
    }

    @Override
    public final EpcResult getEPCAndTIDUserMode() {
        char[] modeData = getDeviceApi().UHFGetEPCTIDUSERMode();
        // A null reply or a non-zero status gives null; on success the third element holds the
        // current mode.
        if (modeData == null || modeData[0] != 0) {
            return null;
        }
        EpcResult epcResult = new EpcResult(0, 0);
        char currentMode = modeData[2];
        epcResult.mode = currentMode;
        // The offset fields of the reply are read but not used
        if (currentMode == 2) {
            char first = modeData[3];
            char second = modeData[4];
        } else if (currentMode == 10) {
            char first = modeData[3];
            char second = modeData[4];
        }
        return epcResult;
    }

    @Override
    public final synchronized boolean setPower(int power) {
        int result = getDeviceApi().UHFSetPower((char) power);
        if (result == 0) {
            return true;
        }
        Log.e("DeviceAPI_UHF", "setPower() err :" + result);
        return false;
    }

    @Override
    public final synchronized String getVersion() {
        Log.e("DeviceAPI_UHF", "getVersion isPowerOn()=" + powerOn);
        if (!powerOn) return null;
        char[] hwType = getDeviceApi().UHFGetHwType();
        if (hwType == null || hwType[0] != 0) {
            Log.e("DeviceAPI_UHF", "getHardwareType() err:" + (hwType == null ? "null" : hwType[0]));
            return null;
        }
        // The second element is the payload length and the payload starts at index 2. The checks
        // below read payload indices 1, 3 and 5, so a payload shorter than six chars throws
        // ArrayIndexOutOfBoundsException.
        char[] versionChars = Arrays.copyOfRange(hwType, 2, hwType[1] + 2);
        Log.e("DeviceAPI_UHF", "result： " + Arrays.toString(versionChars));
        for (int i = 0; i < versionChars.length; i++) {
            Log.e("DeviceAPI_UHF", "index" + i + " value:" + ((int) versionChars[i]));
        }
        // When all three version chars are at most '9', the text goes to parseHardwareType:
        // payload V5.1.2 becomes E510_V5.1.2. Otherwise each char minus '0' is passed to
        // makeVersion as a number.
        if (versionChars[1] <= '9' && versionChars[3] <= '9' && ((int) versionChars[5]) <= 57) {
            char[] versionText = Arrays.copyOfRange(hwType, 2, hwType[1] + 2);
            return parseHardwareType(new String(versionText), versionText);
        }
        return makeVersion(versionChars[1] - '0', versionChars[3] - '0', versionChars[5] - '0');
    }

    public static String parseHardwareType(String data, char[] arrs) {
        Log.e("DeviceAPI_UHF", "getHardwareType() v:" + data + " arrs[0]=" + (arrs[0]) + "  arrs[1]=" + (arrs[1]));
        // Only text starting with V is rewritten. Its second char picks the chip prefix, which
        // replaces the V, and any other second char leaves the text unchanged.
        if (arrs[0] == 'V') {
            String result;
            switch (arrs[1]) {
                case '5':
                    result = "E510_V" + data.substring(1, data.length());
                    break;
                case '7':
                    result = "E710_V" + data.substring(1, data.length());
                    break;
                case '3':
                    result = "E310_V" + data.substring(1, data.length());
                    break;
                default:
                    result = data;
            }
            data = result;
        }
        return data;
    }

    public static String makeVersion(int major, int minor, int patch) {
        String result;
        // The major number picks the prefix: (7, 2, 0) gives E710_V7.2.0, while (4, 1, 0) gives
        // V4.1.0.
        switch (major) {
            case 3:
                result = "E310_V" + major + "." + minor + "." + patch;
                break;
            case 5:
                result = "E510_V" + major + "." + minor + "." + patch;
                break;
            case 7:
                result = "E710_V" + major + "." + minor + "." + patch;
                break;
            default:
                result = "V" + major + "." + minor + "." + patch;
        }
        Log.e("DeviceAPI_UHF", "makeVersion1：" + result);
        return result;
    }

    @Override
    public final synchronized boolean init(Context context) {
        // The context must be stored before initUhf, which passes it to registerPowerOffReceiver
        // and notifyPowerOff.
        this.context = context;
        return this.initUhf();
    }

    @Override
    public final String getHardwareVersion() {
        if (!this.powerOn) {
            return null;
        }
        char[] hwVersion = getDeviceApi().UHFGetHardwareVersionType();
        if (hwVersion != null && hwVersion[0] == 0) {
            // Index hwVersion[1] + 1 is the last payload char. If it is at most '9', the whole
            // payload is returned as text. Otherwise the last char is replaced by its value minus
            // '0': payload V1. followed by ':' gives V1.10.
            if (hwVersion[hwVersion[1] + 1] <= '9') {
                char[] versionText = Arrays.copyOfRange(hwVersion, 2, hwVersion[1] + 2);
                return new String(versionText);
            }
            char[] versionPrefix = Arrays.copyOfRange(hwVersion, 2, hwVersion[1] + 1);
            return new String(versionPrefix) + (hwVersion[hwVersion[1] + 1] - '0');
        }
        Log.e("DeviceAPI_UHF", "getHardwareType() err:" + (hwVersion == null ? "null" : hwVersion[0]));
        return null;
    }

    public final synchronized boolean initUhf() {
        // A second call while powered returns true without re-initialising the module.
        if (powerOn) {
            Log.i("DeviceAPI_UHF", "uhf already initialized");
            return true;
        } else {
            boolean success = false;
            this.registerPowerOffReceiver(context);
            this.notifyPowerOff(context);

            if (getDeviceApi().UHFInit(config.deviceModel) == 0) {
                success = true;
            }

            if (success) {
                int connResult = getDeviceApi().UHFOpenAndConnect(config.uartPort);
                Log.i("DeviceAPI_UHF", "init() Uart = " + config.uartPort);
                // Any non-negative connect result counts as success. On a failed connect the
                // connection is closed, and both failure paths then run freeReader, leaving
                // powerOn false.
                if (connResult > -1) {
                    Log.d("DeviceAPI_UHF", "----------setPowerOn on=" + (true));
                    this.powerOn = true;
                    return true;
                }
                getDeviceApi().UHFCloseAndDisconnect();
            } else {
                Log.e("DeviceAPI_UHF", "init() err UHFInit result:" + (-1));
            }
            freeReader();
            return false;
        }
    }

    public final synchronized Profile readSingleTag() {
        char[] data = getDeviceApi().UHFInventorySingleEPCTIDUSER(0, 0);
        if (data != null && data[0] == 0) {
            // The second and third elements form a big-endian length of the rest of the reply, so
            // adding 3 for the status and the two length chars gives the end index. For example, 0
            // and 25 give 28.
            int totalLength = (data[1] << 8 | data[2]) + 3;
            Log.i("DeviceAPI_UHF", "data =" + HexUtil.toHexString(data, data.length));
            Profile profile = new Profile();
            // The fourth element is the header (PC) length h. The header occupies indices 4 to
            // h+3, a two-char big-endian tag data length follows at h+4, and the tag data starts
            // at h+6. For example, with h = 2 and a length of 12, the tag data spans 8 to 19.
            int headerLength = data[3];
            int dataLengthIndex = headerLength + 4;
            int dataStart = headerLength + 6;
            int dataEnd = (data[dataLengthIndex] << 8 | data[headerLength + 5]) + dataStart;
            int antennaStart;
            int antennaEnd;
            int rssiStart;
            int rssiEnd;
            // Positive length means tag data is present; RSSI then follows the data.
            if (dataEnd - dataStart > 0) {
                // In mode 10 the tag data is converted but not stored, so epc stays unset.
                if (this.mode == 10) {
                    char[] tagData = Arrays.copyOfRange(data, dataStart, dataEnd);
                    HexUtil.toHexString(tagData, tagData.length);
                } else {
                    // The first epcWords * 2 = 12 chars are the EPC. Anything beyond goes to tid.
                    int epcLength = epcWords * 2;
                    char[] tagData = Arrays.copyOfRange(data, dataStart, dataEnd);
                    if (tagData.length > epcLength) {
                        char[] extraData = Arrays.copyOfRange(tagData, epcLength, tagData.length);
                        profile.tid = HexUtil.toHexString(extraData, extraData.length);
                        HexUtil.copyToBytes(extraData, extraData.length);
                    }
                    if (tagData.length >= epcLength) {
                        char[] epcData = Arrays.copyOfRange(tagData, 0, epcLength);
                        profile.plain = EpcTagFactory.createFromEpc(profile.epc = HexUtil.toHexString(epcData, epcData.length));
                        HexUtil.copyToBytes(epcData, epcData.length);
                    }
                }
                // RSSI takes two values after the tag data, the antenna one after that
                antennaStart = dataEnd + 2;
                // With tag data ending at 20, RSSI is [20, 22) and needs totalLength ≥ 22, and the
                // antenna is [22, 23) and needs totalLength ≥ 23. If RSSI does not fit, every
                // bound is zeroed; if only the antenna does not fit, only its bounds are zeroed.
                if (totalLength >= antennaStart) {
                    antennaEnd = dataEnd + 3;
                    if (totalLength >= antennaEnd) {
                        rssiEnd = antennaStart;
                        rssiStart = dataEnd;
                    } else {
                        antennaEnd = 0;
                        rssiEnd = antennaStart;
                        rssiStart = dataEnd;
                        antennaStart = 0;
                    }
                } else {
                    rssiEnd = 0;
                    antennaStart = 0;
                    antennaEnd = 0;
                    rssiStart = 0;
                }
                // plain is rebuilt from profile.epc in every mode, including mode 10, where the
                // EPC was not stored.
                profile.plain = EpcTagFactory.createFromEpc(profile.epc);
            } else {
                // With no tag data, the EPC is empty, RSSI sits directly at h+6 to h+7, and the
                // antenna at h+8, with the same fit checks as above.
                profile.epc = "";
                rssiStart = dataStart;
                antennaStart = headerLength + 8;
                if (totalLength >= antennaStart) {
                    antennaEnd = headerLength + 9;
                    if (totalLength >= antennaEnd) {
                        rssiEnd = antennaStart;
                    } else {
                        antennaEnd = 0;
                        rssiEnd = antennaStart;
                        antennaStart = 0;
                    }
                } else {
                    rssiEnd = 0;
                    antennaStart = 0;
                    antennaEnd = 0;
                    rssiStart = 0;
                }
            }

            // Zeroed bounds make this an empty array, so antennaData is read only when antennaEnd
            // is positive.
            char[] antennaData = Arrays.copyOfRange(data, antennaStart, antennaEnd);
            String rssiHex = "";
            if (rssiEnd > 0) {
                char[] rssiData = Arrays.copyOfRange(data, rssiStart, rssiEnd);
                rssiHex = HexUtil.toHexString(rssiData, rssiData.length);
            }
            char[] lengthData = Arrays.copyOfRange(data, 4, 6);
            char[] headerData = Arrays.copyOfRange(data, 4, dataLengthIndex);
            if (antennaEnd > 0) {
                char antenna = antennaData[0];
            }
            HexUtil.toHexString(lengthData, lengthData.length);
            String headerHex = HexUtil.toHexString(headerData, headerData.length);
            String rssi = "N/A";
            if (rssiHex != null && rssiHex.length() > 0) {
                // The RSSI hex is read as an unsigned number and converted as (65535 - value) /
                // 10. For example, 64536 gives 99.9, shown as -99.90. Results outside the open
                // range 0 to 200 leave the text N/A.
                float rssiValue = (65535 - Integer.parseInt(rssiHex, 16)) / 10.0F;
                if (rssiValue < 200.0F && rssiValue > 0.0F) {
                    rssi = "-" + new DecimalFormat("##0.00").format(rssiValue);
                }
            }
            HexUtil.copyToBytes(headerData, headerData.length);
            // The RSSI text is stored in rssi and the PC hex in pc.
            profile.rssi = rssi;
            profile.pc = headerHex;
            return profile;
        }
        return null;
    }
}
