/*
 * A parcelable video row with a path, a label, selected and checked flags, and a position.
 * writeToParcel and the CREATOR use the same field order: path, selected, position, checked,
 * label, with the booleans written as the ints 1 and 0.
 */
package dalbezo.videoconverter.videotomp3converter.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPojo implements Parcelable {
   public String path;
   public boolean selected;
   public int position;
   public boolean checked;
   public String label;
   public static final Parcelable.Creator<VideoPojo> CREATOR = new Parcelable.Creator<VideoPojo>() {
      public VideoPojo createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Reads must match writeToParcel's order exactly; any nonzero int reads back as true.
         return new VideoPojo(parcel.readString(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readString());
      }

      public VideoPojo[] newArray(int size) {
         return new VideoPojo[size];
      }
   };

   public VideoPojo(String path, boolean selected, int position, boolean checked, String label) {
      this.path = path;
      this.selected = selected;
      this.position = position;
      this.checked = checked;
      this.label = label;
   }

   // Bits of mask mark the arguments that take their default value
   public VideoPojo(String path, boolean selected, int position, boolean checked, String label, int mask) {
      // Bits 2, 4 and 8 reset selected, position and checked. path and label are set to null
      // whatever the mask or arguments.
      if ((mask & 2) != 0) {
         selected = false;
      }

      if ((mask & 4) != 0) {
         position = 0;
      }

      if ((mask & 8) != 0) {
         checked = false;
      }

      this.path = null;
      this.selected = selected;
      this.position = position;
      this.checked = checked;
      this.label = null;
   }

   public VideoPojo() {
      // Mask 31 sets every bit, giving a null path and label, false flags and position 0.
      this(null, false, 0, false, null, 31);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Booleans go out as 1 or 0 so the CREATOR can read them back with readInt.
    */
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.path);
      out.writeInt(this.selected?1:0);
      out.writeInt(this.position);
      out.writeInt(this.checked?1:0);
      out.writeString(this.label);
   }
}
