/*
 * Checks that Profile.clone gives the copy its own plain object and properties map while sharing
 * string fields such as epc.
 */
package snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.HashMap;

import org.junit.Test;

public class ProfileTest {
    @Test
    public void cloneHasItsOwnPlainAndPropertiesAndSharesStrings() {
        Profile profile = new Profile();
        profile.epc = "E200";
        profile.plain = new PlainCopyable();
        profile.properties = new HashMap();
        profile.properties.put("k", "v");

        Profile copy = (Profile) profile.clone();
        // Adding to the copy's map leaves the original with one entry, which shows the two maps
        // are separate.
        copy.properties.put("k2", "v2");

        assertSame(profile.epc, copy.epc);
        assertNotSame(profile.plain, copy.plain);
        assertNotSame(profile.properties, copy.properties);
        assertEquals(1, profile.properties.size());
        assertEquals("v", copy.properties.get("k"));
    }
}
