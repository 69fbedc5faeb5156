package app.rfid2;

import android.os.Parcelable;

import app.creator.ParcelCreator;
import app.parcel.ParcelableBase;

/**
 * A section of a ScanResult; it holds nothing.
 */
public final class SectionP extends ParcelableBase {
    public static final Parcelable.Creator<SectionP> CREATOR = new ParcelCreator(16);
}
