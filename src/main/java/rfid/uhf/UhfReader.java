/*
 * Drives a UHF RFID reader module through the shared DeviceAPI instance. initUhf initializes the
 * module for the configured model and opens the configured serial port, and free or freeUhf
 * release it. The power, mode and version methods each make one DeviceAPI call and treat a status
 * of 0 as success. readEpcTidUser runs one single-tag inventory and parses the reply into a
 * Profile with EPC, TID, PC and RSSI, splitting EPC from TID by wordLength. The initialized flag
 * is the shared state: init must succeed before getVersion or getHardwareVersion return anything,
 * and freeUhf clears it.
 */
package rfid.uhf;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import app.rfid2.EpcTagFactory;
import app.rfid2.HexUtil;
import app.uhf.UhfBase;

import com.rscja.team.mtk.deviceapi.DeviceAPI;

import connection.ExtendedReaderDevice;
import connection.ReaderDevice;
import connection.Transport;

import device.DeviceConfig;

import epc.EpcResult;

import snapshot.Profile;

import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * uhf operation
 */

public final class UhfReader extends UhfBase implements ReaderDevice, ExtendedReaderDevice, Transport {


    public static UhfReader instance = null;
    /**
     * Words of EPC in an inventory reply. readEpcTidUser takes wordLength * 2 chars as EPC and the
     * rest as TID, and setEPCAndTIDMode resets it to 6.
     */
    public int wordLength = 6;
    /**
     * readEpcTidUser skips the EPC/TID split when this is 10; setEPCAndTIDMode sets it to 1.
     */
    public int epcMode = 0;
    /**
     * True only between a successful initUhf and freeUhf. free, getVersion and getHardwareVersion
     * check it first.
     */
    public boolean initialized = false;
    /**
     * Built from the upper-cased model and the chosen port; initUhf and freeUhf read its
     * deviceModel and uartPort.
     */
    public final DeviceConfig config;

    public UhfReader() {
        SystemClock.elapsedRealtime();
        // An empty DeviceConfig.uhfUartPath selects uartPath as the port. Any other value is used
        // as the port itself.
        if (DeviceConfig.uhfUartPath.equals("")) {
            this.config = new DeviceConfig(DeviceConfig.model.toUpperCase(), DeviceConfig.uartPath);
        } else {
            this.config = new DeviceConfig(DeviceConfig.model.toUpperCase(), DeviceConfig.uhfUartPath);
        }
    }

    /**
     * Creates the DeviceAPI held in DeviceAPI.a on first use, under a lock on DeviceAPI.class so
     * racing first calls share one object; every module call here goes through it.
     */
    public static DeviceAPI getDeviceApi() {
        DeviceAPI api;
        synchronized (DeviceAPI.class) {
            if (DeviceAPI.a == null) {
                DeviceAPI.a = new DeviceAPI();
            }
            api = DeviceAPI.a;
        }
        return api;
    }



    /**
     * Prefixes a chip name when the text starts with 'V' and its second char is '3', '7' or '5'
     * (codes 51, 55, 53), so 'V3.2.1' becomes 'E310_V3.2.1'; other text comes back as is. chars
     * needs at least two elements for the log line.
     */
    public static String getHardwareTypes(String version, char[] chars) {
        Log.e("DeviceAPI_UHF", "getHardwareType() v:" + version + " arrs[0]=" + chars[0]+"  arrs[1]="+chars[1]);
        if (chars[0] == 'V') {
            int code = chars[1];

            switch (code) {
                case 51:
                    //这边是截取字符串前数组下标是1-length的数据
                    version = "E310_V" + version.substring(1, version.length());
                    break;
                case 55:
                    version = "E710_V" + version.substring(1, version.length());
                    break;
                case 53:
                    version = "E510_V" + version.substring(1, version.length());
                    break;
            }
        }

        return version;
    }

    /**
     * Joins the three numbers with dots and picks the prefix by major, e.g. 7, 1, 4 gives
     * 'E710_V7.1.4'; majors other than 3, 7 and 5 get a plain 'V'.
     */
    public static String makeVersion(int major, int minor, int patch) {
        String version;
        switch (major) {
            case 3:
                version = "E310_V" + major + "." + minor + "." + patch;
                break;
            case 7:
                version = "E710_V" + major + "." + minor + "." + patch;
                break;
            case 5:
                version = "E510_V" + major + "." + minor + "." + patch;
                break;
            default:
                version = "V" + major + "." + minor + "." + patch;
        }

        Log.e("DeviceAPI_UHF", "makeVersion1：" + version);
        return version;
    }

    @Override
    public synchronized Profile inventorySingleTag() {
        return this.readEpcTidUser();
    }

    @Override
    public synchronized int getPower() {
        // Slot 1 of a successful reply is the power; -1 means a null reply or a non-zero status in
        // slot 0.
        char[] result = getDeviceApi().UHFGetPower();
        if (result != null && result[0] == 0) {
            return result[1];
        }
        Log.e("DeviceAPI_UHF", "getPower() err :" + (result == null ? "null" : String.valueOf((int) result[0])));
        return -1;
    }

    @Override
    public synchronized boolean free() {
        if (!initialized) {
            Log.e("DeviceAPI_UHF", "free() isPowerOn false");
            return true;
        }
        super.free();
        getDeviceApi().UHFCloseAndDisconnect();
        freeUhf();
        return true;
    }

    @Override
    public boolean setEPCAndTIDMode() {
        // Mode 1 is sent with zero for the other three arguments, and epcMode and wordLength are
        // reset before the result is checked, so they change even when the module rejects the
        // call.
        int result = getDeviceApi().UHFSetEPCUserMode((char) 1, 0, 0, 0);
        epcMode = 1;
        wordLength = 6;
        if (result == 0) {
            return true;
        }
        Log.e("DeviceAPI_UHF", "setEPCAndTIDMode() err :" + result);
        return false;
    }

    @Override
    public EpcResult getEPCAndTIDUserMode() {
        // A successful reply gives an EpcResult whose mode comes from slot 2; a null or failed
        // reply gives null.
        char[] result = getDeviceApi().UHFGetEPCTIDUSERMode();
        if (result != null && result[0] == 0) {
            EpcResult mode = new EpcResult(0, 0);
            mode.mode = result[2];
            if (mode.mode == 2) {
                char startAddress = result[3];
                char wordCount = result[4];
            } else if (mode.mode == 10) {
                char startAddress = result[3];
                char wordCount = result[4];
                return mode;
            }
            return mode;
        }
        return null;
    }

    @Override
    public synchronized boolean setPower(int power) {
        // The int is narrowed to a char, so values outside 0 to 65535 wrap before reaching the
        // module.
        int result = getDeviceApi().UHFSetPower((char) power);
        if (result == 0) {
            return true;
        }
        Log.e("DeviceAPI_UHF", "setPower() err :" + result);
        return false;
    }


    @Override
    public synchronized String getVersion() {
        if (!initialized) {
            return null;
        }
        char[] result = getDeviceApi().UHFGetHwType();
        if (result != null && result[0] == 0) {
            char[] subArr = Arrays.copyOfRange(result, 2, result[1] + 2);
            Log.e("DeviceAPI_UHF", "result： " + Arrays.toString(subArr));
            //控制台打印的数据调试
            for(int i=0;i<subArr.length;i++){
                Log.e("DeviceAPI_UHF", "数组索引第" + i + "位 int值:" + (int) subArr[i]);
            }
            // Slot 1 is the text length and the text starts at slot 2. Chars at text positions 1,
            // 3 and 5 above '9' (code 57) mean raw numbers: each minus 48 is a version part, so
            // codes 58, 49, 50 give makeVersion(10, 1, 2). Otherwise readable text like 'V3.2.1'
            // goes to getHardwareTypes. The text needs at least six chars for these reads.
            if (subArr[1] > 57 | subArr[3] > 57 | subArr[5] > 57) {
                return makeVersion(subArr[1]-48, subArr[3]-48, subArr[5]-48);
            }else {
                char[] versionText = Arrays.copyOfRange(result, 2, result[1] + 2);
                String version = new String(versionText);
                return getHardwareTypes(version, versionText);
            }
        }
        Log.e("DeviceAPI_UHF", "getHardwareType() err:" + (result == null ? "null" : String.valueOf(result[0])));
        return null;
    }

    @Override
    public synchronized boolean init(Context context) {
        this.context = context;
        return this.initUhf();
    }

    @Override
    public String getHardwareVersion() {
        if (!initialized) {
            return null;
        }
        char[] result = getDeviceApi().UHFGetHardwareVersionType();
        if (result != null && result[0] == 0) {
            String version;
            if (result[result[1] + 1] > 57) {
                char[] versionChars = Arrays.copyOfRange(result, 2, result[1] + 1);
                version = new String(versionChars);
                version = version + (result[result[1] + 1] - 48);
            } else {
                char[] versionChars = Arrays.copyOfRange(result, 2, result[1] + 2);
                version = new String(versionChars);
            }
            return version;
        }
        Log.e("DeviceAPI_UHF", "getHardwareType() err:" + (result == null ? "null" : String.valueOf(result[0])));
        return null;
    }

    /**
     * Returns true at once while initialized. The inherited power-off notice and receiver use the
     * context that init stores. UHFOpenAndConnect counts any result of 0 or above as success; a
     * negative one closes the connection, and every failure path ends in freeUhf, leaving
     * initialized false.
     */
    public synchronized boolean initUhf() {
        if (initialized) {
            Log.i("DeviceAPI_UHF", "uhf already initialized");
            return true;
        }
        notifyPowerOff(context);
        registerPowerOffReceiver(context);
        if (getDeviceApi().UHFInit(config.deviceModel) == 0) {
            int result = getDeviceApi().UHFOpenAndConnect(config.uartPort);
            Log.i("DeviceAPI_UHF", "init() Uart = " + config.uartPort);
            if (result > -1) {
                initialized = true;
                return true;
            }
            getDeviceApi().UHFCloseAndDisconnect();
            Log.e("DeviceAPI_UHF", "init() err UHFOpenAndConnect result:" + result);
        } else {
            Log.e("DeviceAPI_UHF", "init() err UHFInit result:-1");
        }
        freeUhf();
        return false;
    }

    /**
     * Returns null on a null or failed reply. The reply holds status, a two-char total length, the
     * PC length and PC, a two-char EPC-area length, the area, two RSSI chars and one extra char.
     * E.g. PC length 2 and area length 16 give startIdx 8 and endIdx 24; with wordLength 6 the EPC
     * is chars 8 to 19, the TID 20 to 23, and RSSI 24 and 25 if the total length reaches 26.
     */
    public synchronized Profile readEpcTidUser() {
        char[] result = getDeviceApi().UHFInventorySingleEPCTIDUSER(0, 0);
        if (result == null || result[0] != 0) {
            return null;
        }
        // The length is the high and low bytes plus 3, e.g. 0 and 20 give 23. lenRead bounds the
        // trailing RSSI and extra chars.
        int lenRead = (result[1] << 8);//buf长度
        lenRead = (lenRead | result[2]) + 3;
        Profile profile = new Profile();

        int pcLen = result[3];
        int pcEnd = 4 + pcLen;
        int startIdx = 6 + pcLen;
        // EPC 区结束下标：高低两字节的长度加上起始下标
        int endIdx = ((result[pcEnd] << 8) | result[5 + pcLen]) + startIdx;
        int extraStart;
        int extraEnd;
        int rssiStart = startIdx;
        int rssiEnd;
        if (endIdx - startIdx > 0) {
            // wordLength * 2 chars, e.g. 12 for the default 6.
            int len = wordLength * 2;
            char[] temp = Arrays.copyOfRange(result, startIdx, endIdx);
            if (epcMode == 10) {
                temp = Arrays.copyOfRange(result, startIdx, endIdx);
                HexUtil.toHexString(temp, temp.length);
            } else {
                // Chars past len form the TID; an area of exactly len chars has none, and one
                // shorter than len leaves both epc and tid unset.
                if (temp.length > len) {
                    char[] tid = Arrays.copyOfRange(temp, len, temp.length);

                    profile.tid = HexUtil.toHexString(tid, tid.length);
                    HexUtil.copyToBytes(tid, tid.length);
                }
                if (temp.length >= len) {
                    char[] epc = Arrays.copyOfRange(temp, 0, len);
                    profile.plain = EpcTagFactory.createFromEpc(profile.epc = HexUtil.toHexString(epc, epc.length));
                    HexUtil.copyToBytes(epc, epc.length);
                }
            }
            // RSSI needs lenRead up to endIdx+2 and the extra char up to endIdx+3; a part that
            // does not fit gets 0 for both ends, so its copy below is empty and RSSI stays 'N/A'.
            extraStart = endIdx + 2;
            if (lenRead >= extraStart) {
                extraEnd = endIdx + 3;
                rssiEnd = extraStart;
                rssiStart = endIdx;
                if (lenRead < extraEnd) {
                    extraEnd = 0;
                    extraStart = 0;
                }
            } else {
                rssiEnd = 0;
                extraStart = 0;
                extraEnd = 0;
                rssiStart = 0;
            }
            profile.plain = EpcTagFactory.createFromEpc(profile.epc);
        } else {
            // With an empty area the RSSI sits right after the area-length chars, at pcLen+6 and
            // pcLen+7, and the extra char at pcLen+8.
            profile.epc = "";
            extraStart = pcLen + 8;
            if (lenRead >= extraStart) {
                extraEnd = pcLen + 9;
                rssiEnd = extraStart;
                if (lenRead < extraEnd) {
                    extraEnd = 0;
                    extraStart = 0;
                }
            } else {
                rssiEnd = 0;
                extraStart = 0;
                extraEnd = 0;
                rssiStart = 0;
            }
        }
        char[] extra = Arrays.copyOfRange(result, extraStart, extraEnd);
        String tID = "";
        if (rssiEnd > 0) {
            char[] rssiRaw = Arrays.copyOfRange(result, rssiStart, rssiEnd);
            tID = HexUtil.toHexString(rssiRaw, rssiRaw.length);
        }
        char[] rssi = Arrays.copyOfRange(result, 4, 6);

        // The PC is the pcLen chars from 4, just before the EPC-area length.
        char[] pc = Arrays.copyOfRange(result, 4, 4 + result[3]);

        int extraLen = 0;
        if (extraEnd > 0) {
            extraLen = extra[0];
        }

        HexUtil.toHexString(rssi, rssi.length);
        String pcHex = HexUtil.toHexString(pc, pc.length);

        String rssidBm = "N/A";
        // tID holds the hex of the two RSSI chars, read as tenths of dBm below 65535: 'FC18' is
        // 64536, giving (65535-64536)/10 = 99.9 and '-99.90'. Results outside 0 to 200, ends
        // excluded, give 'N/A'.
        if (tID != null && tID.length() > 0) {
            rssidBm = "-";
            int rssiDec = Integer.parseInt(tID, 16);
            float rssidBmFloat = (65535 - rssiDec) / 10.0f;
            if (rssidBmFloat < 200f && rssidBmFloat > 0) {
                rssidBm += new DecimalFormat("##0.00").format(rssidBmFloat);
            } else {
                rssidBm = "N/A";
            }
        }

        HexUtil.copyToBytes(pc, pc.length);
        profile.rssi = rssidBm;
        profile.pc = pcHex;
        return profile;
    }

    /**
     * Clears initialized whatever UHFFree returns, so a later initUhf starts over.
     */
    public void freeUhf() {
        int result = getDeviceApi().UHFFree(config.deviceModel);
        Log.i("DeviceAPI_UHF", "free()  UHFFree result:" + result);
        initialized = false;
    }

}
