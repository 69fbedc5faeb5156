package backend;

public final class BackendBuilder {
    public String name;
    public types.BackendTypes type;
    public byte[] data;

    public Backend build() {
        return new Backend(name, type, data);
    }
}
