/*
 * Offers a single RejectingHandler instance whose reject always throws. Class initialization also
 * sends RegisteredType with field tags 1 to 5 and DefaultPolicy.DEFAULT through PathUtils.annotate
 * and describe.
 */
package app.rfid2;

import app.bridge.PathUtils;
import app.encoding.RejectingHandler;

public final class FiveEntryRejectorThree implements RejectingHandler {
    public static final FiveEntryRejectorThree INSTANCE = new FiveEntryRejectorThree();
    static {
        // This block runs once, at first class initialization, such as first access to INSTANCE.
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(1, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(2, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(3, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(4, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(5, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        // Whatever obj is, this throws; obj2 plays no part.
        throw PathUtils.unsupported(obj);
    }
}
