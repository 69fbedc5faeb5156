/*
 * Appends name=value pairs; commas start after the first pair.
 */
package io.flutter.plugin.editing;

/**
 * Stand-in for a shrunk library's to-string helper: "Owner{name=value, ...}".
 */
public final class g_2 {
    private final StringBuilder text;
    private String separator = "";

    public g_2(Object owner) {
        text = new StringBuilder(owner.getClass().getSimpleName()).append('{');
    }

    public void A(Object value, String name) {
        text.append(separator).append(name).append('=').append(value);
        separator = ", ";
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
