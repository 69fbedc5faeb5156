/*
 * Converts char arrays to uppercase hex text or to bytes, reading only the first length entries.
 */
package app.rfid2;

public abstract class HexUtil {
    public static String toHexString(char[] data, int length) {
        StringBuffer sb = new StringBuffer();
        try {
            // Each char yields at least two digits: {0x0A, 0xFF} gives "0AFF", but 0x1234 gives
            // "1234".
            for (int i = 0; i < length; i++) {
                String hex = Integer.toHexString(data[i]);
                if (hex.length() == 1) hex = '0' + hex;
                sb.append(hex.toUpperCase());
            }
        } catch (Exception e) { e.printStackTrace(); }
        return sb.toString();
    }

    public static byte[] copyToBytes(char[] data, int length) {
        if (data.length==0) return new byte[0];
        byte[] b = new byte[length];
        try {
            for (int i = 0; i < length; i++) {
                // The cast keeps only the low 8 bits. A length past data.length is caught and
                // printed, leaving later bytes zero.
                b[i] = (byte) data[i];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

}
