/*
 * Round-trips parcelable models through an Android Parcel under Robolectric and checks the fields,
 * equality, hashing and text of what comes back. The cross helper writes a value, rewinds the
 * parcel and rebuilds the object with the class's CREATOR, so each test compares what came out
 * against what went in.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import app.rfid2.ScanResult;
import app.rfid2.SectionP;
import app.rfid2.SectionQ;
import app.rfid2.SectionR;
import app.rfid2.SectionS;
import app.rfid2.SectionT;
import app.rfid2.SectionV;
import app.rfid2.SectionW;
import app.rfid2.SectionX;
import app.rfid2.SectionY;
import app.rfid2.TagInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {
    /** writeToParcel, then the class's CREATOR reading it back. */
    private static <T> T cross(Parcelable value, Parcelable.Creator<T> creator) {
        // Parcel.obtain takes a parcel from the platform pool, and the finally block returns it
        // even when reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Without rewinding to position 0, the CREATOR would start reading at the end of the
            // data just written.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void versionInfoCrossesAParcel() {
        VersionInfo info = cross(new VersionInfo(7L, "firmware", 3), VersionInfo.CREATOR);
        assertEquals("firmware", info.name);
        assertEquals(3, info.version);
        assertEquals(7L, info.id);

        // The name-and-id constructor leaves version at -1, and equality after the trip shows that
        // the name and the id survive.
        VersionInfo byName = cross(new VersionInfo("hw", 9L), VersionInfo.CREATOR);
        assertEquals(new VersionInfo("hw", 9L), byName);
        assertEquals(-1, byName.version);

        // an id of -1 goes out as the version
        VersionInfo noId = cross(new VersionInfo(-1L, null, 5), VersionInfo.CREATOR);
        // With id -1 and version 5, the id read back is 5, and the null name stays null.
        assertNull(noId.name);
        assertEquals(5L, noId.id);
    }

    @Test
    public void versionInfoEqualityHashAndText() {
        // Equality and hashing go by the effective id: id -1 with version 4 equals id 4 with
        // version 0, while a different name or a different id breaks equality.
        VersionInfo noId = new VersionInfo(-1L, "a", 4);
        assertEquals(new VersionInfo(4L, "a", 0), noId);
        assertEquals(new VersionInfo(4L, "a", 0).hashCode(), noId.hashCode());
        assertNotEquals(new VersionInfo(4L, "b", 4), noId);
        assertNotEquals(new VersionInfo(5L, "a", 4), noId);
        // The two constructors take their arguments in different orders: (1L, null, 0) equals
        // (null, 1L).
        assertEquals(new VersionInfo(1L, null, 0), new VersionInfo(null, 1L));
        // The text shows the name and the version but no id.
        assertEquals("VersionInfo{name=a, version=4}", noId.toString());
    }

    @Test
    public void scanResultCrossesAParcel() {
        Point[] corners = {new Point(1, 2), new Point(3, 4)};
        // Title and sectionQ are passed as null to check that absent values come back null, while
        // every non-null section is rebuilt.
        ScanResult result = cross(new ScanResult(5, "label", null, new byte[]{1, 2, 3}, corners, 8,
                new SectionS(), new SectionV(), new SectionW(), new SectionY(), new SectionX(), new SectionT(),
                new SectionP(), null, new SectionR()), ScanResult.CREATOR);

        assertEquals(5, result.code);
        assertEquals("label", result.label);
        assertNull(result.title);
        assertArrayEquals(new byte[]{1, 2, 3}, result.data);
        assertArrayEquals(corners, result.points);
        assertEquals(8, result.flags);
        assertNotNull(result.sectionS);
        assertNotNull(result.sectionV);
        assertNotNull(result.sectionW);
        assertNotNull(result.sectionY);
        assertNotNull(result.sectionX);
        assertNotNull(result.sectionT);
        assertNotNull(result.sectionP);
        assertNull(result.sectionQ);
        assertNotNull(result.sectionR);
        // SectionQ is crossed on its own because the scan result above carries it as null.
        assertNotNull(cross(new SectionQ(), SectionQ.CREATOR));
    }

    @Test
    public void tagInfoCrossesAParcel() {
        TagInfo tag = new TagInfo();
        tag.epc = "E200";
        tag.count = 3;
        tag.userData = "user";
        // Only epc, count and userData are set, and the round trip must keep all three.
        TagInfo back = cross(tag, TagInfo.CREATOR);
        assertEquals("E200", back.epc);
        assertEquals(3, back.count);
        assertEquals("user", back.userData);
    }
}
