/*
 * A single tag read, with TID, PC, EPC and RSSI strings; clone gives the copy its own plain object
 * and its own shallow copy of the properties map.
 */
package snapshot;

import java.util.HashMap;

public final class Profile implements Cloneable {

    public String tid;
    public String pc;
    public String epc;
    public String rssi;
    public PlainCopyable plain;
    public HashMap properties = null;

    @Override
    public final Object clone() {
        Profile profile = null;
        try {
            profile = (Profile) super.clone();

            PlainCopyable original = this.plain;
            if (original != null) {
                profile.plain = original.clone();
            }

            // HashMap.clone copies the map but not its keys or values, which stay shared.
            HashMap map = properties;
            if (map != null) {
                profile.properties = (HashMap) map.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return profile;
    }
}
