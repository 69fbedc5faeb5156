package app.rfid2;

import android.os.Parcelable;

import app.creator.ParcelCreator;
import app.parcel.ParcelableBase;

/**
 * A section of a ScanResult; it holds nothing.
 */
public final class SectionQ extends ParcelableBase {
    public static final Parcelable.Creator<SectionQ> CREATOR = new ParcelCreator(17);
}
