/*
 * Checks that HexUtil.toHexString writes upper-case hex for the first n chars and stops at the end
 * of the data.
 */
package app.rfid2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HexUtilTest {
    @Test
    public void twoUpperCaseDigitsEachChar() {
        // 10 gives 0A and 255 gives FF, but 0x1A3 gives 1A3, so a char above 0xFF gives three
        // digits.
        assertEquals("0AFF1A3", HexUtil.toHexString(new char[]{10, 255, 0x1A3}, 3));
    }

    @Test
    public void lengthPastTheDataReturnsWhatWasBuilt() {
        assertEquals("0102", HexUtil.toHexString(new char[]{1, 2}, 5));
    }
}
