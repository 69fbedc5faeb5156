package app.rfid2;

/**
 * A field's number and its default policy.
 */
public final class FieldTag {
    public final int tag;
    public final DefaultPolicy policy;

    public FieldTag(int tag, DefaultPolicy policy) {
        this.tag = tag;
        this.policy = policy;
    }

    @Override
    public String toString() {
        return "tag=" + tag + " " + policy;
    }
}
