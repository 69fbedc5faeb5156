/*
 * Unit checks, under Robolectric, for several small library pieces: a cursor-to-backend mapper,
 * the compare-and-set helpers for Node and Waiter, two rejectors and an image-reader factory. Each
 * test builds its own inputs, calls one piece and asserts on the returned objects or the thrown
 * exception.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.graphics.ImageFormat;
import android.util.Base64;

import app.camera.ImageReaderHandle;
import app.rfid2.FiveEntryRejector;
import app.rfid2.ImageReaderFactory;
import app.rfid2.Node;
import app.rfid2.State;
import app.rfid2.TwoEntryRejector;
import app.rfid2.UnsafeAtomics;
import app.rfid2.Waiter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Columns are _id, backend_name, priority, extras in that order, and each row a test adds must
     * give its values in the same order.
     */
    private static MatrixCursor cursor() {
        return new MatrixCursor(new String[]{"_id", "backend_name", "priority", "extras"});
    }

    @Test
    public void backendMapperTurnsRowsIntoBackends() {
        MatrixCursor cursor = cursor();
        // Priority 2 is expected to map to HIGHEST and priority 0 to DEFAULT; extras holds Base64
        // text (flag 0 is Base64.DEFAULT) that must decode back to the bytes 7, 8, while a null
        // extras must give null data.
        cursor.addRow(new Object[]{1, "cct", 2, Base64.encodeToString(new byte[]{7, 8}, 0)});
        cursor.addRow(new Object[]{2, "log", 0, null});

        // Backends come back in cursor order, so index 0 is the cct row and index 1 the log row.
        List<?> rows = (List<?>) BackendMapper.INSTANCE.apply(cursor);
        backend.Backend first = (backend.Backend) rows.get(0);
        backend.Backend second = (backend.Backend) rows.get(1);
        assertEquals("cct", first.name);
        assertEquals(types.BackendTypes.HIGHEST, first.type);
        assertArrayEquals(new byte[]{7, 8}, first.data);
        assertEquals("log", second.name);
        assertEquals(types.BackendTypes.DEFAULT, second.type);
        assertNull(second.data);
    }

    @Test
    public void backendMapperRefusesANullName() {
        MatrixCursor cursor = cursor();
        cursor.addRow(new Object[]{1, null, 0, null});
        // A null name must make the mapper throw rather than build a backend, and the exact
        // message is part of what is checked.
        NullPointerException thrown = assertThrows(NullPointerException.class, () -> BackendMapper.INSTANCE.apply(cursor));
        assertEquals("Null backendName", thrown.getMessage());
    }

    @Test
    public void unsafeAtomicsCompareAndSetEachField() {
        UnsafeAtomics atomics = new UnsafeAtomics();
        Node node = new Node();
        Waiter waiter = new Waiter();
        State state = new State();

        // A compare-and-set succeeds only while the field still holds the expected value: the
        // first swap from null succeeds, the second finds a non-null value and fails, so the field
        // keeps the first value.
        assertTrue(atomics.casS(node, null, waiter));
        assertFalse(atomics.casS(node, null, Waiter.SENTINEL));
        assertTrue(atomics.casR(node, null, state));
        assertFalse(atomics.casR(node, null, State.SENTINEL));
        assertTrue(atomics.casQ(node, null, "value"));
        // Expecting "other" while Q holds "value" must fail and leave Q unchanged.
        assertFalse(atomics.casQ(node, "other", "next"));
        assertEquals("value", node.Q);

        // loadS returns the current waiter and leaves Waiter.SENTINEL behind, so a second load
        // returns the sentinel; loadR does the same with State.SENTINEL.
        assertSame(waiter, atomics.loadS(node));
        assertSame(Waiter.SENTINEL, node.S);
        assertSame(Waiter.SENTINEL, atomics.loadS(node));
        assertSame(state, atomics.loadR(node));
        assertSame(State.SENTINEL, node.R);

        Thread thread = Thread.currentThread();
        atomics.storeThread(waiter, thread);
        atomics.storeNext(waiter, Waiter.SENTINEL);
        // The stored thread and next waiter are read straight back from the waiter's fields.
        assertSame(thread, waiter.a);
        assertSame(Waiter.SENTINEL, waiter.b);
    }

    @Test
    public void rejectorRefusesNamingTheValuesType() {
        // The message must name the class of the rejected value, java.lang.Integer for the boxed
        // 42.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> TwoEntryRejector.INSTANCE.reject(42, null));
        assertTrue(thrown.getMessage().contains("java.lang.Integer"));
        assertThrows(RuntimeException.class, () -> FiveEntryRejector.INSTANCE.reject("s", "t"));
    }

    @Test
    public void imageReaderFactoryGivesAHandleOnAReaderOfTheAskedSize() {
        // Width 640, height 480 and a limit of 2 images must reach the wrapped reader unchanged.
        ImageReaderHandle handle = ImageReaderFactory.createImageReader(640, 480, ImageFormat.YUV_420_888, 2);
        assertEquals(640, handle.reader.getWidth());
        assertEquals(480, handle.reader.getHeight());
        assertEquals(2, handle.reader.getMaxImages());
    }
}
