/*
 * Wraps a Throwable as a FailureResult, and rethrows the exception held in a result value when
 * that value is a failure.
 */
package app.rfid2;

import app.checks.ParamChecks;
import app.result.FailureResult;

public abstract class ResultUtil {
    public static final FailureResult failure(Throwable throwable) {
        ParamChecks.requireNonNull(throwable, "exception");
        return new FailureResult(throwable);
    }

    public static final void throwIfFailure(Object obj) {
        try {
            if (obj instanceof FailureResult) {
                // Any other value, null included, returns normally. The stored exception is
                // rethrown unchanged, whether checked or unchecked.
                throw ((FailureResult) obj).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
