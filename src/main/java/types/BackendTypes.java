package types;

/**
 * A backend's type, stored as its code: 0, 1 and 2 in declaration order.
 */
public enum BackendTypes {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    public static BackendTypes fromCode(int code) {
        return values()[code];
    }
}
