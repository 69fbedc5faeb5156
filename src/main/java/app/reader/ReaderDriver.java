package app.reader;

/**
 * Runs for a tag whose EPC matched a known chip; kind 4 marks target as that chip's record, which
 * carries no state of its own.
 */
public final class ReaderDriver implements Runnable {
    public final int kind;
    public Object target;

    public ReaderDriver(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
