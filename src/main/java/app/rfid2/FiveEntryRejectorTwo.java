/*
 * Holds a shared RejectingHandler that rejects every call by throwing. Loading the class registers
 * RegisteredType with field tags 1 to 5 under DefaultPolicy.DEFAULT via PathUtils.
 */
package app.rfid2;

import app.bridge.PathUtils;
import app.encoding.RejectingHandler;

public final class FiveEntryRejectorTwo implements RejectingHandler {
    public static final FiveEntryRejectorTwo INSTANCE = new FiveEntryRejectorTwo();
    static {
        // Static initialization runs these calls once, after INSTANCE has been assigned.
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(1, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(2, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(3, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(4, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(5, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        // Always throws the exception PathUtils.unsupported builds from obj; obj2 is unused.
        throw PathUtils.unsupported(obj);
    }
}
