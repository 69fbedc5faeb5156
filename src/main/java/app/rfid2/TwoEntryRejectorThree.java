/*
 * A single RejectingHandler instance that throws on every reject. Class initialization registers
 * RegisteredType with field tags 1 and 2.
 */
package app.rfid2;

import app.bridge.PathUtils;
import app.encoding.RejectingHandler;

public final class TwoEntryRejectorThree implements RejectingHandler {
    public static final TwoEntryRejectorThree INSTANCE = new TwoEntryRejectorThree();
    static {
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(1, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(2, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        // Always throws, and obj2 is unused.
        throw PathUtils.unsupported(obj);
    }
}
