/*
 * Exposes a single RejectingHandler whose reject always throws. First class initialization passes
 * RegisteredType with field tags 1 to 4 through PathUtils.
 */
package app.rfid2;

import app.bridge.PathUtils;
import app.encoding.RejectingHandler;

public final class FourEntryRejectorTwo implements RejectingHandler {
    public static final FourEntryRejectorTwo INSTANCE = new FourEntryRejectorTwo();
    static {
        // Executed once, when the class initializes, after INSTANCE is set.
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(1, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(2, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(3, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(4, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        // Throws on every call, built from obj alone.
        throw PathUtils.unsupported(obj);
    }
}
