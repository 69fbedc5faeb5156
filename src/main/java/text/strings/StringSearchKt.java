package text.strings;

import app.rfid2.CharUtils;

public abstract class StringSearchKt {
    /**
     * The index of what in source at or after from, or -1.
     */
    public static int indexOf(String source, String what, int from, boolean ignoreCase) {
        if (!ignoreCase) {
            return source.indexOf(what, from);
        }
        for (int i = Math.max(from, 0); i <= source.length() - what.length(); i++) {
            if (StringsKt.regionMatchesImpl(i, 0, what.length(), source, what, true)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!CharUtils.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
