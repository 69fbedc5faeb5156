/*
 * Checks that EPC strings whose chip prefix contains a letter, B0C or B0A, still produce a tag
 * object.
 */
package app.rfid2;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class EpcTagFactoryTest {
    @Test
    public void chipFamiliesWithALetterInTheirPrefix() {
        assertNotNull(EpcTagFactory.createFromEpc("E200B0C00000000000000001"));
        assertNotNull(EpcTagFactory.createFromEpc("E280B0A00000000000000001"));
    }
}
