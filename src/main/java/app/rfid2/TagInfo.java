/*
 * Mutable tag record (epc, read count and user data) written to a Parcel as numbered fields.
 */
package app.rfid2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import app.parcel.ParcelableBase;

public final class TagInfo extends ParcelableBase {
    public static final Parcelable.Creator<TagInfo> CREATOR = new ParcelCreator(6);
    public String epc;
    public int count;
    public String userData;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPos = ParcelWriter.beginHeader(parcel, 20293);
        // Field ids start at 2, and count follows userData with id 4, so the written order differs
        // from the declaration order.
        ParcelWriter.writeString(parcel, 2, this.epc);
        ParcelWriter.writeString(parcel, 3, this.userData);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.count);
        ParcelWriter.finishHeader(parcel, headerPos);
    }
}
