/*
 * Immutable name, version and id value that can be written to an Android Parcel. getId yields the
 * effective id, and equals, hashCode, toString and writeToParcel all use it rather than the raw id
 * field, so two objects with equal names and equal effective ids compare equal whatever their raw
 * fields. writeToParcel writes the name, version and effective id as fields 1 to 3, between a
 * beginHeader and a finishHeader call.
 */
package app.model;

import app.creator.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.rfid2.ParcelWriter;

import io.flutter.plugin.editing.g_2;

import java.util.Arrays;

public final class VersionInfo extends ParcelableBase {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new ParcelCreator(10);
    public final String name;
    public final int version;
    public final long id;

    public VersionInfo(long id, String name, int version) {
        this.name = name;
        this.version = version;
        this.id = id;
    }

    /**
     * The version is set to -1 here, so if id is also -1, getId returns -1.
     */
    public VersionInfo(String name, long id) {
        this.name = name;
        this.id = id;
        this.version = -1;
    }

    public final long getId() {
        long j = this.id;
        // An id of -1 falls back to the version: id -1 and version 3 give 3, while id 42 gives 42
        // whatever the version.
        return j == -1 ? this.version : j;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof VersionInfo)) {
            VersionInfo other = (VersionInfo) obj;
            // Names match when both are null or equal. Ids are compared through getId, so an
            // object with id -1 and version 7 equals one with id 7 and the same name.
            if (((this.name != null && this.name.equals(other.name)) || (this.name == null && other.name == null)) && getId() == other.getId()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getId())});
    }

    @Override
    public final String toString() {
        g_2 helper = new g_2(this);
        helper.A(this.name, "name");
        helper.A(Long.valueOf(getId()), "version");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        // The effective id is written, not the raw field, so an id of -1 is sent as the version.
        long id = getId();
        ParcelWriter.writeFieldHeader(parcel, 3, 8);
        parcel.writeLong(id);
        ParcelWriter.finishHeader(parcel, beginObjectHeader);
    }
}
