/*
 * Parcelable pair of an int id and a boolean flag. The masked constructor defaults either one by
 * bit, and the no-arg one gives 0 and false. The parcel code writes and reads the pair in the same
 * order.
 */
package dalbezo.videoconverter.videotomp3converter.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public final class KingPojo implements Parcelable {
    public int dataId;
    public boolean kingFlag;

    public KingPojo() {
        this(0, false);
    }

    public KingPojo(int dataId, boolean kingFlag) {
        this.dataId = dataId;
        this.kingFlag = kingFlag;
    }

    // Each set bit of defaultMask replaces the matching argument with its default value.
    public KingPojo(int dataId, boolean kingFlag, int defaultMask) {
        // Bit 1 resets dataId to 0 and bit 2 resets kingFlag to false, so mask 3 gives the same
        // result as the no-arg constructor.
        this((defaultMask & 1) != 0 ? 0 : dataId, (defaultMask & 2) != 0 ? false : kingFlag);
    }

    public static final Creator<KingPojo> CREATOR = new Creator<KingPojo>() {
        @Override
        public KingPojo createFromParcel(Parcel in) {
            // Same order as writeToParcel, with the flag read back as true for any non-zero int.
            return new KingPojo(in.readInt(), in.readInt() != 0);
        }

        @Override
        public KingPojo[] newArray(int size) {
            return new KingPojo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(dataId);
        out.writeInt(kingFlag ? 1 : 0);
    }
}
