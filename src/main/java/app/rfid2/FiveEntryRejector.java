/*
 * Supplies one shared RejectingHandler that always throws. On class initialization it passes
 * RegisteredType with field tags 1 through 5, each with DefaultPolicy.DEFAULT, to PathUtils.
 */
package app.rfid2;

import app.bridge.PathUtils;
import app.encoding.RejectingHandler;

public final class FiveEntryRejector implements RejectingHandler {
    public static final FiveEntryRejector INSTANCE = new FiveEntryRejector();
    static {
        // These calls run once, when the class is first initialized, and after INSTANCE already
        // exists because INSTANCE is declared first.
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(1, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(2, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(3, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(4, DefaultPolicy.DEFAULT)));
        PathUtils.describe(PathUtils.annotate(RegisteredType.class, new FieldTag(5, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        // obj2 is not read; only obj feeds PathUtils.unsupported.
        throw PathUtils.unsupported(obj);
    }
}
