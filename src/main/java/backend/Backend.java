package backend;

/**
 * A backend as a row gives it: its name, type and data.
 */
public final class Backend {
    public final String name;
    public final types.BackendTypes type;
    public final byte[] data;

    public Backend(String name, types.BackendTypes type, byte[] data) {
        this.name = name;
        this.type = type;
        this.data = data;
    }
}
