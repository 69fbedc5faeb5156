package app.rfid2;

import android.os.Parcelable;

import app.creator.ParcelCreator;
import app.parcel.ParcelableBase;

/**
 * A section of a ScanResult; it holds nothing.
 */
public final class SectionX extends ParcelableBase {
    public static final Parcelable.Creator<SectionX> CREATOR = new ParcelCreator(23);
}
