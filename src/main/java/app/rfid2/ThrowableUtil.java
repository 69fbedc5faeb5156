/*
 * Attaches one Throwable to another as suppressed, and falls back to a reflected method on
 * platform versions below KITKAT.
 */
package app.rfid2;

import java.lang.reflect.Method;

import app.checks.ParamChecks;
import app.platform.SdkVersion;
import app.reflect.SuppressedMethodHolder;

public abstract class ThrowableUtil {
    public static void addSuppressedCompat(Throwable receiver, Throwable exception) {
        try {
            ParamChecks.requireNonNull(receiver, "<this>");
            ParamChecks.requireNonNull(exception, "exception");
            // Skipping self-suppression matters because Throwable.addSuppressed rejects its own
            // receiver with IllegalArgumentException.
            if (receiver != exception) {
                Integer sdkInt = SdkVersion.value;
                if (sdkInt != null) {
                    // Below KITKAT the reflected method is used, and if that method is null
                    // nothing is recorded. An unknown SDK value (null) takes the direct
                    // addSuppressed path.
                    if (sdkInt.intValue() < android.os.Build.VERSION_CODES.KITKAT) {
                        Method method = SuppressedMethodHolder.method;
                        if (method != null) {
                            method.invoke(receiver, exception);
                            return;
                        }
                        return;
                    }
                }
                receiver.addSuppressed(exception);
            }
        } catch (Throwable thrown) {
            // Any failure, reflective invocation errors included, leaves unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
