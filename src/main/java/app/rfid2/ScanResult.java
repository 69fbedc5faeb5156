/*
 * Immutable carrier for one scan: a code, label, title, raw bytes, corner points, flags and nine
 * section objects, written to a Parcel as numbered fields. The constructor stores each argument as
 * given. writeToParcel writes the fields in id order 1 to 15 between a header start and a header
 * finish.
 */
package app.rfid2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import app.parcel.ParcelableBase;

public final class ScanResult extends ParcelableBase {
    public static final Parcelable.Creator<ScanResult> CREATOR = new ParcelCreator(15);
    public final int code;
    public final String label;
    public final String title;
    public final byte[] data;
    public final Point[] points;
    public final int flags;
    public final SectionS sectionS;
    public final SectionV sectionV;
    public final SectionW sectionW;
    public final SectionY sectionY;
    public final SectionX sectionX;
    public final SectionT sectionT;
    public final SectionP sectionP;
    public final SectionQ sectionQ;
    public final SectionR sectionR;

    /**
     * Parameters map by position, not by name: rawBytes becomes data, corners becomes points, and
     * innerCode becomes flags. Arrays are kept by reference, so later edits by the caller show
     * through.
     */
    public ScanResult(int code, String label, String title, byte[] rawBytes, Point[] corners, int innerCode, SectionS sectionS, SectionV sectionV, SectionW sectionW, SectionY sectionY, SectionX sectionX, SectionT sectionT, SectionP sectionP, SectionQ sectionQ, SectionR sectionR) {
        this.code = code;
        this.label = label;
        this.title = title;
        this.data = rawBytes;
        this.points = corners;
        this.flags = innerCode;
        this.sectionS = sectionS;
        this.sectionV = sectionV;
        this.sectionW = sectionW;
        this.sectionY = sectionY;
        this.sectionX = sectionX;
        this.sectionT = sectionT;
        this.sectionP = sectionP;
        this.sectionQ = sectionQ;
        this.sectionR = sectionR;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns a position that finishHeader needs at the end, so every field write
        // must sit between those two calls.
        int headerPos = ParcelWriter.beginHeader(parcel, 20293);
        // Ints get an explicit field header with size 4 before the raw writeInt. Strings, arrays
        // and parcelables take their field id in a single ParcelWriter call.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeString(parcel, 3, this.title);
        ParcelWriter.writeByteArray(parcel, 4, this.data);
        ParcelWriter.writeTypedArray(parcel, 5, this.points, i);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.flags);
        // The field ids define the written layout; renumbering one changes where that value sits
        // in the Parcel.
        ParcelWriter.writeParcelable(parcel, 7, this.sectionS, i);
        ParcelWriter.writeParcelable(parcel, 8, this.sectionV, i);
        ParcelWriter.writeParcelable(parcel, 9, this.sectionW, i);
        ParcelWriter.writeParcelable(parcel, 10, this.sectionY, i);
        ParcelWriter.writeParcelable(parcel, 11, this.sectionX, i);
        ParcelWriter.writeParcelable(parcel, 12, this.sectionT, i);
        ParcelWriter.writeParcelable(parcel, 13, this.sectionP, i);
        ParcelWriter.writeParcelable(parcel, 14, this.sectionQ, i);
        ParcelWriter.writeParcelable(parcel, 15, this.sectionR, i);
        ParcelWriter.finishHeader(parcel, headerPos);
    }
}
