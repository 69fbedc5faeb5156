/*
 * Checks platform helpers under Robolectric: the Tiramisu version check, the versions map in
 * sdk.Registry, ResultUtil's wrapping and rethrowing of failures, and ThrowableUtil's
 * suppressed-exception helper.
 */
package app.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.result.FailureResult;
import app.rfid2.ResultUtil;
import app.rfid2.ThrowableUtil;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    @Test
    public void tiramisuOnThisSdkAndTheRegistrationsWhenLoaded() {
        assertTrue(VersionCheck.isAtLeastTiramisu());
        // The registry must hold exactly the keys 30, 31, 33 and 1000000, each mapped to 0.
        assertEquals(Map.of(30, 0, 31, 0, 33, 0, 1000000, 0), sdk.Registry.versions);
    }

    @Test
    public void throwIfFailureRethrowsACheckedException() {
        IOException failure = new IOException("io");
        FailureResult result = ResultUtil.failure(failure);
        assertSame(failure, result.exception);
        // A plain value or null is not a failure, so throwIfFailure returns without throwing.
        ResultUtil.throwIfFailure("ok");
        ResultUtil.throwIfFailure(null);
        // The checked IOException is rethrown as the same instance the result holds, not wrapped.
        Throwable thrown = assertThrows(Throwable.class, () -> ResultUtil.throwIfFailure(result));
        assertSame(failure, thrown);
        assertThrows(NullPointerException.class, () -> ResultUtil.failure(null));
    }

    @Test
    public void addSuppressedCompatSkipsTheExceptionItself() {
        Exception receiver = new Exception("r");
        Exception other = new Exception("o");
        // Adding an exception to itself as suppressed is skipped, so only other ends up in the
        // array.
        ThrowableUtil.addSuppressedCompat(receiver, receiver);
        ThrowableUtil.addSuppressedCompat(receiver, other);
        assertArrayEquals(new Throwable[]{other}, receiver.getSuppressed());
    }
}
