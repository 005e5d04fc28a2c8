/*
 * A parcelable trim setting: flags saying whether a start and an end are set, plus the start and
 * end times as strings. Both the constructor parameters and the parcel put endTime before
 * startTime, so callers and readers must follow that order.
 */
package dalbezo.videoconverter.videotomp3converter.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Videocutbean implements Parcelable {
    public boolean hasStart;
    public boolean hasEnd;
    public String startTime;
    public String endTime;
    public static final Parcelable.Creator<Videocutbean> CREATOR = new Parcelable.Creator<Videocutbean>() {
        public Videocutbean createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads hasStart, hasEnd, endTime, startTime, the same order writeToParcel uses; any
            // nonzero int reads back as true.
            return new Videocutbean(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString());
        }

        public Videocutbean[] newArray(int size) {
            return new Videocutbean[size];
        }
    };

    // Bits of mask mark the arguments that take their default value
    public Videocutbean(boolean hasStart, boolean hasEnd, String endTime, String startTime, int mask) {
        // Bits 1 and 2 set hasStart and hasEnd to true. Both times are null whatever the mask or
        // arguments.
        if ((mask & 1) != 0) {
            hasStart = true;
        }
        if ((mask & 2) != 0) {
            hasEnd = true;
        }
        this.hasStart = hasStart;
        this.hasEnd = hasEnd;
        this.endTime = null;
        this.startTime = null;
    }

    public Videocutbean(boolean hasStart, boolean hasEnd, String endTime, String startTime) {
        this.hasStart = hasStart;
        this.hasEnd = hasEnd;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as 1 or 0, followed by endTime and then startTime.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.hasStart ? 1 : 0);
        parcel.writeInt(this.hasEnd ? 1 : 0);
        parcel.writeString(this.endTime);
        parcel.writeString(this.startTime);
    }
}
