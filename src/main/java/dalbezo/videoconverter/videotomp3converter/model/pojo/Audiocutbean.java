/*
 * Parcelable holder for a cut request: whether to keep the start and the end, the start and end
 * times as strings, a fade flag and an output name. The six-argument constructor copies its
 * arguments, and the masked one substitutes defaults for the three flags. The parcel code writes
 * and reads the six fields in one fixed order.
 */
package dalbezo.videoconverter.videotomp3converter.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public final class Audiocutbean implements Parcelable {
    public boolean keepStart;
    public boolean keepEnd;
    public String startTime;
    public String endTime;
    public boolean fadeEnabled;
    public String outputName;

    // Each set bit of defaultMask replaces the matching argument with its default value.
    public Audiocutbean(boolean keepStart, boolean keepEnd, String startTime, String endTime, boolean fadeEnabled, String outputName, int defaultMask) {
        // Bits 1 and 2 default keepStart and keepEnd to true, and bit 16 defaults fadeEnabled to
        // false. For example, mask 3 with both keep flags passed as false stores both as true.
        boolean keepStartValue = (defaultMask & 1) != 0 ? true : keepStart;
        boolean keepEndValue = (defaultMask & 2) != 0 ? true : keepEnd;
        boolean fadeValue = (defaultMask & 0x10) != 0 ? false : fadeEnabled;
        this.keepStart = keepStartValue;
        this.keepEnd = keepEndValue;
        this.startTime = null;
        this.endTime = null;
        this.fadeEnabled = fadeValue;
        this.outputName = null;
    }

    public Audiocutbean(boolean keepStart, boolean keepEnd, String startTime, String endTime, boolean fadeEnabled, String outputName) {
        this.keepStart = keepStart;
        this.keepEnd = keepEnd;
        this.startTime = startTime;
        this.endTime = endTime;
        this.fadeEnabled = fadeEnabled;
        this.outputName = outputName;
    }

    public static final Creator<Audiocutbean> CREATOR = new Creator<Audiocutbean>() {
        @Override
        public Audiocutbean createFromParcel(Parcel in) {
            // Argument order mirrors writeToParcel: two flags, two strings, one flag, one string.
            // Each flag travels as an int, and any non-zero value reads as true.
            return new Audiocutbean(in.readInt() != 0, in.readInt() != 0, in.readString(), in.readString(), in.readInt() != 0, in.readString());
        }

        @Override
        public Audiocutbean[] newArray(int size) {
            return new Audiocutbean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(keepStart ? 1 : 0);
        out.writeInt(keepEnd ? 1 : 0);
        out.writeString(startTime);
        out.writeString(endTime);
        out.writeInt(fadeEnabled ? 1 : 0);
        out.writeString(outputName);
    }
}
