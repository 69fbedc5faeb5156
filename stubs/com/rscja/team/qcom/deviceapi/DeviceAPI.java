package com.rscja.team.qcom.deviceapi;

import java.util.ArrayDeque;

/**
 * Stand-in for the vendor's native UHF module API (a device, which can't be had here). It keeps
 * the module's state and the tags in its field, and answers each call from that state in the char
 * layout that the readers parse: a reply's first char is its status, 0 for success; a closed
 * module or an empty field answers an error.
 */
public class DeviceAPI {
    public static DeviceAPI a;

    private static final char[] ERROR = {1};

    /** A tag in the field: EPC and TID as hex text, RSSI in dBm. */
    public static final class Tag {
        public final String epc;
        public final String tid;
        public final double rssi;

        public Tag(String epc, String tid, double rssi) {
            this.epc = epc;
            this.tid = tid;
            this.rssi = rssi;
        }
    }

    public final ArrayDeque<Tag> field = new ArrayDeque<>();
    /** The model given to UHFInit, null while the module is free. */
    public String model;
    /** The port that the module is open on, null while it is closed. */
    public String port;
    public int power = 30;
    public int mode;
    public int userStart;
    public int userLength;
    public String firmware = "V5.1.2";
    public String hardware = "V1.0";

    public int UHFInit(String model) {
        this.model = model;
        return 0;
    }

    public int UHFOpenAndConnect(String port) {
        if (model == null) {
            return -1;
        }
        this.port = port;
        return 0;
    }

    public int UHFCloseAndDisconnect() {
        port = null;
        return 0;
    }

    public int UHFFree(String model) {
        this.model = null;
        port = null;
        return 0;
    }

    public char[] UHFGetPower() {
        return port == null ? ERROR : new char[]{0, (char) power};
    }

    public int UHFSetPower(char power) {
        if (port == null) {
            return -1;
        }
        this.power = power;
        return 0;
    }

    public int UHFSetEPCUserMode(char mode, int userStart, int userLength, int reserved) {
        if (port == null) {
            return -1;
        }
        this.mode = mode;
        this.userStart = userStart;
        this.userLength = userLength;
        return 0;
    }

    /** Status, payload length 3, then the mode and the user area's start and length. */
    public char[] UHFGetEPCTIDUSERMode() {
        return port == null ? ERROR : new char[]{0, 3, (char) mode, (char) userStart, (char) userLength};
    }

    public char[] UHFGetHwType() {
        return text(firmware);
    }

    public char[] UHFGetHardwareVersionType() {
        return text(hardware);
    }

    /**
     * The next tag in the field: status, the length after these three chars, a header of 2 (the
     * PC word), the data length, the data (EPC then TID, a char each two hex digits), two RSSI
     * chars ((65535 + dBm * 10) big-endian) and the antenna.
     */
    public char[] UHFInventorySingleEPCTIDUSER(int bank, int address) {
        Tag tag = port == null ? null : field.poll();
        if (tag == null) {
            return ERROR;
        }
        String hex = tag.epc + tag.tid;
        int length = hex.length() / 2;
        char[] reply = new char[length + 11];
        reply[1] = (char) ((reply.length - 3) >> 8);
        reply[2] = (char) ((reply.length - 3) & 0xFF);
        reply[3] = 2;
        reply[4] = (char) (tag.epc.length() / 4 << 3);
        reply[6] = (char) (length >> 8);
        reply[7] = (char) (length & 0xFF);
        for (int i = 0; i < length; i++) {
            reply[8 + i] = (char) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        int rssi = 65535 + (int) Math.round(tag.rssi * 10);
        reply[8 + length] = (char) (rssi >> 8);
        reply[9 + length] = (char) (rssi & 0xFF);
        reply[10 + length] = 1;
        return reply;
    }

    /** Status, payload length, payload. */
    private char[] text(String value) {
        if (port == null) {
            return ERROR;
        }
        char[] reply = new char[value.length() + 2];
        reply[1] = (char) value.length();
        value.getChars(0, value.length(), reply, 2);
        return reply;
    }
}
