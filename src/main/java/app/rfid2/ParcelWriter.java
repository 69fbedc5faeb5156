package app.rfid2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes an object as id-tagged fields. A header is an int: the size in the high 16 bits and the
 * id in the low ones, or 0xFFFF there and the size in the int that follows. A null value is left
 * out.
 */
public abstract class ParcelWriter {
    /**
     * Starts an object or a field of a size not known yet; finishHeader fills it in. Returns where
     * the body starts.
     */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** The header of a field whose raw value of size bytes follows. */
    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeByteArray(value);
            finishHeader(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeTypedArray(value, flags);
            finishHeader(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishHeader(parcel, start);
        }
    }
}
