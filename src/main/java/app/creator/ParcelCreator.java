package app.creator;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import app.model.VersionInfo;
import app.rfid2.ScanResult;
import app.rfid2.SectionP;
import app.rfid2.SectionQ;
import app.rfid2.SectionR;
import app.rfid2.SectionS;
import app.rfid2.SectionT;
import app.rfid2.SectionV;
import app.rfid2.SectionW;
import app.rfid2.SectionX;
import app.rfid2.SectionY;
import app.rfid2.TagInfo;

/**
 * Reads back what ParcelWriter wrote; kind picks the class: 10 VersionInfo, 15 ScanResult, 6
 * TagInfo, 16 to 24 ScanResult's sections P to Y. Fields are found by id, and ids that a kind
 * doesn't know are passed over.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // the object's header, then its size
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        // where each field's value starts, by id
        SparseIntArray fields = new SparseIntArray();
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int size = (field >>> 16) == 0xFFFF ? parcel.readInt() : field >>> 16;
            fields.put(field & 0xFFFF, parcel.dataPosition());
            parcel.setDataPosition(parcel.dataPosition() + size);
        }
        Object value;
        switch (kind) {
            case 10:
                value = new VersionInfo(at(parcel, fields, 3) ? parcel.readLong() : 0,
                        at(parcel, fields, 1) ? parcel.readString() : null, at(parcel, fields, 2) ? parcel.readInt() : 0);
                break;
            case 15:
                value = new ScanResult(at(parcel, fields, 1) ? parcel.readInt() : 0,
                        at(parcel, fields, 2) ? parcel.readString() : null,
                        at(parcel, fields, 3) ? parcel.readString() : null,
                        at(parcel, fields, 4) ? parcel.createByteArray() : null,
                        at(parcel, fields, 5) ? parcel.createTypedArray(Point.CREATOR) : null,
                        at(parcel, fields, 6) ? parcel.readInt() : 0,
                        at(parcel, fields, 7) ? SectionS.CREATOR.createFromParcel(parcel) : null,
                        at(parcel, fields, 8) ? SectionV.CREATOR.createFromParcel(parcel) : null,
                        at(parcel, fields, 9) ? SectionW.CREATOR.createFromParcel(parcel) : null,
                        at(parcel, fields, 10) ? SectionY.CREATOR.createFromParcel(parcel) : null,
                        at(parcel, fields, 11) ? SectionX.CREATOR.createFromParcel(parcel) : null,
                        at(parcel, fields, 12) ? SectionT.CREATOR.createFromParcel(parcel) : null,
                        at(parcel, fields, 13) ? SectionP.CREATOR.createFromParcel(parcel) : null,
                        at(parcel, fields, 14) ? SectionQ.CREATOR.createFromParcel(parcel) : null,
                        at(parcel, fields, 15) ? SectionR.CREATOR.createFromParcel(parcel) : null);
                break;
            case 6:
                TagInfo tagInfo = new TagInfo();
                tagInfo.epc = at(parcel, fields, 2) ? parcel.readString() : null;
                tagInfo.userData = at(parcel, fields, 3) ? parcel.readString() : null;
                tagInfo.count = at(parcel, fields, 4) ? parcel.readInt() : 0;
                value = tagInfo;
                break;
            case 16:
                value = new SectionP();
                break;
            case 17:
                value = new SectionQ();
                break;
            case 18:
                value = new SectionR();
                break;
            case 19:
                value = new SectionS();
                break;
            case 20:
                value = new SectionT();
                break;
            case 21:
                value = new SectionV();
                break;
            case 22:
                value = new SectionW();
                break;
            case 23:
                value = new SectionX();
                break;
            default:
                value = new SectionY();
        }
        parcel.setDataPosition(end);
        return value;
    }

    /** Moves to the value of field id; false when the object has no such field. */
    private static boolean at(Parcel parcel, SparseIntArray fields, int id) {
        int position = fields.get(id, -1);
        if (position >= 0) {
            parcel.setDataPosition(position);
        }
        return position >= 0;
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 10:
                return new VersionInfo[size];
            case 15:
                return new ScanResult[size];
            case 6:
                return new TagInfo[size];
            case 16:
                return new SectionP[size];
            case 17:
                return new SectionQ[size];
            case 18:
                return new SectionR[size];
            case 19:
                return new SectionS[size];
            case 20:
                return new SectionT[size];
            case 21:
                return new SectionV[size];
            case 22:
                return new SectionW[size];
            case 23:
                return new SectionX[size];
            default:
                return new SectionY[size];
        }
    }
}
