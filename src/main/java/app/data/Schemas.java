package app.data;

public final class Schemas {
    public static final format.Schema EMPTY = new format.Schema();
}
