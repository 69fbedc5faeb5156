/*
 * Provides one shared RejectingHandler that always throws. Class initialization hands
 * RegisteredType with field tags 1 through 4 to PathUtils.
 */
package app.rfid2;

import app.bridge.PathUtils;
import app.encoding.RejectingHandler;

public final class FourEntryRejector implements RejectingHandler {
    public static final FourEntryRejector INSTANCE = new FourEntryRejector();
    static {
        // These calls run once, at first initialization of the class, after INSTANCE is created.
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(1, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(2, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(3, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(4, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        // Only obj reaches PathUtils.unsupported; obj2 is ignored.
        throw PathUtils.unsupported(obj);
    }
}
