package app.platform;

public abstract class SdkVersion {
    /** The Android SDK level, null off Android. */
    public static final Integer value;

    static {
        Integer level = null;
        try {
            level = (Integer) Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
        } catch (Throwable notAndroid) {
            // stays null
        }
        value = level;
    }
}
