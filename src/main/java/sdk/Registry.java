package sdk;

import android.os.ext.SdkExtensions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK extension versions recorded so far, by level.
 */
public final class Registry {
    public static final Map<Integer, Integer> versions = new ConcurrentHashMap<>();

    public static void register(int level) {
        versions.put(level, SdkExtensions.getExtensionVersion(level));
    }
}
