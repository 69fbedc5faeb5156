package app.rfid2;

public enum DefaultPolicy {
    DEFAULT
}
