package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.rfid2.ParcelWriter;

/**
 * The base of the app's Parcelables: by default an object with no fields.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishHeader(parcel, ParcelWriter.beginHeader(parcel, 20293));
    }
}
