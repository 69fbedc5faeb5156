package epc;

/**
 * The module's memory mode as a reader reports it: the mode and the offset of the user area.
 */
public final class EpcResult {
    public int mode;
    public int offset;

    public EpcResult(int mode, int offset) {
        this.mode = mode;
        this.offset = offset;
    }
}
