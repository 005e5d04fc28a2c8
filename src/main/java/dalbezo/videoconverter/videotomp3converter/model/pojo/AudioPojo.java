/*
 * Parcelable value holding a file path, a media type, a length in milliseconds, an enabled flag
 * and a sort order. The five-argument constructor copies its arguments, and the masked one picks
 * defaults by bit; the no-arg form uses the masked one with every bit set. writeToParcel and
 * CREATOR move the fields in the same order.
 */
package dalbezo.videoconverter.videotomp3converter.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioPojo implements Parcelable {
    public String filePath;
    public int mediaType;
    public long lengthMillis;
    public boolean enabled;
    public int sortOrder;

    // Each set bit of defaultMask replaces the matching argument with its default value.
    public AudioPojo(String filePath, int mediaType, long lengthMillis, boolean enabled, int sortOrder, int defaultMask) {
        // Bits 2, 4, 8 and 16 select the defaults for mediaType, lengthMillis, enabled and
        // sortOrder. For example, mask 4 with lengthMillis 5000 stores 0 and keeps the other
        // numeric arguments.
        int mediaTypeValue = (defaultMask & 2) != 0 ? 0 : mediaType;
        long lengthValue = (defaultMask & 4) != 0 ? 0L : lengthMillis;
        boolean enabledValue = (defaultMask & 8) != 0 ? false : enabled;
        int sortOrderValue = (defaultMask & 0x10) != 0 ? 0 : sortOrder;
        this.filePath = null;
        this.mediaType = mediaTypeValue;
        this.lengthMillis = lengthValue;
        this.enabled = enabledValue;
        this.sortOrder = sortOrderValue;
    }

    public AudioPojo() {
        // 31 sets bits 1 through 16, so every numeric field becomes zero and enabled becomes
        // false.
        this(null, 0, 0L, false, 0, 31);
    }

    public AudioPojo(String filePath, int mediaType, long lengthMillis, boolean enabled, int sortOrder) {
        this.filePath = filePath;
        this.mediaType = mediaType;
        this.lengthMillis = lengthMillis;
        this.enabled = enabled;
        this.sortOrder = sortOrder;
    }

    public static final Creator<AudioPojo> CREATOR = new Creator<AudioPojo>() {
        @Override
        public AudioPojo createFromParcel(Parcel in) {
            // Reads in exactly the order writeToParcel writes: string, int, long, int as boolean,
            // int. Changing one side alone would shift every later field.
            return new AudioPojo(in.readString(), in.readInt(), in.readLong(), in.readInt() != 0, in.readInt());
        }

        @Override
        public AudioPojo[] newArray(int size) {
            return new AudioPojo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(filePath);
        out.writeInt(mediaType);
        out.writeLong(lengthMillis);
        // The flag is stored as 1 or 0 and read back as true for any non-zero int.
        out.writeInt(enabled ? 1 : 0);
        out.writeInt(sortOrder);
    }
}
