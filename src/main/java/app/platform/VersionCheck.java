/*
 * Reports whether the device runs Tiramisu or later, judging API 32 non-release builds by their
 * codename, and on class load registers four values with sdk.Registry when the SDK is at least R.
 */
package app.platform;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class VersionCheck {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Release SDK 33 or higher gives true and anything below 32 gives false; on API 32 a release
     * codename gives false.
     */
    public static final boolean isAtLeastTiramisu() {
        boolean flag = true;
        int i = android.os.Build.VERSION.SDK_INT;
        if (i < android.os.Build.VERSION_CODES.TIRAMISU) {
            if (i >= android.os.Build.VERSION_CODES.S_V2) {
                String s = android.os.Build.VERSION.CODENAME;
                Intrinsics.checkNotNullExpressionValue(s, "CODENAME");
                flag = false;
                // On API 32 preview builds, compare the codename against Tiramisu.
                if (!"REL".equals(s)) {
                    Locale locale = Locale.ROOT;
                    Integer integer = null;
                    Object obj = s.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(obj, "toUpperCase(...)");
                    Object obj1;
                    if (obj.equals("BAKLAVA")) {
                        obj = Integer.valueOf(0);
                    } else {
                        obj = null;
                    }
                    obj1 = "Tiramisu".toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(obj1, "toUpperCase(...)");
                    if (obj1.equals("BAKLAVA")) {
                        integer = Integer.valueOf(0);
                    }
                    // Only the codename side can be non-null here, since the uppercase target
                    // never matches BAKLAVA, so a BAKLAVA codename takes the last branch: CODENAME
                    // "Baklava" becomes BAKLAVA, obj is 0, integer is null, and flag is true.
                    if (obj != null && integer != null) {
                        if (((Number) obj).intValue() >= integer.intValue()) {
                            flag = true;
                        }
                    } else if (obj == null && integer == null) {
                        obj = s.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(obj, "toUpperCase(...)");
                        obj1 = "Tiramisu".toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(obj1, "toUpperCase(...)");
                        // Any other preview codename is compared by string order against TIRAMISU,
                        // so "UPSIDEDOWNCAKE" gives true and "SV2" gives false.
                        flag = ((String)obj).compareTo((String)obj1) >= 0;
                    } else {
                        if (obj != null) {
                            flag = true;
                        }
                    }
                }
            } else {
                return false;
            }
        }
        return flag;
    }

    static {
        // Each registration depends on the same R check, so on R or later all four values are
        // registered in this order, and below R none are.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            sdk.Registry.register(30);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            sdk.Registry.register(31);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            sdk.Registry.register(33);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            sdk.Registry.register(1000000);
        }
    }
}
