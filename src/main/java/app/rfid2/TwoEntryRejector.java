/*
 * Provides one shared RejectingHandler that always throws, and on initialization passes
 * RegisteredType with field tags 1 and 2 to PathUtils.
 */
package app.rfid2;

import app.bridge.PathUtils;
import app.encoding.RejectingHandler;

public final class TwoEntryRejector implements RejectingHandler {
    public static final TwoEntryRejector INSTANCE = new TwoEntryRejector();
    static {
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(1, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(2, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        // obj2 is not read; only obj shapes the exception.
        throw PathUtils.unsupported(obj);
    }
}
